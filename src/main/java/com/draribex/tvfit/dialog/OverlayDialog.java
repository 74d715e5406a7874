/*
 * Base for full-screen in-app overlays. A subclass calls inflate to put its layout inside a
 * WukongLayout and may attach a key handler to that layout. Show then adds the root to the window
 * manager, and hide removes it. Unlike the standalone download dialogs, it uses an application
 * window type with the anim_view animation style.
 */
package com.draribex.tvfit.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.draribex.tvfit.R;
import com.draribex.tvfit.view.KeyEventHandler;
import com.draribex.tvfit.view.WukongLayout;

public class OverlayDialog {

    private WindowManager windowManager;

    private boolean shown;

    /**
     * Root returned by inflate. Because a root is passed to LayoutInflater.inflate, this is the
     * WukongLayout itself, not the layout file's top view.
     */
    private View view;
    public WukongLayout layout;

    private Context context;

    public OverlayDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be called before show or setKeyListener: both use the view and layout built here.
     */
    public View inflate(int layoutId) {
        layout = new WukongLayout(context);

        view = LayoutInflater.from(context).inflate(layoutId, layout);

        return view;

    }

    public void show(){
        windowManager = (WindowManager)context.getSystemService(context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = R.style.anim_view;
        params.x = 0;
        params.y = 0;
        // Repeated calls add the view only once; a failed add leaves shown false for a retry.
        if (!shown){
            try {
                windowManager.addView(view, params);
                shown = true;
            }catch (Exception e){
                shown = false;
            }
        }
    }

    /**
     * A null listener is ignored; a layout from inflate is required first.
     */
    public void setKeyListener(KeyEventHandler listener) {
        if (listener != null) {
            layout.setOnKeyDownListen(listener);
        }
    }

    public void hide(){
        if (view != null && shown){
            try {
                windowManager.removeView(view);
                shown = false;
            }catch (Exception e){
                // A failed removal keeps shown true, so hide can be tried again.
                shown = true;
            }
        }
    }
}
