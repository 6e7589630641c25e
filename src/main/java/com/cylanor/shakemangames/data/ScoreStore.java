/*
 * Keeps one int score in memory and mirrors it to a private file as a single DataOutputStream int.
 * initialize() stores the first context it receives and loads the file once; later calls are
 * ignored. saveScore writes only the file and leaves the in-memory score as it was. getScore()
 * therefore returns the loaded value until loadScore() runs again.
 */
package com.cylanor.shakemangames.data;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScoreStore {

	private static int score = 0;

	static Context context;

	public static int getScore() {
		return score;
	}

	/**
	 * The parameter hides the field, so only the argument is written and the field stays
	 * unchanged.
	 */
	public static void saveScore(int score) {
		FileOutputStream fos = null;
		DataOutputStream dos = null;
		// Before initialize() has stored a context, this writes nothing.
		if (context != null) {
			try {
				// MODE_PRIVATE replaces the file's contents, so it always holds just the latest
				// int.
				fos = context.openFileOutput("scoretext.txt", Context.MODE_PRIVATE);
				dos = new DataOutputStream(fos);
				dos.writeInt(score);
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

	public static void initialize(Context context) {
		Log.i("aaa", "aaaaa");
		if (ScoreStore.context == null) {
			ScoreStore.context = context;
			loadScore();
		}
	}

	public static void loadScore() {
		FileInputStream fis = null;
		DataInputStream dis = null;
		try {
			// If the file does not exist, score keeps its current value, which is 0 on a first
			// run.
			if (context.getFileStreamPath("scoretext.txt").exists()) {
				fis = context.openFileInput("scoretext.txt");
				dis = new DataInputStream(fis);
				score = dis.readInt();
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
