/*
 * Declares two callbacks, onContinue and onQuit, with no arguments.
 */
package com.draribex.tvfit.dialog;

public interface PauseDialogListener {

    public void onContinue();

    public void onQuit();
}
