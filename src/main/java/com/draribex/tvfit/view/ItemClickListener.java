package com.draribex.tvfit.view;

import android.view.View;

/**
 * Receives the key view clicked on the keyboard.
 */
public interface ItemClickListener {
	void onclick(View v);
}
