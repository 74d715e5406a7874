/*
 * Shows the pending Bugly upgrade as a prompt with the new version in the title, the feature text,
 * and update and cancel buttons. Clicking update hides the buttons behind a progress bar and
 * starts the download. A DownloadProgressListener, registered while the activity is resumed, moves
 * the bar and finishes the activity when the download completes.
 */
package com.solradex.bugly;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

public class UpdateActivity extends Activity {

    /**
     * These views are public so the package's listeners can reach them; all four stay null if
     * onCreate returns early.
     */
    public TextView updateButton;

    public TextView cancelButton;

    public TextView contentText;

    public ProgressBar progressBar;

    /**
     * UpdateClickListener calls this just before the download starts, so neither button can be
     * pressed again while the download runs.
     */
    public void showProgress() {
        updateButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.update_activity);

        UpgradeInfo info = Beta.getUpgradeInfo();
        // Without pending upgrade info there is nothing to show, so the activity closes before any
        // view is wired.
        if (info == null) {
            finish();
            return;
        }

        updateButton = (TextView) findViewById(ViewIds.update_ok);
        cancelButton = (TextView) findViewById(ViewIds.umeng_update_id_cancel);
        contentText = (TextView) findViewById(ViewIds.umeng_update_content);
        ((ImageView) findViewById(ViewIds.line)).setBackgroundColor(this.getResources()
                .getColor(ColorIds.bugly_line));

        updateButton.setBackgroundDrawable(getResources().getDrawable(
                DrawableIds.update_button_selector));
        cancelButton.setBackgroundDrawable(getResources().getDrawable(
                DrawableIds.update_button_selector));

        updateButton.setOnFocusChangeListener(new UpdateFocusListener(this));
        updateButton.setOnClickListener(new UpdateClickListener(this));
        cancelButton.setOnFocusChangeListener(new CancelFocusListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));

        TextView titleText = (TextView) findViewById(ViewIds.update_title);
        titleText.setText(this.getString(StringIds.new_version) + info.versionName
                + this.getString(StringIds.update_liangdian));
        titleText.setTextColor(getResources().getColor(ColorIds.bugly_titleColor));
        contentText.setText(info.newFeature);
        contentText.setTextColor(getResources().getColor(ColorIds.bugly_contentTextColor));

        progressBar = (ProgressBar) findViewById(ViewIds.progress_bar);
        // Matches the 0–100 percentage that DownloadProgressListener computes.
        progressBar.setMax(100);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Download events reach this screen only between onResume and onPause; each resume
        // registers a fresh listener.
        Beta.unregisterDownloadListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Beta.registerDownloadListener(new DownloadProgressListener(this));
    }

}
