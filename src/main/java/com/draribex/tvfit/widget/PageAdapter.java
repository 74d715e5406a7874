/*
 * Supplies the count and the views for BasePageLayout; getView receives the existing child for
 * reuse, or null past the end.
 */
package com.draribex.tvfit.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PageAdapter {

	public abstract int getCount();

	public abstract View getView(int index, ViewGroup parent, View view);

	public abstract void bindView(int index, View view);

	public abstract void updateView(int index, View view);

}
