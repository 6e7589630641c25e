/*
 * Runnable that waits 100 ms and reads the top score through ScoreStore. It puts the score in arg1
 * of a Message from the activity's scoreHandler, so the text update runs on that handler's thread.
 */
package com.cylanor.shakemangames.activity;

import android.os.Message;

import com.cylanor.shakemangames.data.ScoreStore;

/**
 * Loads and displays the top score.
 * 读取最高分并显示
 */
class ScoreLoadTask implements Runnable {
    final ScoreActivity activity;

    ScoreLoadTask(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
            Message msg = activity.scoreHandler.obtainMessage();
            // Initialize, loadScore and getScore are called in that order, the same sequence
            // GameView uses on its game-over frame.
            ScoreStore.initialize(activity);
            ScoreStore.loadScore();
            msg.arg1 = ScoreStore.getScore();
            msg.sendToTarget();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
