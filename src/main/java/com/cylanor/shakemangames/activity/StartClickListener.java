/*
 * Start button handler that launches GameActivity and finishes the menu, so the menu is not left
 * on the back stack during play.
 */
package com.cylanor.shakemangames.activity;

import android.content.Intent;
import android.view.View;

class StartClickListener implements View.OnClickListener // 开始按钮的监听器
{
	final MenuView menu;

	StartClickListener(MenuView menu) {
		this.menu = menu;
	}

	public void onClick(View v) {
		Intent intent = new Intent(menu, GameActivity.class);
		menu.startActivity(intent);
		menu.finish();

	}
}
