package com.cylanor.shakemangames.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the request to update the displayed score.
 * 显示最高分
 */
class ScoreHandler extends Handler {
    final ScoreActivity activity;

    ScoreHandler(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // arg1 holds the top score that ScoreLoadTask read from ScoreStore.
        activity.scoreText.setText(String.valueOf(message.arg1));
    }
}
