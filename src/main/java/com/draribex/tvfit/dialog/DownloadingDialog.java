/*
 * Shows a full-screen system-alert overlay with a download progress bar, a percentage label and a
 * back-key listener attached to its layout. Callers push progress through updateProgress, which
 * writes to the bar and the label found in init. The show event is reported at construction, not
 * when the view is added.
 */
package com.draribex.tvfit.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.view.WukongLayout;

public class DownloadingDialog {

    View view;
    private WindowManager windowManager;
    private boolean shown;

    Context context;
    private ProgressBar progressBar;
    private TextView progressText;

    public DownloadingDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {

        // A null context leaves view, bar and label null, which makes updateProgress do nothing.
        if (context != null) {
            view = View.inflate(context, R.layout.dialog_videoloading, null);
            EventTracker.reportEvent(context, "downloadVideo_downloading_show");

            WukongLayout layout = (WukongLayout) view.findViewById(R.id.layout);
            layout.setOnKeyDownListen(new DownloadingBackListener(this));
            progressBar = (ProgressBar) view.findViewById(R.id.downloadvideo_progress_bar);
            // A max of 100 makes progress a percentage: updateProgress(42) fills 42 of 100 steps.
            progressBar.setMax(100);
            progressText = (TextView) view.findViewById(R.id.downloadvideo_progress);

        }
    }

    public void show() {
        windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.format = PixelFormat.TRANSLUCENT;
        params.x = 0;
        params.y = 0;
        if (!shown) {
            try {
                windowManager.addView(view, params);
                shown = true;
            } catch (Exception e) {
                shown = false;
            }
        }
    }


    /**
     * The same value is formatted into the label's string resource, so the text and the bar show
     * the same number.
     */
    public void updateProgress(int progress) {
        if (progressBar != null && progressText != null) {
            progressBar.setProgress(progress);
            progressText.setText(context.getString(R.string.downloadvideo_loading_progress , progress));
        }
    }

    /**
     * A removal failure is swallowed and leaves shown true.
     */
    public void hide() {
        if (view != null && shown) {
            try {
                windowManager.removeView(view);
                shown = false;
            } catch (Exception e) {

            }
        }
    }

}
