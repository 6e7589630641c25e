package com.cylanor.shakemangames.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cylanor.shakemangames.R;
import com.cylanor.shakemangames.data.MusicManager;
import com.cylanor.shakemangames.game.GameView;

public class GameActivity extends BaseActivity {
	public static GameActivity instance = null;

	GameView gameView;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The first play() call also fixes MusicManager's context to this activity.
		MusicManager.play(this, R.raw.storyofus, true);

		instance = this;
		gameView = new GameView(this);
		this.setContentView(gameView);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean flag = true;

		// Back and Home both reopen the menu and finish this screen. Returning true consumes the
		// key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(GameActivity.this, MenuView.class));
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			startActivity(new Intent(GameActivity.this, MenuView.class));
			finish();
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// After onCreate's call this does nothing; after a pause it starts the music again.
		MusicManager.play(this, R.raw.storyofus, true);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// stop() keeps the player, so onResume's play() can restart the same track.
		MusicManager.stop();
	}
}
