/*
 * Told when the punch-card dialog is closed with the back key.
 */
package com.draribex.tvfit.dialog;

public interface  PunchCardListener {
    void onDismiss();
}
