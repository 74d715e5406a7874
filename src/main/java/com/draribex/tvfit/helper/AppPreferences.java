/*
 * Reads and writes the flags that decide when the user is prompted, all kept in a
 * SharedPreferences the caller supplies: a confirm dialog gated by shouldShowGuide, and one-time
 * quit dialogs for video and app. Once "customize_reminding" or "customized" is true, the guide
 * and both quit checks all report false. showConfirmDialog sets "customize_reminding" itself
 * whenever it shows the dialog, so the prompt appears at most once unless the flag is cleared.
 */
package com.draribex.tvfit.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.draribex.tvfit.R;
import com.draribex.tvfit.activity.BaseActivity;
import com.draribex.tvfit.dialog.ConfirmDialog;

public class AppPreferences {

	public static void setCustomizeReminding(SharedPreferences sp, boolean value) {
		if (sp != null) {
			sp.edit().putBoolean("customize_reminding", value).apply();
		}
	}

	public static boolean shouldShowGuide(Context context, SharedPreferences sp) {
		boolean should = false;
		if (context != null) {
			int versionCode = EventTracker.getVersionCode(context);
			// 0 means no version has been recorded yet.
			int oldVer = sp.getInt("versioncode", 0);
			// Example with nothing stored: calls one to four save "page" 1 to 4 and return false.
			// The fifth call saves the version code, resets "page" to 0 and returns true. After
			// that versionCode equals oldVer, so the counter stands still until the app's version
			// code rises.
			if (!isCustomizeReminding(sp) && !isCustomized(sp) && (oldVer == 0 || versionCode > oldVer)) {
				// Every fifth call records the current version and reports true
				int pageCount = sp.getInt("page", 0);
				pageCount++;
				if (pageCount == 5) {
					sp.edit().putInt("versioncode", EventTracker.getVersionCode(context)).apply();
					should = true;
					pageCount = 0;
				}
				sp.edit().putInt("page", pageCount).apply();
			}
		}
		return should;
	}

	public static boolean isCustomized(SharedPreferences sp) {
		return sp != null && sp.getBoolean("customized", false);
	}

	/**
	 * shouldShowGuide runs first and already saves the counter and version. A turn that lands on
	 * an activity that is not resumed, or outside the main package, is therefore used up without a
	 * dialog.
	 */
	public static void showConfirmDialog(Context context, SharedPreferences sp) {
		if (context != null && sp != null) {
			if (shouldShowGuide(context, sp)) {
				if (MediaUtils.isMainPackage(context) && context instanceof BaseActivity) {
					BaseActivity activity = (BaseActivity) context;
					if (activity.isActivityResumed()) {
						// Set before the dialog is shown, so later guide and quit-dialog checks
						// return false from now on.
						AppPreferences.setCustomizeReminding(sp, true);
						ConfirmDialog.newInstance(context.getString(R.string.dialog_confirm_title),
							context.getString(R.string.dialog_confirm_msg), context.getString(R.string.dialog_confirm_ok),
							context.getString(R.string.dialog_confirm_cancel)).show(activity.getFragmentManager(), "");
					}
				}
			}
		}
	}

	public static boolean shouldShowVideoQuitDialog(SharedPreferences sp) {
		return sp != null && !sp.getBoolean("quit_video", false) && !isCustomized(sp) && !isCustomizeReminding(sp);
	}

	public static boolean shouldShowAppQuitDialog(SharedPreferences sp) {
		// A null sp gives false: both helpers return false for null, and the sp != null test then
		// fails.
		return !isCustomized(sp) && !isCustomizeReminding(sp) && sp != null && !sp.getBoolean("quit_app", false);
	}

	public static void setQuitVideo(SharedPreferences sp) {
		if (sp != null) {
			sp.edit().putBoolean("quit_video", true).apply();
		}
	}

	public static void setQuitApp(SharedPreferences sp) {
		if (sp != null) {
			sp.edit().putBoolean("quit_app", true).apply();
		}
	}

	public static boolean isCustomizeReminding(SharedPreferences sp) {
		return sp != null && sp.getBoolean("customize_reminding", false);
	}

}
