/*
 * Builds the quit-video overlay on OverlayDialog. init inflates its layout, loads the boy image
 * and attaches the back-key listener. It points both buttons at one shared click listener, which
 * hides the overlay and reports the choice through QuitVideoListener.
 */
package com.draribex.tvfit.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.MediaUtils;

public class QuitVideoDialog extends OverlayDialog {
    /**
     * Holds what inflate returns; the key listener checks it before hiding.
     */
    View view;
    QuitVideoListener listener;
    private ImageView image;
    private View.OnClickListener clickListener = new QuitVideoClickListener(this);
    Context context;

    public QuitVideoDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // inflate must run first, because setKeyListener below uses the layout it creates.
        view = inflate(R.layout.dialog_quit_video);
        image = (ImageView) view.findViewById(R.id.dialog_quitVideo_image);
        MediaUtils.setImageFromResource(image, context, R.drawable.dialog_quit_video_boy);

        setKeyListener(new QuitVideoKeyListener(this));
        TextView continueVideo = (TextView) view.findViewById(R.id.dialog_quitVideo_continue);
        TextView quit = (TextView) view.findViewById(R.id.dialog_quitVideo_quit);
        continueVideo.setOnClickListener(clickListener);
        quit.setOnClickListener(clickListener);
    }

    public void setListener(QuitVideoListener listener) {
        this.listener = listener;
    }
}
