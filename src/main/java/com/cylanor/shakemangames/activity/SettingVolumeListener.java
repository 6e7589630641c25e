/*
 * Seek bar listener that applies every progress change to the music stream volume through the
 * activity's AudioManager. It also mirrors the value in MusicManager.volume and saves it.
 */
package com.cylanor.shakemangames.activity;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.cylanor.shakemangames.data.MusicManager;

/**
 * 调整音量
 */
class SettingVolumeListener implements SeekBar.OnSeekBarChangeListener {
    final SettingActivity settingActivity;

    SettingVolumeListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used directly as the stream volume index, and flags 0 shows no system volume
        // UI. The bar's maximum therefore has to fit the stream's index range.
        settingActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        MusicManager.volume = progress;
        // The fromUser flag is ignored, so programmatic changes are saved immediately too.
        MusicManager.saveSettings(MusicManager.volume);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
