/*
 * Background picker. A touch listener on the image feeds a GestureDetector, and each horizontal
 * fling steps selectedIndex forward or back through bgResIds, showing the new image with a slide
 * animation. The confirmed choice is kept in the static bgIndex, and onCreate starts from it. The
 * cancel and confirm buttons get listeners that hold this activity.
 */
package com.cylanor.shakemangames.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.cylanor.shakemangames.R;

public class SelectBgView extends Activity implements GestureDetector.OnGestureListener,
		View.OnTouchListener {
	private GestureDetector gestureDetector = new GestureDetector(this);
	private ImageView bgImage;
	private ImageButton cancelButton;
	private ImageButton confirmButton;
	/**
	 * Static, so the last confirmed background survives reopening this screen. Swiping moves
	 * selectedIndex, which stays inside the array; only confirm copies it here.
	 */
	public static int bgIndex = 0;
	/**
	 * Static, and reset from bgIndex in every onCreate.
	 */
	public static int selectedIndex;
	int[] bgResIds = { R.drawable.selectbg1, R.drawable.selectbg2,
			R.drawable.selectbg3, R.drawable.selectbg4 // 可以继续增加
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_select_bg);
		bgImage = this.findViewById(R.id.select_bg);
		// Taking the absolute value of the remainder keeps any stored index inside the array. For
		// example, bgIndex 6 gives 6 % 4 = 2, and -3 gives abs(-3) = 3.
		bgImage.setImageResource(bgResIds[Math.abs(bgIndex % bgResIds.length)]);
		bgImage.setOnTouchListener(this);
		selectedIndex = Math.abs(bgIndex % bgResIds.length);

		cancelButton = this.findViewById(R.id.ib_bg_cancel);
		cancelButton.setOnClickListener(new SelectBgCancelListener(this));

		confirmButton = this.findViewById(R.id.ib_bg_comfirm);
		confirmButton.setOnClickListener(new SelectBgConfirmListener(this));
	}


	@Override
	public boolean onDown(MotionEvent e) {

		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A leftward fling has negative velocityX and shows the next image, a rightward one shows
		// the previous, and zero velocity changes nothing.
		if (velocityX < 0) {
			this.nextBg(); // 下一张
		} else if (velocityX > 0) {
			this.previousBg(); // 上一张
		}
		// This logs the confirmed bgIndex, not selectedIndex, so the logged value stays the same
		// while the user swipes.
		Log.i("lgy", "" + bgIndex);
		return false;
	}
	public void previousBg() {
		// floorMod wraps below zero: from 0 with four images, floorMod(-1, 4) = 3, the last image.
		selectedIndex = Math.floorMod(selectedIndex - 1, bgResIds.length);
		bgImage.setImageResource(bgResIds[selectedIndex]);
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.view_push_right_in);
		bgImage.startAnimation(animation);
		Log.i("lgy", "index:" + bgIndex + ",math:"
				+ Math.abs(bgIndex % bgResIds.length));
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	public void nextBg() {
		// Wraps past the end: from 3, floorMod(4, 4) = 0, the first image.
		selectedIndex = Math.floorMod(selectedIndex + 1, bgResIds.length);
		bgImage.setImageResource(bgResIds[selectedIndex]);
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.view_push_left_in);
		bgImage.startAnimation(animation);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		gestureDetector.onTouchEvent(event);
		// Returning true claims the whole touch stream. The detector then receives the down, move
		// and up events it needs to recognise a fling.
		return true;
	}
}
