/*
 * Shows a full-screen system-alert overlay telling the user the video is downloaded, closed by the
 * back key through a listener that calls hide. The show analytics event is sent when init builds
 * the dialog, not when show adds the view, so it is counted even if show never succeeds.
 */
package com.draribex.tvfit.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.view.WukongLayout;

public class DownloadedDialog {

    View view;
    private WindowManager windowManager;
    private boolean shown;

    Context context;

    public DownloadedDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {

        // With a null context nothing is inflated and view stays null, so the key listener and
        // hide both skip it.
        if(context != null){
            view = View.inflate(context, R.layout.dialog_videoloaded, null);
            EventTracker.reportEvent(context, "downloadVideo_downloaded_show");

            WukongLayout layout = (WukongLayout)view.findViewById(R.id.layout);
            layout.setOnKeyDownListen(new DownloadedKeyListener(this));

        }
    }

    public void show(){
        windowManager = (WindowManager)context.getSystemService(context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.format = PixelFormat.TRANSLUCENT;
        params.x = 0;
        params.y = 0;
        if (!shown){
            try {
                windowManager.addView(view, params);
                shown = true;
            }catch (Exception e){
                shown = false;
            }
        }
    }


    public void hide(){
        if (view != null && shown){
            try {
                windowManager.removeView(view);
                shown = false;
            }catch (Exception e){

            }
        }
    }

}
