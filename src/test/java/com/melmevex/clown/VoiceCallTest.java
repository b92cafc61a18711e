/*
 * Robolectric tests of the voice-call flow. Before each test the ring file is registered and the
 * waiting screen is started from the main menu's voice control with position 0. They check the
 * shown contact, the ring player the waiting screen owns, accept and refuse, the replacement of
 * the player after each ring, and that recreation or repeated taps leave the ring ended and the
 * screen finishing.
 */
package com.melmevex.clown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.melmevex.clown.AcceptsCall.ActivityAcceptCall;
import com.melmevex.clown.Activities.ActivityMain;
import com.melmevex.clown.WaitingCall.ActivityWaitCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {
    ActivityController<ActivityWaitCall> screen;
    ActivityWaitCall incoming;

    /**
     * MediaInfo gives the ring a 1000 ms length with no preparation delay, so one ring ends after
     * one simulated second. The screen is then built from the menu's own Intent.
     */
    @Before
    public void ringFromMainScreen() {
        // A device holds the ring's file; Robolectric's media player is told of it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.melmevex.clown/" + R.raw.ring),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.voice_call).performClick();
        // The controller is kept so a test can recreate the screen.
        screen = Robolectric.buildActivity(ActivityWaitCall.class, shadowOf(main).getNextStartedActivity()).setup();
        incoming = screen.get();
    }

    ShadowMediaPlayer.State state(MediaPlayer player) {
        return ((ShadowMediaPlayer) Shadow.extract(player)).getState();
    }

    String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void incomingCallShowsContactRingsAndAcceptOpensAnsweredCall() {
        assertEquals(incoming.getString(R.string.contact_name), text(incoming, R.id.name_hero_1));
        assertEquals(incoming.getString(R.string.contact_number), text(incoming, R.id.num_hero_1));
        MediaPlayer ring = incoming.ringPlayer;
        assertTrue(ring.isPlaying());

        incoming.findViewById(R.id.accept_call).performClick();
        Intent answered = shadowOf(incoming).getNextStartedActivity();
        assertEquals(ActivityAcceptCall.class.getName(), answered.getComponent().getClassName());
        // The accepted call carries position 0 on, so the answered screen shows the same contact.
        assertEquals(0, answered.getIntExtra(ActivityAcceptCall.positionExtra, -1));
        assertEquals(ShadowMediaPlayer.State.END, state(ring));
        assertTrue(incoming.isFinishing());

        ActivityAcceptCall call = Robolectric.buildActivity(ActivityAcceptCall.class, answered).setup().get();
        assertEquals(incoming.getString(R.string.contact_name), text(call, R.id.name_hero_1));
        assertEquals(incoming.getString(R.string.contact_number), text(call, R.id.num_hero_1));
        call.findViewById(R.id.end_call).performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void refusingStopsTheRingAndEnds() {
        MediaPlayer ring = incoming.ringPlayer;
        incoming.findViewById(R.id.call_refus).performClick();
        assertEquals(ShadowMediaPlayer.State.END, state(ring));
        // Refusing releases the ring and nulls the screen's field.
        assertNull(incoming.ringPlayer);
        assertTrue(incoming.isFinishing());
    }

    @Test
    public void eachLoopOfTheRingReleasesThePlayerThatFinished() {
        MediaPlayer first = incoming.ringPlayer;
        // Advancing 1000 ms, the ring's length, completes the first player. It ends released while
        // a newer player rings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(ShadowMediaPlayer.State.END, state(first));
        assertTrue(incoming.ringPlayer.isPlaying());
    }

    @Test
    public void theRingEndsOnceWhicheverWayTheScreenGoes() {
        MediaPlayer ring = incoming.ringPlayer;
        // Recreation destroys the old instance, which must have released its ring.
        screen.recreate();
        assertEquals(ShadowMediaPlayer.State.END, state(ring));

        incoming = screen.get();
        // Accepting twice and then refusing must not throw on an already released ring, and the
        // screen still finishes.
        incoming.findViewById(R.id.accept_call).performClick();
        incoming.findViewById(R.id.accept_call).performClick();
        incoming.findViewById(R.id.call_refus).performClick();
        assertTrue(incoming.isFinishing());
    }
}
