/*
 * Main menu screen. onCreate inflates the menu layout and gives each button its own listener
 * object, which holds this activity so it can start other screens or call back into it. Back and
 * Home both stop the music and open a quit confirmation dialog instead of leaving directly.
 */
package com.cylanor.shakemangames.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.cylanor.shakemangames.R;
import com.cylanor.shakemangames.data.MusicManager;

public class MenuView extends BaseActivity {
	ImageView startButton, optionButton, personButton, bgButton, quitButton,
			shareButton, scoreButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_layout);

		startButton = this.findViewById(R.id.button_start);
		startButton.setOnClickListener(new StartClickListener(this));

		optionButton = this.findViewById(R.id.button_option);
		optionButton.setOnClickListener(new OptionClickListener(this));

		personButton = this.findViewById(R.id.button_select_peson);
		personButton.setOnClickListener(new SelectPersonClickListener(this));

		bgButton = this.findViewById(R.id.button_select_bg);
		bgButton.setOnClickListener(new SelectBgClickListener(this));

		quitButton = this.findViewById(R.id.button_quit);
		quitButton.setOnClickListener(new MenuQuitListener(this));

		scoreButton = this.findViewById(R.id.button_score);
		scoreButton.setOnClickListener(new MenuScoreListener(this));

		shareButton = this.findViewById(R.id.share);
		shareButton.setOnClickListener(new MenuShareListener(this));

	}

	/**
	 * The positive slot holds the cancel label and the negative slot holds the confirm label. What
	 * each button does depends on the listener attached to it, not on the slot.
	 */
	public void showQuitDialog() {
		new AlertDialog.Builder(this)
				.setTitle("退出游戏")
				.setIcon(R.drawable.lxl)
				.setMessage("确定要退出游戏？")
				.setPositiveButton("取消", new MenuDialogCancelListener(this))
				.setNegativeButton("确定", new MenuExitConfirmListener(this))
				.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean flag = true;
		// Returning true consumes Back, so the system does not finish the activity on its own.
		// Leaving goes through the dialog instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Music stops as soon as the dialog opens, before the player answers it.
			MusicManager.stop();
			showQuitDialog();
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			MusicManager.stop();
			showQuitDialog();
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
