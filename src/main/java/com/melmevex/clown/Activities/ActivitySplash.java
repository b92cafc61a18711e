/*
 * Shows a splash layout, then a background thread waits about two seconds in steps of
 * TimerLabels.splashStepMillis before opening the main screen and finishing this one.
 */
package com.melmevex.clown.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melmevex.clown.R;

import settings.TimerLabels;

public class ActivitySplash extends Activity {
    public boolean running = true;

    public void startSplashTimer() {
        Thread splashTimerThread = new Thread() {
            @Override
            public void run() {
                int waitedTime = 0;

                try {
                    // Stops once 2000 ms have been counted or running turns false; with a 500 ms
                    // step that is four sleeps.
                    while (running && (waitedTime < 2000)) {
                        sleep(TimerLabels.splashStepMillis);
                        if (running) {
                            waitedTime += TimerLabels.splashStepMillis;
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupted wait simply ends the splash early.
                }
                // Runs after the loop or an interruption alike, so the main screen opens in both
                // cases.
                Intent intent = new Intent(getApplicationContext(), ActivityMain.class);
                startActivity(intent);
                finish();
            }
        };
        splashTimerThread.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startSplashTimer();
    }
}
