/*
 * Click handler that opens ScoreActivity. The MenuView it holds serves as the Intent's context and
 * as the activity that starts it.
 */
package com.cylanor.shakemangames.activity;

import android.content.Intent;
import android.view.View;

/**
 * 显示成绩按钮
 */
class MenuScoreListener implements View.OnClickListener {
    final MenuView menu;

    MenuScoreListener(MenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(menu, ScoreActivity.class);
        menu.startActivity(intent);
    }
}
