/*
 * Hero picker. A touch listener on the image feeds a GestureDetector, and each horizontal fling
 * moves selectedIndex through personResIds with a slide animation. The confirmed hero is kept in
 * the static personIndex, which onCreate reads to choose the first image. The cancel and confirm
 * buttons get listeners that hold this activity.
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

public class SelectPersonView extends Activity implements GestureDetector.OnGestureListener,
		View.OnTouchListener {
	private GestureDetector gestureDetector = new GestureDetector(this);
	private ImageView personImage;
	private ImageButton cancelButton;
	private ImageButton confirmButton;
	/**
	 * Static, so the confirmed hero persists across visits. Swiping moves selectedIndex, which
	 * stays inside the array; only confirm copies it here.
	 */
	public static int personIndex = 0;
	/**
	 * Static, and reset from personIndex in every onCreate.
	 */
	public static int selectedIndex;
	int[] personResIds = { R.drawable.lxl, R.drawable.master, R.drawable.tobe,
			R.drawable.garu, R.drawable.pucca // 可以继续增加
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_select_hero);
		personImage = this.findViewById(R.id.select_hero);
		// The absolute value of the remainder keeps the shown image inside the array: personIndex
		// 7 gives 7 % 5 = 2.
		personImage
				.setImageResource(personResIds[Math.abs(personIndex
						% personResIds.length)]);
		personImage.setOnTouchListener(this);
		// This copies personIndex without reducing it. The first swipe's floorMod brings any
		// out-of-range value back into the array; for example, 7 followed by next gives
		// floorMod(8, 5) = 3.
		selectedIndex = personIndex;

		cancelButton = this.findViewById(R.id.ib_hero_cancel);
		cancelButton.setOnClickListener(new SelectPersonCancelListener(this));

		confirmButton = this.findViewById(R.id.ib_hero_comfirm);
		confirmButton.setOnClickListener(new SelectPersonConfirmListener(this));
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		// Negative velocityX, a leftward fling, shows the next hero; positive shows the previous
		// one; zero does nothing.
		if (velocityX < 0) {
			this.nextPerson(); // 下一张
		} else if (velocityX > 0) {
			this.previousPerson(); // 上一张
		}
		// This logs the confirmed personIndex, not the index currently being browsed.
		Log.i("lgy", "" + personIndex);
		return false;
	}

	public void nextPerson() {
		// From the last hero, floorMod(5, 5) = 0 wraps back to the first.
		selectedIndex = Math.floorMod(selectedIndex + 1, personResIds.length);
		personImage.setImageResource(personResIds[selectedIndex]);
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.view_push_left_in);
		personImage.startAnimation(animation);
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	public void previousPerson() {
		// From the first hero, floorMod(-1, 5) = 4 wraps to the last.
		selectedIndex = Math.floorMod(selectedIndex - 1, personResIds.length);
		personImage.setImageResource(personResIds[selectedIndex]);
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.view_push_right_in);
		personImage.startAnimation(animation);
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
		// Returning true keeps every touch event flowing to this view, so the detector can see
		// complete fling gestures.
		return true;
	}
}
