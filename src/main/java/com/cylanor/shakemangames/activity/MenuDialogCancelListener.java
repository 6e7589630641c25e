package com.cylanor.shakemangames.activity;

import android.content.DialogInterface;

/**
 * Handles Cancel button click on menu's popup dialog.
 * 选择退出时点击取消
 */
class MenuDialogCancelListener implements DialogInterface.OnClickListener {
    final MenuView menu;

    MenuDialogCancelListener(MenuView menu) {
        this.menu = menu;
    }

    /**
     * Left empty so the dialog just closes and the menu stays open.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //Do nothing.不处理
    }
}
