/*
 * Shows a QR-code image, loaded by Universal Image Loader, with a close button. The image URL
 * comes from AppConfig.qrCodeUrl, or from a string resource when that value is null. Closing with
 * the button or with back notifies an optional ErrorDialogCallback, and both showing and quitting
 * are reported through EventTracker.
 */
package com.draribex.tvfit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.EventTracker;

public class ErrorDialog extends Dialog {

    /**
     * Package-visible so that ErrorCloseListener can call it; it stays null until setCallback is
     * called.
     */
    ErrorDialogCallback callback;
    Context context;
    private DisplayImageOptions displayOptions;

    public ErrorDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // 二维码图片的加载显示选项
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.erwei)
                .showImageOnFail(R.drawable.erwei)
                .showImageOnLoading(R.drawable.erwei)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    public void setCallback(ErrorDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBackPressed() {
        // The base class handles back first, then the callback runs.
        super.onBackPressed();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_error);
        ImageView image = (ImageView) findViewById(R.id.erweima);

        String url = AppConfig.qrCodeUrl;
        // The string resource is used only when no URL is configured.
        if (url == null) {
            url = context.getString(R.string.erweima);
        }
        // Load results go to the image view through displayOptions.
        ImageLoader.getInstance().displayImage(url, image, displayOptions);
        Button mButton = (Button) findViewById(R.id.close);
        mButton.setOnClickListener(new ErrorCloseListener(ErrorDialog.this));
        EventTracker.reportEvent(context, "error_dialog_show");
    }
}
