/*
 * Contract for the paged tile adapters: item count, creating or reusing a view, binding an item to
 * it, updating a bound view in place, and releasing it when it leaves the page.
 */
package com.draribex.tvfit.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseListAdapter {
	
	public abstract int getCount();
	
	public abstract View getView(int position, ViewGroup parent, View convertView);
	
	public abstract void bindView(int position, View convertView);
	
	public abstract void refresh(int position, View convertView);
	
	public abstract void recycle(int position, View convertView);

}
