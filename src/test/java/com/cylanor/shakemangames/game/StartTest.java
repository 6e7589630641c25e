/*
 * Launches the app the way Android does, from the manifest's launcher intent. It then steps
 * through the intro view's phases with taps and checks that the prompt text blinks. It checks that
 * the finished intro stops drawing, then opens the activity the intro starts and prints the
 * resource names of its layout's children. The println lines describe each step for someone
 * reading the test output.
 */
package com.cylanor.shakemangames.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.cylanor.shakemangames.CanvasSurfaceShadow.CanvasHolder;
import com.cylanor.shakemangames.HostTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command: launches the manifest's launcher activity as Android does and prints what
 * each step shows. The surface holder that hands out a Canvas is the test's (CanvasSurfaceShadow).
 */
public class StartTest extends HostTest {

    @Test
    public void introThenMenu() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The activity class is found through the package manager, so the test follows whatever
        // the manifest names as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup();
        Activity main = controller.get();
        IntroView intro = (IntroView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        CanvasHolder holder = (CanvasHolder) intro.getHolder();
        // Phase 0 is the counting-down black screen; phase 2 is the blinking prompt a tap jumps
        // to.
        assertEquals(0, intro.phase);
        System.out.println(main.getClass().getSimpleName() + ": intro, a black screen counting down, "
                + intro.countdown + " frames left");

        tap(intro);
        assertEquals(2, intro.phase);
        // After the prompt appears, the test waits up to one second (100 × 10 ms) for a frame with
        // no text, which proves the prompt blinks.
        String prompt = holder.awaitText("触摸屏幕开始");
        // The prompt blinks: a frame without it follows within a second.
        for (int i = 0; i < 100 && !holder.frameText().isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals("", holder.frameText());
        System.out.println("tap in the countdown: prompt [" + prompt.trim() + "], blinking");

        tap(intro);
        assertTrue(main.isFinishing());
        // Once the finished intro is destroyed, its thread draws no more frames.
        controller.pause().stop().destroy();
        // The 150 ms wait lets a frame already being drawn finish; an unchanged posted canvas 300
        // ms later means no further frames were drawn.
        Thread.sleep(150);
        Canvas last = holder.posted;
        Thread.sleep(300);
        assertSame(last, holder.posted);
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity menu = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        StringBuilder buttons = new StringBuilder();
        // The menu's root layout is the content view's first child, and each child's id is turned
        // into its resource entry name for the printout.
        ViewGroup layout = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            buttons.append(' ').append(menu.getResources().getResourceEntryName(layout.getChildAt(i).getId()));
        }
        assertEquals("MenuView", menu.getClass().getSimpleName());
        System.out.println("tap at the prompt: intro finished, " + menu.getClass().getSimpleName()
                + " shows" + buttons);
    }

    /**
     * A single ACTION_DOWN at (10,10) is enough to advance the intro.
     */
    private static void tap(IntroView intro) {
        intro.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }
}
