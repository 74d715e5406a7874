/*
 * Receives the pause dialog's resume signal, sent by its continue button and by the back key.
 */
package com.draribex.tvfit.dialog;

public interface PauseDialogCallback {
    public void onContinue();
}
