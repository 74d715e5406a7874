/*
 * Routes clicks from the three buttons of the more-sport dialog. Continue and quit hide the
 * dialog, then call the matching listener method. More-sport keeps the dialog open and calls
 * onMoreSport at most once per 10 seconds. Continue and quit are reported to analytics even when
 * no listener is set, while more-sport does nothing at all without a listener.
 */
package com.draribex.tvfit.dialog;

import android.view.View;
import android.widget.Toast;

import com.draribex.tvfit.R;
import com.umeng.analytics.MobclickAgent;

class MoreSportClickListener implements View.OnClickListener {

    final MoreSportDialog moreSportDialog;

    MoreSportClickListener(MoreSportDialog moreSportDialog) {
        this.moreSportDialog = moreSportDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.dialog_quitVideo_continue:
                moreSportDialog.hide();
                if (moreSportDialog.listener != null) {
                    moreSportDialog.listener.onContinue();
                }
                MobclickAgent.onEvent(moreSportDialog.activity, "quit_video_dialog_continue_play");
                break;

            case R.id.dialog_quitVideo_quit:
                moreSportDialog.hide();
                if (moreSportDialog.listener != null) {
                    moreSportDialog.listener.onQuit();
                }
                MobclickAgent.onEvent(moreSportDialog.activity, "quit_video_dialog_click_quit");
                break;

            case R.id.dialog_btn_more_sport:
                if (moreSportDialog.listener != null) {
                    // lastClickTime starts at 0, so the first click passes. After a click accepted
                    // at time t, a click at t+4000 ms shows a toast instead, and one at t+10001 ms
                    // goes through.
                    if (System.currentTimeMillis() - moreSportDialog.lastClickTime > 10000) {
                        moreSportDialog.lastClickTime = System.currentTimeMillis();
                        moreSportDialog.listener.onMoreSport();
                        MobclickAgent.onEvent(moreSportDialog.activity, "quit_video_dialog_moresport");
                    } else {
                        Toast.makeText(moreSportDialog.activity, moreSportDialog.activity.getString(R.string.opening_ttjs2), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
