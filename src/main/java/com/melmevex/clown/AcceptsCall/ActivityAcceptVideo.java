/*
 * Shows an answered video call. onCreate points a full-screen VideoView at the caller clip
 * packaged as a raw resource and starts it. The end control closes the screen and passes it to the
 * application's onCallEnded, which loads an interstitial ad on it.
 */
package com.melmevex.clown.AcceptsCall;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.melmevex.clown.Applications.MyApplication1;
import com.melmevex.clown.R;

/**
 * Answered video call: the caller's clip plays full screen.
 */
public class ActivityAcceptVideo extends Activity {

    public MyApplication1 app;
    public VideoView callerVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accept_video);
        app = (MyApplication1) getApplicationContext();

        callerVideo = findViewById(R.id.caller_video);
        // The URI names the clip by package name and numeric resource id, the same string
        // VideoCallTest expects.
        callerVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.caller_clip));
        callerVideo.start();

        findViewById(R.id.end_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                app.onCallEnded(ActivityAcceptVideo.this);
            }
        });
    }
}
