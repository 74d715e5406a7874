/*
 * Pause overlay with two choices: continue, or leave for more exercises. Both choices hide the
 * overlay and report to the PauseDialogListener, and back is handled by PauseKeyListener. The
 * leave choice is throttled, so a second press within ten seconds of an accepted one shows a toast
 * instead of calling onQuit.
 */
package com.draribex.tvfit.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draribex.tvfit.R;
import com.umeng.analytics.MobclickAgent;

public class MoreSportPauseDialog extends OverlayDialog implements View.OnClickListener {
    private View contentView;
    PauseDialogListener listener;
    Activity activity;
    /**
     * Time in milliseconds of the last accepted more-sport click; it starts at 0, so the first
     * click passes.
     */
    private long lastMoreSportClick;

    public MoreSportPauseDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        initViews();
    }

    private void initViews() {
        contentView = inflate(R.layout.dialog_pause2);
        TextView continueButton = (TextView) contentView.findViewById(R.id.dialog_pause_btn);
        LinearLayout moreSportButton = (LinearLayout) contentView.findViewById(R.id.dialog_btn_more_sport);
        TextView prompt = (TextView) contentView.findViewById(R.id.dialog_prompt);
        prompt.setText(Html.fromHtml(activity.getResources().getString(R.string.dialog_pause_prompt)));
        moreSportButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        setKeyListener(new PauseKeyListener(this));
    }

    public void setListener(PauseDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_pause_btn:
                MobclickAgent.onEvent(activity, "pause_dialog_continue_play");
                // The overlay is hidden before the listener is told to resume.
                hide();
                if (listener != null) {
                    listener.onContinue();
                }
                break;
            case R.id.dialog_btn_more_sport:
                // The overlay hides even when the click is throttled or no listener is set.
                hide();
                if (listener != null) {
                    // Example: a click accepted at t=0 and another at t=4000 give a difference of
                    // 4000, which is not above 10000, so a toast is shown. A click at t=10001 is
                    // accepted and resets the timestamp, and only accepted clicks are logged.
                    if (System.currentTimeMillis() - lastMoreSportClick > 10000) {//10秒间隔
                        lastMoreSportClick = System.currentTimeMillis();
                        listener.onQuit();
                        MobclickAgent.onEvent(activity, "pause_dialog_more_sport");
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.opening_ttjs2), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
