/*
 * Runs once per process before any activity and sets up shared clients that other code expects to
 * be ready: an HTTP client with a disk cache, the image loader with its default settings, and the
 * Sugar ORM database. The static getters read single string entries from the manifest's meta-data
 * through MediaUtils.
 */
package com.draribex.tvfit;

import android.app.Application;
import android.content.Context;

import com.draribex.tvfit.helper.MediaUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orm.SugarContext;
import com.torvizo.http.DiskCache;
import com.torvizo.http.WKHttpClient;

import java.io.File;

/**
 * Sets up the HTTP client, the image loader and the database before any screen starts, and reads
 * the product values the manifest's meta-data gives.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The HTTP cache lives in an "http" folder under the app's cache directory, which the
        // system may clear when storage runs low.
        WKHttpClient.getInstance().initialize(new DiskCache(new File(getCacheDir(), "http")));
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Must run before any Sugar record is read or saved.
        SugarContext.init(this);
    }

    /**
     * Each getter looks up its meta-data key by exact name, so renaming a key in the manifest
     * breaks the matching getter.
     */
    public static String getProductId(Context context) {
        return MediaUtils.getMetaDataString(context, "PRODUCT_ID");
    }

    public static String getPackageType(Context context) {
        return MediaUtils.getMetaDataString(context, "PACKAGE_TYPE");
    }

    public static String getBrand(Context context) {
        return MediaUtils.getMetaDataString(context, "BRAND");
    }

    public static String getFlavor(Context context) {
        return MediaUtils.getMetaDataString(context, "FLAVOR");
    }
}
