/*
 * Replaces SurfaceView's holder under Robolectric so the game and intro views can lock and post
 * real Canvas objects. Tests then read the text drawn on the last posted frame, polling until the
 * text they expect appears. Each shadowed SurfaceView owns one CanvasHolder. posted is volatile
 * because the views' drawing threads write it while the test thread reads it.
 */
package com.cylanor.shakemangames;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stands in for the device's surface. Robolectric's SurfaceView holder hands out no Canvas, so this
 * one draws each frame on a new Bitmap and keeps the last frame posted, for the tests to read.
 */
@Implements(SurfaceView.class)
public class CanvasSurfaceShadow extends ShadowSurfaceView {
    private final CanvasHolder holder = new CanvasHolder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    public static class CanvasHolder extends FakeSurfaceHolder {
        public volatile Canvas posted;

        @Override
        public Canvas lockCanvas() {
            // A fresh 480x800 bitmap on every lock means each frame starts empty, so frameText
            // reports only the text drawn in that one frame.
            return new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            posted = canvas;
        }

        /** The text of the last frame posted, one drawText a line. */
        public String frameText() {
            // The frame is read once into a local so that a post from the drawing thread during
            // the loop cannot switch frames mid-read. Before the first post it is null, and the
            // result is an empty string.
            Canvas frame = posted;
            StringBuilder text = new StringBuilder();
            for (int i = 0; frame != null && i < shadowOf(frame).getTextHistoryCount(); i++) {
                text.append(shadowOf(frame).getDrawnTextEvent(i).text).append('\n');
            }
            return text.toString();
        }

        /** Waits up to five seconds for a frame whose text holds part, and returns that text. */
        public String awaitText(String part) throws InterruptedException {
            // 500 tries with a 10 ms sleep give the five-second bound, and the frame is read again
            // on each try.
            for (int i = 0; i < 500; i++) {
                String text = frameText();
                if (text.contains(part)) {
                    return text;
                }
                Thread.sleep(10);
            }
            throw new AssertionError("no frame showed " + part + "; last: " + frameText());
        }
    }
}
