/*
 * Score screen that inflates its layout, looks up the score text view, then runs ScoreLoadTask on
 * a new thread. Both the task and ScoreHandler are built with this activity, which lets them reach
 * scoreText.
 */
package com.cylanor.shakemangames.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.cylanor.shakemangames.R;

public class ScoreActivity extends BaseActivity {
	TextView scoreText;
	Runnable scoreRunnable = new ScoreLoadTask(this);
	Handler scoreHandler = new ScoreHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_layout);
		scoreText = findViewById(R.id.tvScore);
		new Thread(scoreRunnable).start();
	}
}
