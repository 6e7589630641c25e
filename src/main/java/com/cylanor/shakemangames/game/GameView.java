/*
 * Balance game drawn on a SurfaceView, in which a character bitmap swings around the bottom centre
 * and the round lasts while the angle stays inside ±90 degrees. surfaceCreated loads bitmaps
 * chosen by the static SelectBgView.bgIndex and SelectPersonView.personIndex, then starts a thread
 * whose run loop calls drawFrame and updateAngle about every 100 ms. surfaceDestroyed clears
 * running and joins that thread. Touches move the state from ready to playing and from over back
 * to ready. On the game-over frame, elapsed whole seconds are compared with ScoreStore and saved
 * when higher.
 */
package com.cylanor.shakemangames.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cylanor.shakemangames.R;
import com.cylanor.shakemangames.activity.GameActivity;
import com.cylanor.shakemangames.activity.SelectBgView;
import com.cylanor.shakemangames.activity.SelectPersonView;
import com.cylanor.shakemangames.data.Config;
import com.cylanor.shakemangames.data.ScoreStore;

import java.util.Random;

public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    private SurfaceHolder holder;
    private Thread thread;
    /**
     * Written on the UI thread in the surface callbacks and read by the render thread, hence
     * volatile.
     */
    private volatile boolean running;
    private Paint paint;
    /**
     * Holds the canvas locked in drawFrame; the finally block posts it only when it is not null.
     */
    private Canvas canvas;
    private int screenWidth;
    private int screenHeight;
    /**
     * These are compile-time constants, which lets them serve as switch case labels in drawFrame
     * and onTouchEvent.
     */
    private final int stateReady = 0; // 准备状态
    private final int statePlaying = 1; // 游戏进行状态
    private final int stateOver = 2; // 游戏结束
    private Bitmap personBitmap; //画当前选中的游戏人物
    private Bitmap gameOverBitmap; // 游戏结束的图片gameover
    private Bitmap backgroundBitmap; // 游戏背景
    /**
     * Degrees passed to Canvas.rotate. The round ends once a step leaves the open interval
     * -90..90.
     */
    private float angle; // 人物摇摆的角度
    private boolean swingRight; // 是否向右转动

    /**
     * Degrees added to or subtracted from angle per update. It is package-visible because
     * GameSensorListener increments it.
     */
    float speed = 1.0f; // 摇摆的速度
    Context context;

    /**
     * Written by GameSensorListener. updateAngle reads only sensorX.
     */
    float sensorX = 0, sensorY = 0;

    /**
     * Changed on the UI thread by onTouchEvent and on the render thread by updateAngle.
     */
    private int state; // 当前状态
    private Rect screenRect; // 屏幕矩形
    private SensorManager sensorManager;
    private Sensor sensor;
    private SensorEventListener sensorListener;
    /**
     * Round start in wall-clock milliseconds. elapsedTime is recomputed from it only on playing
     * frames, so it freezes at its last playing value once the state changes.
     */
    private long startTime; // 开始的时间
    private long elapsedTime; // 历经的时间

    public GameView(Context context) {
        super(context);

        this.context = context;
        holder = getHolder();
        // Registering the callback is what makes surfaceCreated start the render loop.
        holder.addCallback(this);
        paint = new Paint();
        /**
         *    a R G B 每个值占1个字节  a--透明度
         *    负数 最大的位置为1
         *    十六进制的 AARRGGBB
         */
        paint.setColor(0xFF000000);
        paint.setAntiAlias(true);
        setFocusable(true);

        // Tilt steering is registered only when Config.tiltEnabled is set. Without it, the swing
        // keeps the direction chosen in surfaceCreated. GameActivity.instance must already be set.
        if (Config.tiltEnabled) {
            // 注册传感器监听
            // 获取系统服务
            sensorManager = (SensorManager) GameActivity.instance.getSystemService(Context.SENSOR_SERVICE);
            // 返回加速度传感器
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorListener = new GameSensorListener(this);
            // 注册监听
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     *    更新人物摇摆的角度值
     */
    private void updateAngle() {
        // Only the playing state moves the character; in ready and over, angle stays as it is.
        if (state == statePlaying) {
            if (Config.tiltEnabled) {
                // 加速传感器
                if (sensorX > 1) {
                    swingRight = false;
                } else if (sensorX < -1) {
                    swingRight = true;
                }
            }

            // The bound is checked before the step, so angle can pass ±90 by one step. At 89.5
            // with speed 1.2 it becomes 90.7, and the next update switches to over.
            if ((angle > -90) && (angle < 90)) {
                if (swingRight) {
                    angle += speed;
                } else {
                    angle -= speed;
                }
            } else {
                state = stateOver;
            }
        }
    }

    // 绘制内容
    public void drawFrame() {
        try {
            // lockCanvas can return null when no surface is available, and then this frame draws
            // and posts nothing.
            canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.YELLOW);
                paint.setTextSize(50);
                // 绘制背景图片
                canvas.drawBitmap(backgroundBitmap, null, screenRect, paint);
                switch (state) {
                    /**
                     * 准备开始状态
                     */
                    case stateReady:
                        // The character is centred horizontally with its top edge at half the view
                        // height.
                        canvas.drawBitmap(personBitmap, getWidth() / 2 - personBitmap.getWidth() / 2, getHeight() / 2, paint);
                        canvas.drawText("准备开始", screenWidth / 2 - 100, screenHeight - 50, paint);
                        break;
                    /**
                     * 正在进行游戏状态
                     */
                    case statePlaying:
                        canvas.save();
                        // 旋转画布
                        canvas.rotate(angle, getWidth() / 2, getHeight());
                        canvas.drawBitmap(personBitmap, getWidth() / 2 - personBitmap.getWidth() / 2, getHeight() / 2, paint);
                        canvas.restore();
                        // Updated only here, so the time stops counting on the first frame after
                        // the state leaves playing.
                        elapsedTime = System.currentTimeMillis() - startTime;

                        canvas.drawText("耗时:" + (elapsedTime / 1000f) + "秒", 10, 100, paint);
                        break;
                    /**
                     * 游戏结束状态
                     */
                    case stateOver:
                        canvas.drawBitmap(gameOverBitmap, 0, 0, paint);
                        // elapsedTime is cast to int first and then divided by 1000 as an integer,
                        // so 12345 ms shows as 12.
                        canvas.drawText("分数:" + (int) elapsedTime / 1000 + "秒", 10, 50, paint);
                        // This runs on every game-over frame, about ten per second, until a touch
                        // leaves the state. Saving only on a strictly higher value keeps later
                        // frames from writing again.
                        ScoreStore.initialize(context);
                        ScoreStore.loadScore();
                        if (ScoreStore.getScore() < (int) elapsedTime / 1000) {
                            ScoreStore.saveScore((int) elapsedTime / 1000);
                        }
                        // 最高分
                        canvas.drawText("最高分" + ScoreStore.getScore(), screenWidth / 3, screenHeight / 2 + 50, paint);
                        Log.i("GameView", "最高分");
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            // Unlocking in finally posts the locked canvas even when drawing throws.
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action type is not checked, so every event of a gesture can advance the state. On
        // the game-over screen the down event returns to ready, and a following move or up event
        // then starts a new round.
        switch (state) {
            // 准备状态
            case stateReady:
                // Speed returns to 1 here, discarding the sensor increments gathered while in
                // ready.
                startTime = System.currentTimeMillis();
                state = statePlaying;
                speed = 1;
                break;
            // 游戏结束
            case stateOver:
                state = stateReady; //重新开始游戏
                // Only the angle is reset. Without tilt, swingRight keeps its last value, because
                // only surfaceCreated randomizes it.
                angle = 0;
                break;
            default:
                break;
        }
        return true;
    }

    // 运行游戏
    @Override
    public void run() {
        // 当surfaceView创建时,不停的绘制内容,绘制完成后线程休眠100毫秒
        //            背景    人      gameover
        while (running) {
            // This local shadows the round's startTime field and times only this iteration.
            long startTime = System.currentTimeMillis();
            drawFrame();         // 绘制图片

//          更新人物的摇摆角度
            updateAngle();
//          获取更新后的时间
            long endTime = System.currentTimeMillis();
//          如果绘制的时间没有超过100毫秒  则休眠差值的时间,保证每100毫秒都是不同的画面
            if (endTime - startTime < 100) {
                try {
                    Thread.sleep(100 - (endTime - startTime));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The size is captured once, because surfaceChanged does nothing with later size changes.
        screenWidth = getWidth();
        screenHeight = getHeight();
        // Every new surface starts in the ready state, so returning to this screen begins a fresh
        // round.
        state = stateReady; // 准备状态
        //加载背景图片
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
        // SelectBgView keeps bgIndex in 0..3, the confirmed background.
        switch (Math.abs(SelectBgView.bgIndex % 4)) {
            case 0:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.selectbg1);
                break;
            case 1:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.selectbg2);
                break;
            case 2:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.selectbg3);
                break;
            case 3:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.selectbg4);
                break;
            default:
                personBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lxl);
                break;
        }
        personBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lxl);
        // The same reduction over five characters; personIndex 7 gives 2, the tobe bitmap.
        switch (Math.abs(SelectPersonView.personIndex % 5)) {
            case 0:
                personBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lxl);
                break;
            case 1:
                personBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.master);
                break;
            case 2:
                personBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tobe);
                break;
            case 3:
                personBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.garu);
                break;
            case 4:
                personBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pucca);
                break;
            default:
                personBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lxl);
                break;
        }
//        游戏结束
        gameOverBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gameovera);

        angle = 0;
        swingRight = true;

        // 随机决定初始摇摆方向
        swingRight = new Random().nextBoolean();

        // Used as the destination rectangle that stretches the background over the whole view.
        screenRect = new Rect(0, 0, screenWidth, screenHeight);
        running = true; // 开启绘制
        // Each surface gets a new thread. surfaceDestroyed joins the previous one before the next
        // surface is created.
        thread = new Thread(this);
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Waiting for the thread to end keeps it from drawing beside the next surface's thread.
        running = false; // 停止绘制
        try {
            // The UI thread blocks here until the loop finishes its current iteration, including a
            // sleep of up to 100 ms.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view leaves its window when the game screen is destroyed: tilt steering stops here.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }
}
