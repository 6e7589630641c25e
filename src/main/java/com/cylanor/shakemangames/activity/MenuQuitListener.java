/*
 * Forwards a click on the quit button to the menu's quit dialog, using the MenuView passed in at
 * construction.
 */
package com.cylanor.shakemangames.activity;

import android.view.View;

/**
 * 退出按钮,显示退出对话框
 */
class MenuQuitListener implements View.OnClickListener {
    /**
     * Only opens the quit dialog; its buttons decide whether the app exits.
     */
    final MenuView menu;

    MenuQuitListener(MenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.showQuitDialog();
    }
}
