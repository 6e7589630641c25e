/*
 * Background button handler that opens SelectBgView above the menu without finishing it.
 */
package com.cylanor.shakemangames.activity;

import android.content.Intent;
import android.view.View;

class SelectBgClickListener implements View.OnClickListener {
	final MenuView menu;

	SelectBgClickListener(MenuView menu) {
		this.menu = menu;
	}

	public void onClick(View v) {

		Intent intent = new Intent(menu, SelectBgView.class);
		menu.startActivity(intent);
	}
}
