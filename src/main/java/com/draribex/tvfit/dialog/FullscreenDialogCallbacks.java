package com.draribex.tvfit.dialog;

/**
 * Hooks for full-screen dialogs: onFirstAction continues, onRetry quits, onKeyBack answers back.
 */
public interface FullscreenDialogCallbacks {
    public void onFirstAction();

    public void onRetry();

    public void onKeyBack();
}
