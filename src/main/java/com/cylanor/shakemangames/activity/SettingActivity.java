/*
 * Settings screen with a sound toggle and a volume bar. The toggle's image mirrors
 * MusicManager.musicEnabled. The bar is sized to the device's music-stream maximum and starts at
 * MusicManager.volume. Both controls get listeners that hold this activity.
 */
package com.cylanor.shakemangames.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.cylanor.shakemangames.R;
import com.cylanor.shakemangames.data.MusicManager;

public class SettingActivity extends BaseActivity {
	ImageView soundButton;

	/**
	 * 声音控制栏
	 */
	SeekBar volumeBar;

	/**
	 * 音频管理器
	 */
	AudioManager audioManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// 获取系统音频管理器
		audioManager = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		// 设置界面
		setContentView(R.layout.option_layout);
		// 获取音乐开关按钮，并设置监听
		soundButton = this.findViewById(R.id.button_sound);
		soundButton.setOnClickListener(new SettingAudioToggleListener(this));
		// 设置背景图片，根据是否播放音乐
		if (MusicManager.musicEnabled) {
			soundButton.setImageResource(R.drawable.audio_on);
		} else {
			soundButton.setImageResource(R.drawable.audio_off);
		}
		// 获得音量栏
		volumeBar = this.findViewById(R.id.seekBar1);
		// Using the system maximum means every bar position is a valid music-stream volume level.
		volumeBar.setMax(audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		// If the saved volume is above the maximum, the seek bar clamps it to the top.
		volumeBar.setProgress(MusicManager.volume);
		// 给音量栏设置监听
		volumeBar.setOnSeekBarChangeListener(new SettingVolumeListener(this));

	}

}
