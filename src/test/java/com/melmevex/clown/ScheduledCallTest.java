/*
 * Robolectric tests of the scheduled-call screen, opened before each test from the Intent the main
 * menu's control starts. They tap the three slots and move the main looper's clock to drive
 * countdowns. They check the timer texts, the cancel and lock icons, the unlock dialog, and the
 * toast and call screen at zero. Two tests call parseDurationLabel and updateTimerText directly to
 * pin label lengths and mm:ss formatting.
 */
package com.melmevex.clown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.melmevex.clown.Activities.ActivityMain;
import com.melmevex.clown.Activities.ActivityScheld;
import com.melmevex.clown.WaitingCall.ActivityWaitCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import settings.TimerLabels;

@RunWith(RobolectricTestRunner.class)
public class ScheduledCallTest {
    ActivityScheld scheld;

    @Before
    public void openFromMainScreen() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.scheduled_call).performClick();
        // Building from the exact Intent the menu started passes on any extras the menu sets.
        scheld = Robolectric.buildActivity(ActivityScheld.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    void click(int id) {
        scheld.findViewById(id).performClick();
    }

    /**
     * Posted countdown work on the main looper runs only as this moves its clock forward.
     */
    void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void slotOneCountsDownCancelsAndCallsAtZero() {
        assertEquals(TimerLabels.timer1Label, scheld.timer1Text.getText().toString());
        click(R.id.counter1);
        // Slot one holds 10 s, so after 3 s of ticks the text reads 10 − 3 = 7 s as 00:07.
        advance(3);
        assertEquals("00:07", scheld.timer1Text.getText().toString());
        assertEquals(View.VISIBLE, scheld.cancel1Icon.getVisibility());

        click(R.id.cancel1);
        assertEquals(TimerLabels.timer1Label, scheld.timer1Text.getText().toString());
        assertEquals(View.GONE, scheld.cancel1Icon.getVisibility());
        // 15 s is past slot one's 10 s, so a cancel that failed would have started a call by now.
        advance(15);
        assertNull(shadowOf(scheld).getNextStartedActivity());

        click(R.id.counter1);
        // 11 s passes the 10 s mark, so the call fires, the toast shows and the slot's label comes
        // back.
        advance(11);
        assertEquals("Calling...", ShadowToast.getTextOfLatestToast());
        assertEquals(TimerLabels.timer1Label, scheld.timer1Text.getText().toString());
        android.content.Intent call = shadowOf(scheld).getNextStartedActivity();
        assertEquals(ActivityWaitCall.class.getName(), call.getComponent().getClassName());
        assertEquals(0, call.getIntExtra(ActivityWaitCall.positionExtra, -1));
    }

    @Test
    public void watchingTheVideoUnlocksSlotTwo() {
        // Slot two starts locked; its first tap opens the unlock dialog instead of counting.
        assertEquals(View.VISIBLE, scheld.locked2Icon.getVisibility());
        click(R.id.counter2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Choosing the video closes the dialog and hides the lock, so the next tap counts down: 30
        // − 2 = 28 s.
        dialog.findViewById(R.id.watchVideo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, scheld.locked2Icon.getVisibility());

        click(R.id.counter2);
        advance(2);
        assertEquals("00:28", scheld.timer2Text.getText().toString());
    }

    @Test
    public void sayingNoKeepsTheLock() {
        click(R.id.counter3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saying no closes the dialog but keeps the lock. The 70 s below, past slot three's one
        // minute, leaves its label as it was, so no countdown ran.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, scheld.locked3Icon.getVisibility());
        advance(70);
        assertEquals(TimerLabels.timer3Label, scheld.timer3Text.getText().toString());
    }

    @Test
    public void labelsMapToLengthsAndUnknownOnesChangeNothing() {
        // "90 second" gives 90000 ms. "10 minute" gives 600000 ms, set in both remaining and
        // total.
        scheld.parseDurationLabel("90 second");
        assertEquals(90000, scheld.remainingMillis);
        scheld.parseDurationLabel("10 minute");
        assertEquals(600000, scheld.remainingMillis);
        assertEquals(600000, scheld.totalMillis);
        // "15 second" is not one of the cases, so the previous 600000 ms stays.
        scheld.parseDurationLabel("15 second");
        assertEquals(600000, scheld.remainingMillis);
    }

    @Test
    public void remainingTimeShowsAsMinutesAndSeconds() {
        // 125000 ms is 125 s, or 2 min 5 s, shown zero-padded as 02:05.
        scheld.remainingMillis = 125000;
        scheld.updateTimerText(scheld.timer1Text);
        assertEquals("02:05", scheld.timer1Text.getText().toString());
    }

    @Test
    public void tappingAnotherSlotStopsTheRunningCountdown() {
        click(R.id.counter1);
        advance(2);
        // Tapping slot three while slot one runs stops and resets slot one even though the unlock
        // dialog is then just dismissed. 15 s later there is still no call and no toast.
        click(R.id.counter3);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(TimerLabels.timer1Label, scheld.timer1Text.getText().toString());
        assertEquals(View.GONE, scheld.cancel1Icon.getVisibility());
        advance(15);
        assertNull(shadowOf(scheld).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
