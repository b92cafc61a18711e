/*
 * Robolectric tests of app start-up and the main menu, plus a binder round trip of
 * IResultReceiver. The first test resolves the launcher activity from the manifest and waits on
 * the wall clock for the splash to finish and start the main screen. The second clicks each menu
 * control and reads the Intent it started. The third delivers results through a Proxy whose binder
 * forwards to a local Stub.
 */
package com.melmevex.clown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.melmevex.clown.Activities.ActivityMain;
import com.melmevex.clown.Activities.ActivityScheld;
import com.melmevex.clown.Activities.ActivitySplash;
import com.melmevex.clown.WaitingCall.ActivityWaitCall;
import com.melmevex.clown.WaitingCall.ActivityWaitVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import receiver.IResultReceiver;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherSplashOpensMainAfterItsWaitAndFinishes() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Limiting the launcher query to this package makes the first match the manifest's
        // launcher activity.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(ActivitySplash.class.getName(), found.get(0).activityInfo.name);

        long start = System.currentTimeMillis();
        // setup runs create, start, postCreate, resume and visible, so the splash's wait begins
        // here.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
        // Polls the wall clock every 10 ms until the splash finishes. It gives up after 10 s, so a
        // splash that never ends fails the asserts below instead of hanging.
        while (!splash.isFinishing() && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(10);
        }
        // 20 steps of 100 ms make the 2 s wait.
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertTrue(splash.isFinishing());
        // getNextStartedActivity pops the Intent the splash started, which must name the main
        // screen.
        assertEquals(ActivityMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenControlsOpenEachScreen() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();

        main.findViewById(R.id.voice_call).performClick();
        Intent voice = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWaitCall.class.getName(), voice.getComponent().getClassName());
        // A default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, voice.getIntExtra(ActivityWaitCall.positionExtra, -1));

        main.findViewById(R.id.video_call).performClick();
        assertEquals(ActivityWaitVideo.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.scheduled_call).performClick();
        assertEquals(ActivityScheld.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Keeps the last code and Bundle and counts deliveries, so the test can see each binder call
     * arrive.
     */
    static class Recorder extends IResultReceiver.Stub {
        int code;
        Bundle data;
        int calls;

        @Override
        public void deliverResult(int resultCode, Bundle resultData) {
            code = resultCode;
            data = resultData;
            calls++;
        }
    }

    @Test
    public void resultReceiverDeliversAcrossBinder() throws Exception {
        Recorder stub = new Recorder();
        // A local Stub is its own interface, so asInterface returns it without wrapping.
        assertSame(stub, IResultReceiver.Stub.asInterface(stub));

        // A binder of another process: no local interface, so asInterface hands back a Proxy.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
                // Forwards every transaction to the stub, which unmarshals the Parcel and calls
                // deliverResult.
                return stub.transact(code, data, reply, flags);
            }
        };
        IResultReceiver proxy = IResultReceiver.Stub.asInterface(remote);
        assertTrue(proxy instanceof IResultReceiver.Stub.Proxy);

        Bundle bundle = new Bundle();
        bundle.putString("name", "value");
        // The Proxy parcels the code and Bundle and transact runs onTransact above; the Stub
        // unpacks them, so 7 and "value" must arrive intact.
        proxy.deliverResult(7, bundle);
        assertEquals(7, stub.code);
        assertEquals("value", stub.data.getString("name"));

        // A null Bundle must cross as null too, making two deliveries in all.
        proxy.deliverResult(-1, null);
        assertEquals(-1, stub.code);
        assertNull(stub.data);
        assertEquals(2, stub.calls);
    }
}
