/*
 * A Handler that keeps only a weak reference to the object it serves.
 */
package com.fenvara.playerv3;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler{
	
	public WeakReference reference;
	
	public WeakHandler(Object obj){
		this.reference=new WeakReference(obj);
	}
		

}
