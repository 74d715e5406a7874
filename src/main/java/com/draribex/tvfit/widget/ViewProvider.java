/*
 * Creates the view for a given index inside a parent.
 */
package com.draribex.tvfit.widget;

import android.view.View;
import android.view.ViewGroup;

public interface ViewProvider {
	View createView(int index, ViewGroup parent);
}
