/*
 * Callbacks ConfirmDialog makes on OK or Cancel, before it dismisses itself.
 */
package com.draribex.tvfit.dialog;

public interface ConfirmListener {
    void onConfirm();
    void onCancel();
}
