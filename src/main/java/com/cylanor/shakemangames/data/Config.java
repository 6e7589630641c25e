package com.cylanor.shakemangames.data;

/**
 * This flag is separate from MusicManager.musicEnabled, which is what play() checks.
 */
public class Config {
	// 是否播放音乐
	public static boolean playMusic = true;
}
