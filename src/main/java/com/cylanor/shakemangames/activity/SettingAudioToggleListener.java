/*
 * Toggles background music from the settings screen, branching on the static
 * MusicManager.musicEnabled flag. Turning off stops playback and shows the audio_off icon. Turning
 * on plays the storyofus track, with the settings activity as context and true as third argument,
 * and shows audio_on.
 */
package com.cylanor.shakemangames.activity;

import android.view.View;

import com.cylanor.shakemangames.R;
import com.cylanor.shakemangames.data.MusicManager;

class SettingAudioToggleListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    SettingAudioToggleListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    /**
     * 音乐开关按钮
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (MusicManager.musicEnabled) {
            /**
             * 切换到关状态
             */
            MusicManager.musicEnabled = false;
            MusicManager.stop();
            settingActivity.soundButton.setImageResource(R.drawable.audio_off);
            // In both branches musicEnabled is changed before saveSettings is called, and the
            // current volume is passed along unchanged.
            MusicManager.saveSettings(MusicManager.volume);
        } else {
            /**
             * 切换到开状态
             */
            MusicManager.musicEnabled = true;
            MusicManager.play(settingActivity, R.raw.storyofus, true);
            settingActivity.soundButton.setImageResource(R.drawable.audio_on);
            MusicManager.saveSettings(MusicManager.volume);
        }
    }
}
