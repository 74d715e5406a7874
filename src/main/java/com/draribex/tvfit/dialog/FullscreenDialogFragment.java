/*
 * Base support-library dialog fragment that fills the screen with a translucent, untitled window
 * on a transparent background. Outside touches do not cancel it. Back goes through
 * FullscreenKeyListener, which calls the optional callback's onKeyBack and then closes the
 * fragment.
 */
package com.draribex.tvfit.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;

public class FullscreenDialogFragment extends DialogFragment {
    /**
     * May be null; FullscreenKeyListener checks it before calling it.
     */
    protected FullscreenDialogCallbacks callback;

    public void setCallback(FullscreenDialogCallbacks callback) {
        this.callback = callback;
    }

    /**
     * support-v4's DialogFragment lacks this: closing through onDismiss removes the fragment with
     * commitAllowingStateLoss, so it also works after the activity saved its state.
     */
    public void dismissAllowingStateLoss() {
        onDismiss(getDialog());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Keeps an outside touch from closing the dialog, so only back or the subclass's own
        // buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new FullscreenKeyListener(this));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background lets only the layout's own drawing show over the screen
        // behind.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
