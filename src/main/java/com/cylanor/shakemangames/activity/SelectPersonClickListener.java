/*
 * Hero button handler that opens SelectPersonView above the menu without finishing it.
 */
package com.cylanor.shakemangames.activity;

import android.content.Intent;
import android.view.View;

class SelectPersonClickListener implements View.OnClickListener {
	final MenuView menu;

	SelectPersonClickListener(MenuView menu) {
		this.menu = menu;
	}

	public void onClick(View v) {

		Intent intent = new Intent(menu, SelectPersonView.class);
		menu.startActivity(intent);

	}
}
