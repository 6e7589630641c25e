/*
 * Runs a whole game from the menu: starts GameActivity with a chosen hero and background, and
 * plays two rounds driven by taps and fake accelerometer events. It reads the drawn frame text,
 * the private swing angle and the stored best score. Ending with Back, it checks that the menu is
 * started again, the music stops and the sensor listener is unregistered.
 */
package com.cylanor.shakemangames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.cylanor.shakemangames.CanvasSurfaceShadow.CanvasHolder;
import com.cylanor.shakemangames.HostTest;
import com.cylanor.shakemangames.R;
import com.cylanor.shakemangames.data.ScoreStore;
import com.cylanor.shakemangames.game.GameView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;

/**
 * Plays rounds from the menu's Start button. The device's parts come from the test: the
 * accelerometer is a ShadowSensorManager sensor fed with SensorEvents, the surface holder
 * (CanvasSurfaceShadow) hands out a Canvas, and surfaceCreated is called as Android would.
 */
public class GameTest extends HostTest {
    /**
     * A shadow accelerometer that must be added to the SensorManager before the game starts, so
     * the game has a sensor to register with.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    @Test
    public void playsRoundsAndKeepsTheBestScore() throws Exception {
        MenuView menu = Robolectric.setupActivity(MenuView.class);
        SensorManager sensors = (SensorManager) menu.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);
        // Index 4 and 3 are expected to select pucca and selectbg4, which the first frame's
        // description is checked for.
        SelectPersonView.personIndex = 4;
        SelectBgView.bgIndex = 3;
        menu.findViewById(R.id.button_start).performClick();
        assertTrue(menu.isFinishing());
        // The menu only records the intent, so the test builds GameActivity from it itself.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        GameActivity game = controller.get();
        assertTrue(players.get(0).isPlaying() && players.get(0).isLooping());

        GameView view = (GameView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        CanvasHolder holder = (CanvasHolder) view.getHolder();
        // Called by hand because the shadow surface never reports its creation; the game's drawing
        // starts from here.
        view.surfaceCreated(holder);
        holder.awaitText("准备开始");
        String ready = shadowOf(holder.posted).getDescription();
        assertTrue(ready, ready.contains("drawable/selectbg4") && ready.contains("drawable/pucca"));

        // Round one: tilted left (x < -1) the hero swings right; it lasts over a second.
        long start = System.currentTimeMillis();
        tap(view);
        // Sleeping 1.2 s before tilting guarantees at least one whole second, so the score is 1 or
        // more.
        Thread.sleep(1200);
        tilt(sensors, -5f);
        String over = holder.awaitText("分数:");
        long longest = System.currentTimeMillis() - start;
        // The regex pulls the digits between 分数: and 秒; (?s) lets . cross the newlines that
        // frameText puts between texts.
        int score = Integer.parseInt(over.replaceAll("(?s).*分数:(\\d+)秒.*", "$1"));
        // The score cannot exceed the whole seconds that passed from the tap to game over; for
        // example, 1450 ms allows only 1.
        assertTrue(score + " s in " + longest + " ms", score >= 1 && score <= longest / 1000);
        assertTrue(angle(view) >= 90);
        holder.awaitText("最高分" + score);
        // Reloads from storage, so the check covers the saved best and not just the drawn one.
        ScoreStore.loadScore();
        assertEquals(score, ScoreStore.getScore());

        // A tap makes it ready; round two, tilted right, ends at once and keeps the higher best.
        tap(view);
        // The first tap after game over only returns to the ready screen, and a second tap starts
        // the round.
        holder.awaitText("准备开始");
        tap(view);
        tilt(sensors, 5f);
        // Tilting right at once ends the round with 0 seconds, which is lower, so the best stays
        // at the first round's score.
        over = holder.awaitText("分数:0秒");
        assertTrue(over, over.contains("最高分" + score));
        assertTrue(angle(view) <= -90);
        ScoreStore.loadScore();
        assertEquals(score, ScoreStore.getScore());

        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(MenuView.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
        // Pausing and destroying the surface is what must stop the looping music from the first
        // player.
        controller.pause();
        view.surfaceDestroyed(holder);
        assertFalse(players.get(0).isPlaying());
        controller.stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    private static void tap(GameView view) {
        // A single ACTION_DOWN at (10,10) counts as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    /** Enough events to speed the swing past ±90 within a frame. */
    private void tilt(SensorManager sensors, float x) {
        // 4000 identical readings are meant to push the swing past ±90 before the next frame.
        for (int i = 0; i < 4000; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {x, 0, 9.8f}).build());
        }
    }

    /**
     * Reads the private angle field by reflection; renaming the field breaks this test.
     */
    private static float angle(GameView view) throws Exception {
        Field angle = GameView.class.getDeclaredField("angle");
        angle.setAccessible(true);
        return angle.getFloat(view);
    }
}
