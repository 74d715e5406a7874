/*
 * Base activity that loads the private "config" preferences in onCreate and tracks whether it sits
 * between onResume and onPause. It also shows the AppPreferences confirm dialog on every resume.
 */
package com.draribex.tvfit.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.draribex.tvfit.helper.AppPreferences;

public class BaseActivity extends Activity {

	protected boolean resumed;

	protected SharedPreferences prefs;

	public boolean isActivityResumed() {
		return resumed;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.prefs = super.getSharedPreferences("config", MODE_PRIVATE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;

		// prefs is assigned in onCreate, which runs before onResume, so it is set by the time the
		// dialog check runs.
		AppPreferences.showConfirmDialog(this, this.prefs);
	}
}
