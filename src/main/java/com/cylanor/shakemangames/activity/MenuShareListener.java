/*
 * Builds a plain-text send intent that carries the stored best score, and starts it from the menu
 * through a system chooser.
 */
package com.cylanor.shakemangames.activity;

import android.content.Intent;
import android.view.View;

import com.cylanor.shakemangames.data.ScoreStore;

/**
 * 分享最高分
 */
class MenuShareListener implements View.OnClickListener {
    final MenuView menu;

    MenuShareListener(MenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        // The best score is read from ScoreStore the way ScoreLoadTask reads it.
        ScoreStore.initialize(menu);
        ScoreStore.loadScore();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "我的最高分:" + ScoreStore.getScore() + "秒");
        // createChooser wraps the send intent in an ACTION_CHOOSER intent, and MenuTest checks for
        // that action, so the user picks the target app on each share.
        menu.startActivity(Intent.createChooser(intent, "分享"));
    }
}
