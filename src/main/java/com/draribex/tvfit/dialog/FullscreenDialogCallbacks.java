package com.draribex.tvfit.dialog;

/**
 * Hooks for full-screen dialogs: their continue and quit buttons and the back key.
 */
public interface FullscreenDialogCallbacks {
    public void onContinue();

    public void onQuit();

    public void onKeyBack();
}
