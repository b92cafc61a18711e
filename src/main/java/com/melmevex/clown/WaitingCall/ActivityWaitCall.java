/*
 * Shows an incoming-call screen for the contact picked by an int position from the starting
 * intent, rings in a loop, and sends the user to the accept screen or ends the call. onCreate
 * loads an ad, reads the position, fills the hero views, starts the ring, then wires the accept
 * and refuse buttons. ringPlayer is the shared state. playRingtone replaces it on each loop, and
 * refuse, back and onDestroy each stop, release and null it. Accept starts the accept screen with
 * the same position, then takes the back path to close this one.
 */
package com.melmevex.clown.WaitingCall;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmevex.clown.AcceptsCall.ActivityAcceptCall;
import com.melmevex.clown.Applications.MyApplication1;
import com.melmevex.clown.R;

public class ActivityWaitCall extends Activity {

    /**
     * Intent extra key for the contact index read in onCreate.
     */
    public static String positionExtra = "ContactPosition";
    /**
     * Contact index; 0 when the extra is absent, since getIntExtra falls back to 0.
     */
    public int position;

    /**
     * Current ring player, or null once one of the end paths has released it.
     */
    public MediaPlayer ringPlayer;
    public MyApplication1 app;

    public RelativeLayout   adLayout;
    public ImageView        heroImage;
    public TextView         heroName, heroNumber;
    public RelativeLayout   acceptLayout, refuseLayout;

    /**
     * Static forwarder used by the accept click listener.
     */
    public static void openAcceptActivityFrom(ActivityWaitCall activity, int position) {
        activity.openAcceptActivity(position);
    }

    public final void openAcceptActivity(int position) {
        // The position goes under the accept screen's own key, not this class's positionExtra.
        Intent intent = new Intent(getApplicationContext(), ActivityAcceptCall.class);
        intent.putExtra(ActivityAcceptCall.positionExtra, position);
        startActivity(intent);
    }

    public void playRingtone() {
        // Each call overwrites ringPlayer; the previous player was already released by the
        // completion listener, not here.
        ringPlayer = MediaPlayer.create(getBaseContext(), R.raw.ring);
        // release the finished player and start the ringtone again each time it finishes
        ringPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) { mp.release(); playRingtone();
            }
        });
        // A failure here is only printed; start still runs afterwards.
        try {
            ringPlayer.prepare();
        }catch (Exception e) {
            e.printStackTrace();
        }
            ringPlayer.start();
    }

    public final String stringOf(int resId){return getString(resId);}

    /**
     * Needs the three hero views bound first, so onCreate binds them before calling showContactAt.
     */
    public final void showContact(int image, String name, String number) {
        heroImage.setImageResource(image);
        heroName.setText(name);
        heroNumber.setText(number);
    }

    public final void showContactAt(int position) {
        // Only position 0 fills the views; any other position leaves the layout's own content
        // shown.
        if (position == 0) showContact(R.drawable.famous1,  stringOf(R.string.contact_name), stringOf(R.string.contact_number));
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
        // ringPlayer is null when an earlier accept, refuse or back released it. It is stopped and
        // released only after the activity has been asked to finish.
        if (ringPlayer != null) {
            ringPlayer.stop();
            ringPlayer.release();
            ringPlayer = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_call);
        // The cast holds only when the manifest's application class is MyApplication1; otherwise
        // it throws ClassCastException.
        app = (MyApplication1) getApplicationContext();
        adLayout = findViewById(R.id.Ad_view);
        app.loadAd(this, adLayout);

        position = getIntent().getIntExtra(positionExtra, 0);

        heroImage = findViewById(R.id.img_hero_1);
        heroName = findViewById(R.id.name_hero_1);
        heroNumber = findViewById(R.id.num_hero_1);
        showContactAt(position);
        playRingtone();

        acceptLayout = findViewById(R.id.accept_call);
        // Accept starts the next screen first, then onBackPressed finishes this one and stops the
        // ring, so ringing ends as the call is answered.
        acceptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAcceptActivityFrom(ActivityWaitCall.this, position);
                onBackPressed();
            }
        });

        refuseLayout = findViewById(R.id.call_refus);
        refuseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuse stops the ring itself rather than going through onBackPressed, then
                // finishes and tells the application the call ended.
                if (ringPlayer != null) {
                    ringPlayer.stop();
                    ringPlayer.release();
                    ringPlayer = null;
                }
                finish();
                app.onCallEnded(ActivityWaitCall.this);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Ends the ring when the screen goes without accept, refuse or back, such as on rotation.
        if (ringPlayer != null) {
            ringPlayer.stop();
            ringPlayer.release();
            ringPlayer = null;
        }
        super.onDestroy();
    }

}
