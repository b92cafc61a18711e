/*
 * Shows the answered-call screen: it reads a contact position from the launching intent, fills the
 * contact views only when that position is 0, and on the end-call button closes itself and hands
 * itself to the application's onCallEnded.
 */
package com.melmevex.clown.AcceptsCall;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmevex.clown.Applications.MyApplication1;
import com.melmevex.clown.R;

/**
 * Answered voice call. It shows the contact at the position it is given, as ActivityWaitCall does.
 */
public class ActivityAcceptCall extends Activity {

    /**
     * Intent extra key for the position; launchers must use this same key.
     */
    public static String positionExtra = "ContactPosition";
    public int position;

    public MyApplication1 app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accept_call);
        // The cast requires the manifest's application class to be MyApplication1, or it throws
        // ClassCastException here.
        app = (MyApplication1) getApplicationContext();
        // A missing extra falls back to 0, so the contact is still shown.
        position = getIntent().getIntExtra(positionExtra, 0);

        // Only position 0 maps to a contact.
        if (position == 0) {
            ((ImageView) findViewById(R.id.img_hero_1)).setImageResource(R.drawable.famous1);
            ((TextView) findViewById(R.id.name_hero_1)).setText(R.string.contact_name);
            ((TextView) findViewById(R.id.num_hero_1)).setText(R.string.contact_number);
        }

        findViewById(R.id.end_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules the close, so this activity is still live when passed to
                // onCallEnded next.
                finish();
                app.onCallEnded(ActivityAcceptCall.this);
            }
        });
    }
}
