/*
 * Shows an incoming video-call screen with the front camera's live preview behind accept and
 * refuse buttons, while a ring sound plays through the application object. setupPreview registers
 * this activity as the surface callback and opens the camera. The surface callbacks then configure
 * and start the preview, and surfaceDestroyed releases the camera. camera is shared by these paths
 * and stays null when no front camera opens, so each callback checks for null or catches the
 * failure. Back and refuse stop the sound through the application; accept goes to the video accept
 * screen, and refuse returns to the main screen.
 */
package com.melmevex.clown.WaitingCall;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.melmevex.clown.AcceptsCall.ActivityAcceptVideo;
import com.melmevex.clown.Activities.ActivityMain;
import com.melmevex.clown.Applications.MyApplication1;
import com.melmevex.clown.R;

import java.io.IOException;
import java.util.List;

public class ActivityWaitVideo extends Activity implements SurfaceHolder.Callback {

    /**
     * Front camera, or null if none opened or after surfaceDestroyed released it.
     */
    public Camera camera;
    public SurfaceView preview;
    /**
     * Number of cameras seen by the last openCamera run.
     */
    public int cameraCount;

    public MyApplication1 app;

    public RelativeLayout adLayout;
    public RelativeLayout acceptLayout, refuseLayout;

    // opens the front-facing camera, if there is one
    public void openCamera() {
        // One CameraInfo object is refilled for each index.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(camIdx);
                } catch (RuntimeException e) {

                }
            }
        }
    }

    public void setupPreview() {
        preview = findViewById(R.id.surfaceVideo);
        preview.getHolder().addCallback(this);
        // SURFACE_TYPE_PUSH_BUFFERS matters only on old platform versions; newer ones set the type
        // themselves and ignore this call.
        preview.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The surface callback is registered before the camera opens, which is why surfaceCreated
        // checks camera for null. A camera still open from an earlier call is kept.
        if (camera == null) openCamera();
    }

    public void playRing(int resId) {
        // Playback is held by the application object, so this screen can stop it only through
        // app.stopSound.
        app.playSound(getApplicationContext(), resId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The sound stops after finishing is requested; the accept listener relies on this path to
        // silence the ring.
        app.stopSound();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_video);
        app = (MyApplication1) getApplicationContext();

        setupPreview();
        playRing(R.raw.ring_video);
        adLayout = findViewById(R.id.Ad_view);
        app.loadAd(this, adLayout);

        acceptLayout = findViewById(R.id.video_accpt);
        refuseLayout = findViewById(R.id.video_refus);
        acceptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept starts the video accept screen without extras, then onBackPressed
                // finishes this screen and stops the sound.
                Intent intent = new Intent(getApplicationContext(), ActivityAcceptVideo.class);
                startActivity(intent);
                onBackPressed();
                finish();
            }
        });

        refuseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuse returns to the main screen, stops the sound and tells the application the
                // call ended.
                Intent intent = new Intent(getApplicationContext(), ActivityMain.class);
                startActivity(intent);
                app.stopSound();
                app.onCallEnded(ActivityWaitVideo.this);
                finish();
            }
        });

    }

    @Override
    public void onResume() {
        // Reopens the camera if surfaceDestroyed released it while the screen was hidden; this
        // runs before super.onResume.
        setupPreview();
        super.onResume();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null){
            Camera.Parameters params = camera.getParameters();
            // Takes the first supported preview size; its order is set by the device, so it may
            // not match the view's shape.
            Camera.Size size = params.getSupportedPreviewSizes().get(0);
            params.setPreviewSize(size.width, size.height);
            camera.setParameters(params);
            // Rotates the preview a quarter turn for the portrait screen.
            camera.setDisplayOrientation(90);
            try {
                // If binding the surface fails, the error is only logged and startPreview still
                // runs.
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("WaitVideo", "surfaceCreated");
            }
            camera.startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Repeats the setup for the new surface size; a null camera throws NullPointerException,
        // which the empty catch swallows along with any other failure.
        try {
            Camera.Parameters params = camera.getParameters();
            List<Camera.Size> sizes = params.getSupportedPreviewSizes();
            Camera.Size size = sizes.get(0);
            params.setPreviewSize(size.width, size.height);
            camera.setParameters(params);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();

        }catch (Exception ex) {

        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // camera stays null when no front camera exists or opening it failed. The camera is
        // released for other apps; onResume opens it again.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Logged at error level on every destroy, including normal ones.
        Log.e("WaitVideo", "surfaceDestroyed");
    }

}
