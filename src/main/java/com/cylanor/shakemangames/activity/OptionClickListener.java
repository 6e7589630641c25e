/*
 * Options button handler that opens SettingActivity on top of the menu and leaves the menu running
 * underneath.
 */
package com.cylanor.shakemangames.activity;

import android.content.Intent;
import android.view.View;

class OptionClickListener implements View.OnClickListener // 设置按钮的监听器
{
	final MenuView menu;

	OptionClickListener(MenuView menu) {
		this.menu = menu;
	}

	public void onClick(View v) {
		Intent intent = new Intent(menu, SettingActivity.class);
		menu.startActivity(intent);

	}

}
