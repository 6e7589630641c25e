/*
 * Confirm action of the menu's exit dialog. It stops background music through MusicManager, then
 * finishes the MenuView activity it was built with.
 */
package com.cylanor.shakemangames.activity;

import android.content.DialogInterface;

import com.cylanor.shakemangames.data.MusicManager;

/**
 * Handles Confirm button click on menu's popup dialog.
 * 选择退出时点击确认,退出应用程序
 */
class MenuExitConfirmListener implements DialogInterface.OnClickListener {
    final MenuView menu;

    MenuExitConfirmListener(MenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MusicManager.stop();
        menu.finish();
    }
}
