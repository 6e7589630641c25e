/*
 * Launch screen that shows an IntroView and provides openMenu(), which starts the menu and
 * finishes this activity so Back does not return here.
 */
package com.cylanor.shakemangames.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cylanor.shakemangames.game.IntroView;

public class MainActivity extends BaseActivity {
	public static MainActivity instance = null;
	IntroView contentView;

	public void openMenu() {
		Intent intent = new Intent(MainActivity.this, MenuView.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Static handle to the most recently created instance.
		instance = this;

		contentView = new IntroView(this);
		setContentView(contentView);
	}

}
