/*
 * Accelerometer callback feeding GameView. It stores the x and y readings in sensorX and sensorY
 * and raises speed by 0.03 on each event.
 */
package com.cylanor.shakemangames.game;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class GameSensorListener implements SensorEventListener {
    final GameView gameView;

    GameSensorListener(GameView gameView) {
        this.gameView = gameView;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        gameView.sensorX = event.values[0];
        gameView.sensorY = event.values[1];

        // Speed grows per sensor event, not per unit of time, so its rate follows the event rate.
        // A touch in the ready state puts it back to 1.
        gameView.speed += 0.03;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
