package com.draribex.tvfit.dialog;

/**
 * Told when the error dialog closes through its close button or the back key.
 */
public interface ErrorDialogCallback {
    public void onDismiss();
}
