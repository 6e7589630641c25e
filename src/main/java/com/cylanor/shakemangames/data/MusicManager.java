package com.cylanor.shakemangames.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static-only holder for one shared MediaPlayer. It stays inert until the first play() call
 * supplies a context.
 */
public class MusicManager {
	static MediaPlayer player;
	static Context context;
	static AudioManager audioManager;

	// 音乐播放状态
	public static boolean musicEnabled = true;

	/**
	 * 当前音量
	 */
	public static int volume;
	/**
	 * 记录当前播放的音乐资源id，每次切换音乐时判断若是同一音乐，则不做播放
	 */
	static int currentResId = -1;

	/**
	 * Stops the player but keeps it, so a later play() sees !isPlaying() and rebuilds it, even for
	 * the same resId.
	 */
	public static void stop() {
		if (player != null) {
			player.stop();
		}
	}

	@SuppressLint("UseSparseArrays")
	private static void onMusicStarted() {
	}

	/**
	 * Writes the boolean first, then the int, in the order loadSettings() reads them. MODE_PRIVATE
	 * overwrites the file. It does nothing before play() has stored a context.
	 */
	public static void saveSettings(int vol) {
		FileOutputStream fos = null;
		DataOutputStream dos = null;
		if (context != null) {
			try {
				fos = context.openFileOutput("music.and1", Context.MODE_PRIVATE);
				dos = new DataOutputStream(fos);
				dos.writeBoolean(musicEnabled);
				dos.writeInt(vol);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					dos.close();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 播放音乐的方法
	 * 
	 * @param context
	 *            播放音乐的上下文
	 * @param resId
	 *            要播放的音乐的R资源id
	 * @param looping
	 *            是否循环播放
	 */
	public static void play(Context context, int resId, boolean looping) {
		// On the first call currentResId is -1, so the check below short-circuits before it
		// reaches the still-null player. A resId of -1 would break that.
		Log.i("aaa", "aaaaa");
		// 判断是否是第一次进来，若是，获取上下文，获取当前音量
		if (MusicManager.context == null) {
			MusicManager.context = context;
			loadSettings();
			// 获取系统AudioManager
			audioManager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
			// 设置音量
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

		}
		// 如果音乐已经开启，则进下面的方法
		if (musicEnabled && (currentResId != resId || !player.isPlaying())) {
			// 设置当前正在播放的音乐
			MusicManager.currentResId = resId;
			// 如果媒体播放器不为空，则停止并重置
			if (player != null) // 先停止，再重置
			{
				// The player is stopped, reset, released and dropped so that a new one from
				// MediaPlayer.create() takes its place.
				if (player.isPlaying())
					player.stop();
				player.reset();
				player.release();
				player = null;
			}
			/*
			 * 用媒体播放器创建player ：resId 播放资源ID context 上下文
			 */
			player = MediaPlayer.create(context, resId);
			// 设置是否循环播放
			player.setLooping(looping);
			// 开始播放
			player.start();
			onMusicStarted();
		}
	}

	/*
	 * Read saved settings
	 */
	public static void loadSettings() {
		// Needs context to be set. A missing file keeps the defaults: musicEnabled true, volume 0.
		FileInputStream fis = null;
		DataInputStream dis = null;
		try {
			if (context.getFileStreamPath("music.and1").exists()) {
				fis = context.openFileInput("music.and1");
				dis = new DataInputStream(fis);
				musicEnabled = dis.readBoolean();
				volume = dis.readInt();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
