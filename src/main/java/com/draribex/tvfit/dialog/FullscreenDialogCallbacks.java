package com.draribex.tvfit.dialog;

/**
 * Hooks for full-screen dialogs; only onKeyBack is called from the code here.
 */
public interface FullscreenDialogCallbacks {
    public void onFirstAction();

    public void onRetry();

    public void onKeyBack();
}
