/*
 * Static helpers around installed apps and bundled files. They find a downloaded APK by id, launch
 * a package and report the attempt to analytics, test whether a package is installed, copy an
 * asset into a caller's stream and check the install permission. isMainAppInstalled and
 * getInstallState both rest on isPackageInstalled. No state is kept between calls.
 */
package com.draribex.tvfit.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.widget.Toast;

import com.draribex.tvfit.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppHelper {

	/**
	 * Looks for "<apkId>.apk" in the "recmdapk" storage folder. It returns null both when
	 * resolveFile gives no file and when the file is not there yet.
	 */
	public static String getApkPath(String apkId, Context context) {
		File dir = FileStorage.resolveFile("recmdapk", apkId + ".apk", context);
		if (dir != null && dir.exists()) {
			return dir.getAbsolutePath();
		}
		return null;
	}

	/**
	 * The analytics event is sent before the launch is tried, so it counts attempts, not
	 * successes. Any exception from startActivity shows a short toast naming the app instead of
	 * failing.
	 */
	public static void launchApp(Context context, String packageName, String appName) {
		com.umeng.analytics.MobclickAgent.onEvent(context, "recmd_open_app", appName);
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		try {
			context.startActivity(intent);
		} catch (Exception ex) {
			Toast.makeText(context, context.getString(R.string.not_find_app, appName), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Copies in 2048-byte chunks until read reports -1. Only the bytes actually read are written,
	 * so a short final chunk is not padded. Neither stream is closed here.
	 */
	private static void copyStream(InputStream is, OutputStream os) throws IOException {

		byte[] buffer = new byte[2048];
		int length;
		while ((length = is.read(buffer)) != -1) {
			os.write(buffer, 0, length);
		}
	}

	public static boolean isMainAppInstalled(Context context) {
		return isPackageInstalled(context, context.getString(R.string.package_name));
	}

	/**
	 * Only the NameNotFoundException matters here. The returned package info, and with it the
	 * activity list asked for, is discarded.
	 */
	public static boolean isPackageInstalled(Context context, String pkgName) {
		PackageManager manager = context.getPackageManager();
		try {
			manager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

	/**
	 * The override flag is not read. Both streams are closed, also when the copy fails.
	 */
	public static boolean copyAsset(Context context, String fileName, FileOutputStream fos, boolean override) {

		AssetManager assetManager = context.getAssets();
		InputStream is = null;
		try {
			is = assetManager.open(fileName);
			copyStream(is, fos);
			is.close();
			fos.flush();
			fos.close();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reached only when opening or copying threw. The exception is printed, not passed on, so
		// callers see just false.
		return false;
	}

	/**
	 * True when the app holds the permission to install packages, so "pm install" works without
	 * the system installer.
	 */
	public static boolean canSilentInstall(Context context) {
		return context.checkCallingOrSelfPermission("android.permission.INSTALL_PACKAGES") == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Gives 4 for an installed package and 3 otherwise.
	 */
	public static int getInstallState(Context context, String packageName) {
		return isPackageInstalled(context, packageName) ? 4 : 3;
	}

}
