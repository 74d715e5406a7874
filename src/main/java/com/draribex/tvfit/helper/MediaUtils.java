/*
 * Static helpers for a media UI: decoding raw image resources into ARGB_8888 bitmaps, using them
 * as backgrounds, image drawables and a looping buffering animation, releasing those bitmaps
 * again, and launching the player or ad player activities with intent extras. loadRawBitmap is the
 * shared decoding path, and each setter that uses it decodes a new bitmap. The recycle methods are
 * the counterpart: they detach a drawable from its view before recycling the bitmap underneath.
 * The playback launchers fill in missing links on the VideoDetails from the new_api format string
 * and save history before they start the activity.
 */
package com.draribex.tvfit.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.draribex.tvfit.R;
import com.draribex.tvfit.activity.AdPlayerActivity;
import com.draribex.tvfit.activity.PlayerActivity;
import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.model.VideoPlaylist;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class MediaUtils {

    /**
     * load raw image resources
     *
     */
    public static Bitmap loadRawBitmap (Context context, int resId ) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // ARGB_8888 stores 4 bytes per pixel, so a 1920x1080 image decodes to 1920*1080*4 =
        // 8,294,400 bytes.
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // A new stream is opened on each call and closed right after decoding; a failure to close
        // is ignored because the bitmap has already been read.
        InputStream is = context.getResources().openRawResource(resId);
        // decodeStream gives null when the data can't be decoded, and that null is returned to the
        // caller unchanged.
        Bitmap bm = BitmapFactory.decodeStream(is,null,opt);
        try {
            is.close();
        } catch (IOException e) {
        }
        return bm;
    }

    /**
     * Seven frames at 50 ms each make a 350 ms cycle, and setOneShot(false) repeats it. Every
     * frame bitmap is decoded anew on each call, and recycleAnimationBackground is the method that
     * frees them.
     */
    public static AnimationDrawable createBufferAnimation(Context context){
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(new BitmapDrawable(MediaUtils.loadRawBitmap(context, R.drawable.buffer_animation1)), 50);
        animationDrawable.addFrame(new BitmapDrawable(MediaUtils.loadRawBitmap(context, R.drawable.buffer_animation2)), 50);
        animationDrawable.addFrame(new BitmapDrawable(MediaUtils.loadRawBitmap(context, R.drawable.buffer_animation3)), 50);
        animationDrawable.addFrame(new BitmapDrawable(MediaUtils.loadRawBitmap(context, R.drawable.buffer_animation4)), 50);
        animationDrawable.addFrame(new BitmapDrawable(MediaUtils.loadRawBitmap(context, R.drawable.buffer_animation5)), 50);
        animationDrawable.addFrame(new BitmapDrawable(MediaUtils.loadRawBitmap(context, R.drawable.buffer_animation6)), 50);
        animationDrawable.addFrame(new BitmapDrawable(MediaUtils.loadRawBitmap(context, R.drawable.buffer_animation7)), 50);
        animationDrawable.setOneShot(false);
        return animationDrawable;
    }

    /**
     * convert weekday int to name string
     */
    public static String getWeekdayName (int weekday ) {
        // Any value outside the Calendar day constants (SUNDAY = 1 through SATURDAY = 7), for
        // example 0 or 8, matches no case and returns null.
        String result = null;
        switch (weekday ) {
            case Calendar.SUNDAY: result = "周日";break;
            case Calendar.MONDAY: result = "周一";break;
            case Calendar.TUESDAY: result = "周二";break;
            case Calendar.WEDNESDAY: result = "周三";break;
            case Calendar.THURSDAY: result = "周四";break;
            case Calendar.FRIDAY: result = "周五";break;
            case Calendar.SATURDAY: result = "周六";break;
        }
        return result;
    }

    /**
     * get metadata from Manifest
     */
    public static String getMetaDataString(Context context, String key ) {
        String result = null;
        try {
            // Any exception is caught and printed, which leaves result null. This covers a missing
            // package and a null metaData bundle when the manifest declares no meta-data.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
            // Bundle.getString gives null when the key is absent or its value is not a String.
            result = ai.metaData.getString(key);
        }catch (Exception e ) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * set raw resource image as background
     *
     * @param viewGroup
     */
    public static void setBackgroundFromResource(Context context,int resId,ViewGroup viewGroup ) {
        // The view's previous background bitmap is not recycled here; recycleViewBackground is the
        // method that releases one.
        Bitmap bm = loadRawBitmap(context, resId);
        viewGroup.setBackgroundDrawable(new BitmapDrawable(bm));
    }

    /**
     * set background by cate name
     */
    public static void setBackgroundByCategory(Context context,ViewGroup target,String categoryName ){
        Bitmap bm = null;
        // A null target skips all decoding. A null categoryName throws NullPointerException from
        // the String switch, because that check only covers target.
        if (target != null) {
            switch (categoryName) {
                // "index" and every unrecognised name both fall back to default_zj.
                case "index":
                    bm = loadRawBitmap(context, R.drawable.default_zj);
                    target.setBackgroundDrawable(new BitmapDrawable(bm));
                    break;
                case "jianfei":
                    bm = loadRawBitmap(context, R.drawable.jianfei);
                    target.setBackgroundDrawable(new BitmapDrawable(bm));
                    break;
                case "yujia":
                    bm = loadRawBitmap(context, R.drawable.yujia);
                    target.setBackgroundDrawable(new BitmapDrawable(bm));
                    break;
                case "yangsheng":
                    bm = loadRawBitmap(context, R.drawable.yangsheng);
                    target.setBackgroundDrawable(new BitmapDrawable(bm));
                    break;
                case "ertong":
                    bm = loadRawBitmap(context, R.drawable.ertong);
                    target.setBackgroundDrawable(new BitmapDrawable(bm));
                    break;
                case "jianmei":
                    bm = loadRawBitmap(context, R.drawable.jianmei);
                    target.setBackgroundDrawable(new BitmapDrawable(bm));
                    break;
                case "suxing":
                    bm = loadRawBitmap(context, R.drawable.suxing);
                    target.setBackgroundDrawable(new BitmapDrawable(bm));
                    break;
                case "qicai":
                    bm = loadRawBitmap(context, R.drawable.qicai);
                    target.setBackgroundDrawable(new BitmapDrawable(bm));
                    break;
                case "cxzjc":
                    bm = loadRawBitmap(context, R.drawable.chuxue);
                    target.setBackgroundDrawable(new BitmapDrawable(bm));
                    break;
                case "mkmz":
                    bm = loadRawBitmap(context, R.drawable.meizhuang);
                    target.setBackgroundDrawable(new BitmapDrawable(bm));
                    break;
                default:
                    bm = loadRawBitmap(context, R.drawable.default_zj);
                    target.setBackgroundDrawable(new BitmapDrawable(bm));
                    break;
            }
        }
    }


    /**
     * 播放视频
     */
    public static void playVideo(Context context, VideoDetails video, String videoApi, String calkey, String pos) {
        // An empty or null api falls back to AppConfig.defaultApi. The check on the next line
        // still applies in case that default is itself empty.
        if (StringUtils.isEmptyOrNull(videoApi)) { videoApi = AppConfig.defaultApi; }
        if (video != null && !StringUtils.isEmptyOrNull(videoApi)) {
            // The caller's values are stored on the VideoDetails object itself, so the history
            // entry saved below includes them.
            video.videoApi = videoApi;
            video.calkey = calkey;
            video.albumPos = pos;
            //create real link and Ad link for player
            if(TextUtils.isEmpty(video.realLink)){
                video.realLink = String.format(context.getString(R.string.new_api), video.videoYouKuId);
            }
            // An ad URL is built only when there is an ad id and no URL yet; without an ad id,
            // adUrl stays as it was.
            if(TextUtils.isEmpty(video.adUrl) && !TextUtils.isEmpty(video.adVid)){
                video.adUrl = String.format(context.getString(R.string.new_api),video.adVid);
            }
            // History is saved after the fields above are filled and before the player starts.
            VideoHistory.saveHistory(video);
            // A single-video launch passes each field as its own extra and sets controllable to
            // false, unlike playVideoList.
            Intent intent = new Intent(context, PlayerActivity.class);
            intent.putExtra("com.torvizo.player.stream_api", videoApi);
            intent.putExtra("com.torvizo.player.videoid", video.videoYouKuId);
            intent.putExtra("com.torvizo.player.stream_title", video.videoTitle);
            intent.putExtra("com.wukongtc.player.calorie", calkey);
            intent.putExtra("pos", pos);
            intent.putExtra("videoStatus",video.videoStatus);
            intent.putExtra("controllable",false);
            intent.putExtra("adVid",video.adVid);
            intent.putExtra("real_link",video.realLink);
            intent.putExtra("ad_url",video.adUrl);
            context.startActivity(intent);
        } else if (context != null){
            Toast.makeText(context,context.getString(R.string.video_play_error),Toast.LENGTH_SHORT).show();
        }
    }

    public static void playVideoList(Context context, VideoPlaylist videoPlaylist,int position,String pos,String calkey) {
        // position must be below the list size, so for 3 videos the values 0, 1 and 2 pass this
        // check.
        if(videoPlaylist != null && videoPlaylist.videos != null && videoPlaylist.videos.size() > position){
            VideoDetails video = videoPlaylist.videos.get(position);
            // Only the selected video gets the default api; the other entries in the playlist are
            // left unchanged.
            video.videoApi = TextUtils.isEmpty(video.videoApi)?AppConfig.defaultApi:video.videoApi;
            VideoHistory.saveHistory(video);
            Intent intent = new Intent(context, PlayerActivity.class);
            // The whole playlist and the index are handed to the player, with controllable set to
            // true.
            intent.putExtra("videos",videoPlaylist);
            intent.putExtra("position", position);
            intent.putExtra("videoPos",pos);
            intent.putExtra("controllable",true);
            intent.putExtra("com.wukongtc.player.calorie", calkey);
            context.startActivity(intent);
        }else if(context != null){
            Toast.makeText(context,context.getString(R.string.video_play_error),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 播放广告
     */
    public static void playAd(Context context, String adVid, String adUrl) {
        // With a null context the method does nothing, not even show the error toast.
        if(context != null){
            if(StringUtils.isEmptyOrNull(adVid)){
                Toast.makeText(context, context.getString(R.string.video_play_error), Toast.LENGTH_SHORT).show();
            }else {
                if(TextUtils.isEmpty(adUrl)){
                    // A missing ad URL is built from new_api and the ad id, the same way as in
                    // playVideo.
                    adUrl = String.format(context.getString(R.string.new_api),adVid);
                }
                Intent intent = new Intent(context, AdPlayerActivity.class);
                intent.putExtra("adVid",adVid);
                intent.putExtra("ad_url",adUrl);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Recycle the view which has.setBackgroundDrawable(new BitmapDrawable(bm));
     *
     * @param view
     */
    public static void recycleViewBackground(View view) {
        if (view != null) {
            // The cast expects a BitmapDrawable background; any other drawable type throws
            // ClassCastException here.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) view.getBackground();
            if (bitmapDrawable != null) {
                Bitmap bitmap = bitmapDrawable.getBitmap();
                // The background is detached before recycling so the view never draws a bitmap
                // that has been recycled.
                view.setBackgroundDrawable(null);
                // The isRecycled check avoids recycling the same bitmap twice when it is shared or
                // already released.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * Recycle ImageView which's drawable has instance of BitmapDrawable
     *
     * @param imageView
     */
    public static void recycleImageViewDrawable(ImageView imageView) {
        // instanceof is false for a null drawable, so views with no drawable or a non-bitmap
        // drawable are left untouched.
        if (imageView != null && (imageView.getDrawable() instanceof BitmapDrawable)) {
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            imageView.setImageDrawable(null);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * set image view with resource
     *
     * @param imageView
     * @param context
     * @param resId
     */
    public static void setImageFromResource(ImageView imageView, Context context, int resId) {
        // A null imageView skips decoding entirely, so no bitmap is allocated.
        if (imageView != null) {
            Bitmap bitmap = loadRawBitmap(context, resId);
            imageView.setImageDrawable(new BitmapDrawable(bitmap));
        }
    }


    /**
     * build image display options that use the given drawable resource, with ARGB_8888
     *
     * @param defaultResId
     * @return
     */
    public static DisplayImageOptions buildDisplayOptions(int defaultResId) {
        // One resource serves as the image for an empty URI, a failed load and a load in progress.
        // Images are cached on disk but not in memory, so showing one again decodes it from the
        // disk cache.
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(defaultResId)
                .showImageOnLoading(defaultResId)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    public static void recycleAnimationBackground(View view) {
        if (view != null) {
            // Only AnimationDrawable backgrounds are handled, and each frame must be a
            // BitmapDrawable, as createBufferAnimation builds them.
            if (view.getBackground() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
                for(int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                    Bitmap bitmap = ((BitmapDrawable) animationDrawable.getFrame(i)).getBitmap();
                    // The background and callback are cleared on every pass of the loop. The
                    // animation is still read through the local reference, so the loop goes on
                    // through all frames.
                    view.setBackgroundDrawable(null);
                    animationDrawable.setCallback(null);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }
    }

    public static boolean isMainPackage(Context context) {
        // This compares against the fixed main package name, so it is true only when running under
        // that application id.
        return "com.draribex.tvfit".equals(context.getPackageName());
    }

}
