/*
 * Intro screen animated on its own thread. The constructor starts run, which calls update then
 * draw every 100 ms until onDetachedFromWindow clears running. In phase 0 it counts down while
 * drawing black, then phase 2 shows the bg2 background with a blinking prompt. A press in phase 0
 * skips to phase 2, and a press in phase 2 asks MainActivity.instance to open the menu.
 */
package com.cylanor.shakemangames.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cylanor.shakemangames.R;
import com.cylanor.shakemangames.activity.BaseActivity;
import com.cylanor.shakemangames.activity.MainActivity;

/**
 * 游戏引导画面
 */

public class IntroView extends SurfaceView implements Runnable {
    Paint paint = new Paint();
    Bitmap background;
    /**
     * Only 0 and 2 are handled; any other value draws plain black and stays unchanged.
     */
    int phase;
    int countdown;
    int frameCount;
    /**
     * Cleared on the UI thread and read by the loop thread, hence volatile.
     */
    volatile boolean running = true;

    public IntroView(Context context) {
        super(context);
        background = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg2);
        phase = 0;
        countdown = 20;

        // The loop starts from the constructor and stops when the view leaves its window. draw
        // does nothing while no canvas can be locked.
        new Thread(this).start();
    }

    public void draw() {
        SurfaceHolder holder = getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.BLACK);
            switch (phase) {
                case 2:
                    // The background is stretched to the size stored in BaseActivity rather than
                    // this view's own size.
                    canvas.drawBitmap(background, null, new RectF(0, 0, BaseActivity.screenWidth, BaseActivity.screenHeight), null);
                    // Blink: when frameCount mod 5 is 0 to 2 the text shows, and when it is 3 or 4
                    // it hides. At 100 ms ticks that is 300 ms on in every 500 ms.
                    if ((frameCount % 5) < 3) {
                        paint.setTextSize(40);
                        paint.setColor(Color.YELLOW);
                        canvas.drawText("触摸屏幕开始", getWidth() / 2 - 120, getHeight() - 60, paint);
                    }
                    break;
            }
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public void update() {
        switch (phase) {
            case 0:
                // Pre-decrement from 20 means the test first passes when countdown reaches -1, on
                // the 21st update, about 2.1 seconds in.
                if (--countdown < 0) {
                    phase = 2;
                }
                break;
            case 2:
                frameCount++;
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            switch (phase) {
                case 0:
                    phase = 2;
                    break;
                case 2:
                    MainActivity.instance.openMenu();
                    break;
            }
            return true;
        } else {
            // Only the press advances the phase; other actions go to the default handling.
            return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
    }

    @Override
    public void run() {
        while (running) {
            update();
            draw();

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
