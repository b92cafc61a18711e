/*
 * Main menu wiring three controls to start the incoming voice call screen, the incoming video call
 * screen and the scheduled call screen. Each Intent is built once in onCreate and handed to
 * openOnClick, so every tap of a control starts the same Intent object.
 */
package com.melmevex.clown.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melmevex.clown.R;
import com.melmevex.clown.WaitingCall.ActivityWaitCall;
import com.melmevex.clown.WaitingCall.ActivityWaitVideo;

/**
 * Main screen: one control each for the incoming voice call, the incoming video call and the
 * scheduled call.
 */
public class ActivityMain extends Activity {

    /**
     * The Intent is captured by the listener, so nothing about it is recomputed per click.
     */
    public final void openOnClick(View control, final Intent intent) {
        control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Position 0 travels on to the answered call, and ActivityAcceptCall fills in a contact
        // only for 0.
        openOnClick(findViewById(R.id.voice_call), new Intent(getApplicationContext(), ActivityWaitCall.class)
                .putExtra(ActivityWaitCall.positionExtra, 0));
        openOnClick(findViewById(R.id.video_call), new Intent(getApplicationContext(), ActivityWaitVideo.class));
        openOnClick(findViewById(R.id.scheduled_call), new Intent(getApplicationContext(), ActivityScheld.class));
    }
}
