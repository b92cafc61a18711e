/*
 * Robolectric tests of the video-call flow from the main menu. They cover ringing through the
 * application's shared sound player, a front camera preview tied to the preview surface's life,
 * accepting into the caller clip, refusing back to the main screen, and one sound replacing
 * another. Sounds are registered with ShadowMediaPlayer before each test so created players can
 * prepare. Surface callbacks are fired by hand, since Robolectric creates no real surface.
 */
package com.melmevex.clown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.melmevex.clown.AcceptsCall.ActivityAcceptVideo;
import com.melmevex.clown.Activities.ActivityMain;
import com.melmevex.clown.Applications.MyApplication1;
import com.melmevex.clown.WaitingCall.ActivityWaitVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    MyApplication1 app;

    @Before
    public void registerSounds() {
        // A device holds the sound files; Robolectric's media player is told of them.
        for (int sound : new int[] {R.raw.ring, R.raw.ring_video}) {
            // MediaInfo(1000, 0) describes a 1000 ms clip with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(sound(sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        app = (MyApplication1) RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the waiting screen from the menu's own Intent and returns the controller, so a test
     * can drive pause, stop, restart and resume.
     */
    ActivityController<ActivityWaitVideo> ringFromMainScreen() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.video_call).performClick();
        return Robolectric.buildActivity(ActivityWaitVideo.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    ShadowMediaPlayer.State state(MediaPlayer player) {
        return ((ShadowMediaPlayer) Shadow.extract(player)).getState();
    }

    DataSource sound(int resId) {
        // Must equal the data source MediaPlayer.create sets for a raw resource of this package,
        // or the registered info and the comparison below do not match.
        return DataSource.toDataSource("android.resource://com.melmevex.clown/" + resId);
    }

    @Test
    public void frontCameraPreviewStartsWithTheSurfaceAndFreesTheCameraWhileAway() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera 0 as front-facing so the screen has a front camera to open.
        ShadowCamera.addCameraInfo(0, front);
        ActivityController<ActivityWaitVideo> screen = ringFromMainScreen();
        ActivityWaitVideo incoming = screen.get();

        // Fires each registered surface callback by hand; once surfaceCreated runs, the camera
        // must be previewing.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(incoming.preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera opened = incoming.camera;
        assertTrue(((ShadowCamera) Shadow.extract(opened)).isPreviewing());

        // Leaving the screen and then destroying the surface must release the camera it held.
        screen.pause().stop();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        assertTrue(((ShadowCamera) Shadow.extract(opened)).isReleased());

        // Coming back and recreating the surface opens a camera again. incoming.camera is read
        // afresh, since the old one was released.
        screen.restart().resume();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(((ShadowCamera) Shadow.extract(incoming.camera)).isPreviewing());
    }

    @Test
    public void ringsAndAcceptOpensAnsweredCallWithoutCamera() {
        ActivityWaitVideo incoming = ringFromMainScreen().get();
        // With no surface created yet, the camera field stays null.
        assertNull(incoming.camera);
        // The waiting screen rings through the application's shared player with the looping
        // ring_video sound.
        MediaPlayer ring = app.soundPlayer;
        assertEquals(sound(R.raw.ring_video), ((ShadowMediaPlayer) Shadow.extract(ring)).getDataSource());
        assertTrue(ring.isPlaying());
        assertTrue(ring.isLooping());

        incoming.findViewById(R.id.video_accpt).performClick();
        Intent answered = shadowOf(incoming).getNextStartedActivity();
        assertEquals(ActivityAcceptVideo.class.getName(), answered.getComponent().getClassName());
        // Accepting leaves the ring released (END) and the shared field cleared, and the waiting
        // screen finishes.
        assertEquals(ShadowMediaPlayer.State.END, state(ring));
        assertNull(app.soundPlayer);
        assertTrue(incoming.isFinishing());

        ActivityAcceptVideo call = Robolectric.buildActivity(ActivityAcceptVideo.class, answered).setup().get();
        ShadowVideoView video = Shadow.extract(call.callerVideo);
        assertEquals("android.resource://com.melmevex.clown/" + R.raw.caller_clip, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        call.findViewById(R.id.end_video).performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void refusingReturnsToMainAndStopsTheSound() {
        ActivityWaitVideo incoming = ringFromMainScreen().get();
        MediaPlayer ring = app.soundPlayer;
        incoming.findViewById(R.id.video_refus).performClick();
        // Refusing starts the main screen as well as finishing.
        assertEquals(ActivityMain.class.getName(), shadowOf(incoming).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ShadowMediaPlayer.State.END, state(ring));
        assertTrue(incoming.isFinishing());
    }

    @Test
    public void aNewSoundStopsTheOneBefore() {
        // Playing a second sound must release the first player and leave a new one playing.
        app.playSound(app, R.raw.ring);
        MediaPlayer first = app.soundPlayer;
        app.playSound(app, R.raw.ring_video);
        assertEquals(ShadowMediaPlayer.State.END, state(first));
        assertNotSame(first, app.soundPlayer);
        assertTrue(app.soundPlayer.isPlaying());
    }
}
