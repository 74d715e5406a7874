/*
 * Shows a full-screen system-alert overlay that offers to download a video, in one of three modes
 * set at construction: low memory, not loaded, or loaded. The constructor inflates the matching
 * layout and wires a click listener and a back-key listener, which call back into download and
 * hide through the package-visible fields. Download hands the task to the download manager,
 * notifies the optional listener, then closes the overlay. Show and hide add and remove the view
 * through the window manager, tracked by the shown flag.
 */
package com.draribex.tvfit.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.DownloadManager;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.model.VideoDownloadTask;
import com.draribex.tvfit.view.WukongLayout;

public class DownloadVideoDialog {
    /**
     * Null when the context passed in was null; the key listener checks it before hiding.
     */
    View view;
    private WindowManager windowManager;
    private boolean shown;

    private VideoDownloadTask videoInfo;

    private DownloadStartListener listener;

    /**
     * loaded and lowMemory pick the layout, the texts and the analytics event names; lowMemory
     * wins when both are true.
     */
    boolean loaded = false;
    boolean lowMemory = false;

    Context context;

    public DownloadVideoDialog(Context context, boolean lowMemory, boolean loaded, VideoDownloadTask videoInfo) {
        this.loaded = loaded;
        this.context = context;
        this.videoInfo = videoInfo;
        this.lowMemory = lowMemory;
        init();
    }

    private void init() {
        if (context != null) {
            // The low-memory layout has only the button to wire; the other layout is relabelled
            // below when the video is already loaded.
            if (lowMemory) {
                this.view = View.inflate(context, R.layout.dialog_oom, null);
                TextView button = (TextView) view.findViewById(R.id.downloadvideo_button);
                button.requestFocus();
                button.setOnClickListener(new DownloadClickListener(this));
            } else {
                this.view = View.inflate(context, R.layout.dialog_videoload, null);
                TextView text = (TextView) view.findViewById(R.id.downloadvideo);
                ImageView image = (ImageView) view.findViewById(R.id.downloadvideo_pic);
                TextView quit = (TextView) view.findViewById(R.id.downloadvideo_quit);
                TextView button = (TextView) view.findViewById(R.id.downloadvideo_button);
                if (loaded) {
                    text.setText(context.getResources().getString(R.string.downloadvideo_loaded));
                    image.setImageDrawable(context.getResources().getDrawable(R.drawable.loaded));
                    button.setText(context.getResources().getString(R.string.downloadvideo_loaded_button));
                }
                button.requestFocus();
                button.setOnClickListener(new DownloadClickListener(this));
            }

            WukongLayout layout = (WukongLayout) view.findViewById(R.id.layout);
            layout.setOnKeyDownListen(new DownloadKeyListener(this));

        }


    }

    /**
     * Starts the task even when no listener is set, then closes the overlay whether or not it was
     * shown.
     */
    final void download() {
        DownloadManager.getInstance().startDownload(videoInfo);
        if (listener != null) {
            listener.onDownload();
        }
        hide();
    }


    /**
     * context must be non-null here. Params are rebuilt on each call, but the view is added only
     * while shown is false, so a repeated show does nothing.
     */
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
                if (lowMemory) {
                    EventTracker.reportEvent(context, "downloadVideo_low_memory_show");
                } else if (!loaded) {
                    EventTracker.reportEvent(context, "downloadVideo_unload_show");
                }
            } catch (Exception e) {
                shown = false;
            }
        }
    }

    public void setListener(DownloadStartListener listener) {
        this.listener = listener;
    }

    /**
     * Removes only a view that was added; a failed removal is swallowed and leaves shown true.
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
