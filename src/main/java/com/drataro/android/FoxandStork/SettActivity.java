/*
 * Shows the setting layout only, with no state or listeners of its own.
 */
package com.drataro.android.FoxandStork;

import android.app.Activity;
import android.os.Bundle;

public class SettActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
	}
}
