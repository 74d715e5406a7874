/*
 * Builds the more-sport prompt on top of OverlayDialog. init inflates the layout into the base
 * class's WukongLayout and sets an HTML-formatted prompt. It then attaches one shared click
 * listener to the three buttons, plus a back-key listener.
 */
package com.draribex.tvfit.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draribex.tvfit.R;

public class MoreSportDialog extends OverlayDialog {
    View view;
    /**
     * Time of the last accepted more-sport click, in milliseconds; the click listener reads and
     * writes it to throttle that button.
     */
    long lastClickTime;
    MoreSportListener listener;
    /**
     * Created during field initialization, before the constructor body runs, so it is ready when
     * init attaches it.
     */
    private View.OnClickListener clickListener = new MoreSportClickListener(this);
    Activity activity;

    public MoreSportDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        init();
    }

    private void init() {
        // The continue-id button resumes the video (onContinue), as QuitVideoDialog's does.
        view = inflate(R.layout.dialog_quit_video2);

        TextView promptView = (TextView) view.findViewById(R.id.dialog_prompt);
        promptView.setText(Html.fromHtml(activity.getResources().getString(R.string.dialog_more_sport)));
        setKeyListener(new MoreSportKeyListener(this));
        LinearLayout moreSport = (LinearLayout) view.findViewById(R.id.dialog_btn_more_sport);
        TextView continueButton = (TextView) view.findViewById(R.id.dialog_quitVideo_continue);
        TextView quit = (TextView) view.findViewById(R.id.dialog_quitVideo_quit);
        moreSport.setOnClickListener(clickListener);
        continueButton.setOnClickListener(clickListener);
        quit.setOnClickListener(clickListener);
    }

    public void setListener(MoreSportListener listener) {
        this.listener = listener;
    }
}
