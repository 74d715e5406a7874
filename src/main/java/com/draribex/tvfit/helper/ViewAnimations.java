/*
 * Animates a view to 110 % scale over 120 ms, or back to 100 %.
 */
package com.draribex.tvfit.helper;

import android.view.View;

public class ViewAnimations {

	public static void scaleUp(View view) {
		view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(120);
	}

	public static void scaleDown(View view) {
		view.animate().scaleX(1f).scaleY(1f).setDuration(120);
	}

}
