/*
 * Pause overlay showing an image and a continue button. The continue click and the back key are
 * handled by PauseContinueListener and PauseBackListener, and both hide the overlay and call the
 * listener's onContinue.
 */
package com.draribex.tvfit.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.MediaUtils;

public class PauseDialog extends OverlayDialog {
    /**
     * context and listener are package-visible so that the two listener classes can reach them.
     */
    Context context;
    private View contentView;
    /**
     * Stays null until setListener is called, and the listeners then skip the callback.
     */
    PauseDialogCallback listener;
    private ImageView imageView;

    public PauseDialog(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        contentView = inflate(R.layout.dialog_pause);
        TextView continueButton = (TextView) contentView.findViewById(R.id.dialog_pause_btn);
        imageView = (ImageView) contentView.findViewById(R.id.dialog_pause_image);
        MediaUtils.setImageFromResource(imageView, context, R.drawable.dialog_pause_girl);
        // Focus starts on the continue button, so the confirm key activates it without navigation.
        continueButton.requestFocus();
        continueButton.setOnClickListener(new PauseContinueListener(PauseDialog.this));
        setKeyListener(new PauseBackListener(PauseDialog.this));
    }

    public void setListener(PauseDialogCallback listener) {
        this.listener = listener;
    }

}
