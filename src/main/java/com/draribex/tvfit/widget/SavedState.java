/*
 * Carries one saved int index along with the superclass view state through a Parcel. writeToParcel
 * writes the index after the parent's data, and the private constructor, reached through CREATOR,
 * reads it back in the same order.
 */
package com.draribex.tvfit.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SavedState extends View.BaseSavedState {
	int savedIndex;
	
	private SavedState(Parcel source){
		super(source);
		savedIndex = source.readInt();
	}

	public SavedState(Parcelable superState) {
		super(superState);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(savedIndex);
	}
	
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

		public SavedState createFromParcel(Parcel in) {
			return new SavedState(in);
		}

		public SavedState[] newArray(int size) {
			return new SavedState[size];
		}
	};
}
