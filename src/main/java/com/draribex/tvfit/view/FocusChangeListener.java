package com.draribex.tvfit.view;

import android.view.View;

/**
 * Told when a view gains or loses focus.
 */
public interface FocusChangeListener {
	/**
	 * Same arguments as View.OnFocusChangeListener, view first.
	 */
	void onFocusChange(View view, boolean gainFocus);
}
