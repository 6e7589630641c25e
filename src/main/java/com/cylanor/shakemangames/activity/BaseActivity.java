/*
 * Shared base for the fullscreen screens: onCreate drops the title bar, switches to fullscreen,
 * then records the display size in static fields that other code can read. Each subclass instance
 * overwrites these statics when it is created.
 */
package com.cylanor.shakemangames.activity;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public class BaseActivity extends Activity {
	public static float screenWidth;
	public static float screenHeight;
	public static RectF screenRect;

	public void measureScreen() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		screenRect = new RectF(0, 0, screenWidth, screenHeight);
	}

	public void setFullScreen() {
		// Window features must be requested before content is set, and subclasses call
		// setContentView only after super.onCreate returns.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullScreen();
		measureScreen();
	}
}
