/*
 * Runs a screen with three countdown counters that each, when finished, open the waiting-call
 * screen. A tap on a counter resets the other two and starts one shared CountDownTimer from the
 * duration parsed out of that counter's label. Only one countdown runs at a time, and
 * remainingMillis and timerRunning are shared by all three counters. Counters 2 and 3 start only
 * once their lock icon is hidden; while it shows, a tap opens a dialog whose video button requests
 * a rewarded ad, and any ad outcome hides the lock. Back and destroy cancel the countdown so it
 * cannot fire after leaving.
 */
package com.melmevex.clown.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.NativeTemplates.TemplateView;
import com.melmevex.clown.Applications.MyApplication1;
import com.melmevex.clown.R;
import com.melmevex.clown.WaitingCall.ActivityWaitCall;

import java.util.Locale;
import java.util.Objects;

import settings.TimerLabels;

public class ActivityScheld extends Activity {
    /**
     * Milliseconds still to count; set from the parsed label before a countdown starts and
     * overwritten on each tick, so it also feeds the mm:ss text.
     */
    public long remainingMillis = 0;
    /**
     * Becomes true only inside onTick and false in onFinish; the cancel paths test it before
     * touching countDownTimer, which is null until the first start.
     */
    public boolean timerRunning = false;
    /**
     * Full length of the last parsed duration; only setSeconds and setMinutes write it.
     */
    public int totalMillis = 0;

    public AlertDialog rewardDialog;
    public MyApplication1 app;

    public RelativeLayout counter1Layout, counter2Layout, counter3Layout;
    public TextView timer1Text, timer2Text, timer3Text;
    public ImageView cancel1Icon, cancel2Icon, cancel3Icon;
    public ImageView locked2Icon, locked3Icon;
    /**
     * The single timer shared by all three counters; starting or resetting any counter cancels it,
     * whichever counter launched it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Must run after setContentView, since every lookup reads the inflated layout; it also writes
     * the initial label into each timer text, which reset and finish later restore.
     */
    public final void bindViews() {
        counter1Layout = findViewById(R.id.counter1);
        timer1Text = findViewById(R.id.timer1);
        cancel1Icon = findViewById(R.id.cancel1);

        counter2Layout = findViewById(R.id.counter2);
        timer2Text = findViewById(R.id.timer2);
        cancel2Icon = findViewById(R.id.cancel2);

        counter3Layout = findViewById(R.id.counter3);
        timer3Text = findViewById(R.id.timer3);
        cancel3Icon = findViewById(R.id.cancel3);

        locked2Icon = findViewById(R.id.locked2);
        locked3Icon = findViewById(R.id.locked3);

        timer1Text.setText(TimerLabels.timer1Label);
        timer2Text.setText(TimerLabels.timer2Label);
        timer3Text.setText(TimerLabels.timer3Label);
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both return false, which is how the lock icons
     * decide whether a counter is still locked.
     */
    public final boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Showing sets visibility before the slide-up animation so the view is seen; hiding starts the
     * slide-down and then sets GONE.
     */
    public final void setVisibilityAnimated(View view, boolean visible, boolean animate) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
            if (animate)
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up));
        } else {
            if (animate)
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down));
            view.setVisibility(View.GONE);
        }
    }

    public final void setBackgroundState(View view, boolean active) {
        if (active) {
            view.setBackgroundResource(R.drawable.button_active);
        } else {
            view.setBackgroundResource(R.drawable.button_home);
        }
    }

    public final void setEnabledState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Same as setVisibilityAnimated without animation, used to hide the lock icons after an ad.
     */
    public final void applyVisibility(View view, boolean show) {
        setVisibilityAnimated(view, show, false);
    }

    public final void startCountdown(final View view, final TextView timer, final String originalText, final ImageView cancelIcon) {
        // Any countdown already ticking is cancelled first so two timers never drive the shared
        // fields.
        if (timerRunning) {
            countDownTimer.cancel();
        }

        // Fills remainingMillis from the label; a label matching no case leaves the previous
        // value, such as what was left from the last countdown.
        parseDurationLabel(originalText);
        setVisibilityAnimated(cancelIcon, true, true);
        setBackgroundState(view, true);

        // Ticks every 1000 ms starting from remainingMillis; the counter text changes only on
        // ticks, so the label stays until the first one.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerRunning = true;
                // Skips the text update when the value has not moved since the last stored one.
                if (millisUntilFinished != remainingMillis) {
                    remainingMillis = millisUntilFinished;
                    updateTimerText(timer);
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                timerRunning = false;
                setEnabledState(view, true);
                setVisibilityAnimated(cancelIcon, false, true);
                setBackgroundState(view, false);
                // Restores the label so the counter looks idle again.
                timer.setText(originalText);
                Toast.makeText(getApplicationContext(),"Calling...", Toast.LENGTH_SHORT).show();
                // Opens the call screen at position 0 whichever counter finished.
                openWaitCall(0);
            }
        };

        countDownTimer.start();
    }

    /**
     * Puts a counter back to its idle look; the cancel acts on the shared timer, so resetting an
     * idle counter also stops a countdown owned by another counter.
     */
    public final void resetCounter(View layout, TextView timer, String originalText, ImageView cancelIcon) {
        setVisibilityAnimated(cancelIcon, false, true);
        setBackgroundState(layout, false);
        timer.setText(originalText);
        if (timerRunning) {
            countDownTimer.cancel();
        }
    }

    public final void cancelTimer() {
        if (timerRunning) {
            countDownTimer.cancel();
        }
    }

    /**
     * For example, setSeconds(30) gives 30000 ms in both fields; the largest case, 90, gives
     * 90000.
     */
    public final void setSeconds(int seconds) {
        totalMillis = seconds * 1000;
        remainingMillis = totalMillis;
    }

    /**
     * For example, setMinutes(2) gives 120000 ms; 10, the largest case, gives 600000, well inside
     * int range.
     */
    public final void setMinutes(int minutes) {
        totalMillis = minutes * 60000;
        remainingMillis = totalMillis;
    }

    // Maps a label such as "30 second" or "2 minute" onto the countdown length.
    public final void parseDurationLabel(String label) {
        // Labels must match exactly, including case and spacing; "1 minute" and "60 second" both
        // yield 60000 ms.
        switch (label) {
            case "10 second":
                setSeconds(10); break;
            case "20 second":
                setSeconds(20); break;
            case "30 second":
                setSeconds(30); break;
            case "40 second":
                setSeconds(40); break;
            case "50 second":
                setSeconds(50); break;
            case "60 second":
                setSeconds(60); break;
            case "70 second":
                setSeconds(70); break;
            case "80 second":
                setSeconds(80); break;
            case "90 second":
                setSeconds(90); break;
            case "1 minute":
                setMinutes(1); break;
            case "2 minute":
                setMinutes(2); break;
            case "3 minute":
                setMinutes(3); break;
            case "4 minute":
                setMinutes(4); break;
            case "5 minute":
                setMinutes(5); break;
            case "6 minute":
                setMinutes(6); break;
            case "7 minute":
                setMinutes(7); break;
            case "8 minute":
                setMinutes(8); break;
            case "9 minute":
                setMinutes(9); break;
            case "10 minute":
                setMinutes(10); break;
        }
    }

    public final void updateTimerText(TextView timerText) {
        // Integer division truncates: 125000 ms gives 125 s, shown as 02:05, and 59999 ms gives
        // 00:59.
        int seconds = (int) (remainingMillis / 1000);
        int min = seconds / 60;
        int sec = seconds % 60;
        timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", min, sec));
    }

    @Override
    public void onBackPressed() {
        // Cancelling first stops onFinish from opening the call screen after the user has left.
        cancelTimer();
        super.onBackPressed();
    }

    public final void openWaitCall(int index) {
        Intent intent = new Intent(getApplicationContext(), ActivityWaitCall.class);
        intent.putExtra(ActivityWaitCall.positionExtra, index);
        // If the call screen is already in the task, the activities above it are cleared and it is
        // brought forward instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * All three outcomes, finished, failed or closed, hide the lock icon, so the counter unlocks
     * even when no ad was watched to the end.
     */
    public final void loadRewardAd(final View lockIcon) {
        app = (MyApplication1) getApplicationContext();
        // Asks the application to prepare a rewarded ad and then, on the same call path, to show
        // it with these callbacks.
        app.prepareRewardedAd(this);
        app.showRewardedAd(new MyApplication1.AdCallback() {
            @Override
            public void onAdFinished() {
                applyVisibility(lockIcon, false);
            }
            @Override
            public void onAdFailed() {
                applyVisibility(lockIcon, false);
            }
            @Override
            public void onAdClosed() {
                applyVisibility(lockIcon, false);
            }
        });
    }

    /**
     * Only stages 2 and 3 have locks; any other value does nothing.
     */
    public final void requestUnlock(int stage) {
        switch (stage) {
            case 2:
                loadRewardAd(locked2Icon);
                break;
            case 3:
                loadRewardAd(locked3Icon);
                break;
        }
    }

    /**
     * The watch button passes the stage to requestUnlock, and both buttons dismiss the dialog
     * through the rewardDialog field.
     */
    public final void showRewardDialog(int stage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialogue_reward, null);
        builder.setView(dialogView);
        builder.setCancelable(true);

        rewardDialog = builder.create();
        // A dialog window is required here; the transparent background lets the inflated layout's
        // own background show instead of the default dialog frame.
        Objects.requireNonNull(rewardDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rewardDialog.show();

        Button btnWatchVideo = dialogView.findViewById(R.id.watchVideo);
        TextView btnCancel = dialogView.findViewById(R.id.no);
        TextView title1 = dialogView.findViewById(R.id.locked_title);
        TextView title2 = dialogView.findViewById(R.id.locked_subTitle);

        title1.setText(getString(R.string.watch_vid_counter_title));
        title2.setText(getString(R.string.watch_vid_counter_subTitle));

        btnWatchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestUnlock(stage);
                rewardDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardDialog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_scheldud);

        bindViews();

        // The application context is cast, so the app must run with MyApplication1 as its
        // application class; ad loading is delegated to it.
        app = (MyApplication1) getApplicationContext();
        RelativeLayout adsLayout = findViewById(R.id.Ad_view);
        FrameLayout nativeAdLayout = findViewById(R.id.frameAd);
        TemplateView nativeAdView = findViewById(R.id.native_view);

        app.loadBannerAd(this, adsLayout);
        app.loadNativeAd(nativeAdView, nativeAdLayout);

        counter1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting the other counters before starting leaves only this counter's cancel
                // icon and active background shown.
                resetCounter(counter2Layout, timer2Text, TimerLabels.timer2Label, cancel2Icon);
                resetCounter(counter3Layout, timer3Text, TimerLabels.timer3Label, cancel3Icon);

                startCountdown(counter1Layout, timer1Text, TimerLabels.timer1Label, cancel1Icon);
                // The interstitial is requested only when counter 1 starts.
                app.showInterstitialAd(ActivityScheld.this);
            }
        });

        cancel1Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetCounter(counter1Layout, timer1Text, TimerLabels.timer1Label, cancel1Icon);
            }
        });

        counter2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible lock icon means still locked: the tap opens the reward dialog instead
                // of starting, but the other counters are reset either way.
                if (!isVisible(locked2Icon)) {
                    resetCounter(counter1Layout, timer1Text, TimerLabels.timer1Label, cancel1Icon);
                    resetCounter(counter3Layout, timer3Text, TimerLabels.timer3Label, cancel3Icon);
                    startCountdown(counter2Layout, timer2Text, TimerLabels.timer2Label, cancel2Icon);
                } else {
                    showRewardDialog(2);
                    resetCounter(counter1Layout, timer1Text, TimerLabels.timer1Label, cancel1Icon);
                    resetCounter(counter3Layout, timer3Text, TimerLabels.timer3Label, cancel3Icon);
                }
            }
        });

        cancel2Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetCounter(counter2Layout, timer2Text, TimerLabels.timer2Label, cancel2Icon);
            }
        });

        counter3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same locking rule as counter 2, using the stage 3 lock.
                if (!isVisible(locked3Icon)) {
                    resetCounter(counter2Layout, timer2Text, TimerLabels.timer2Label, cancel2Icon);
                    resetCounter(counter1Layout, timer1Text, TimerLabels.timer1Label, cancel1Icon);
                    startCountdown(counter3Layout, timer3Text, TimerLabels.timer3Label, cancel3Icon);
                } else {
                    showRewardDialog(3);
                    resetCounter(counter2Layout, timer2Text, TimerLabels.timer2Label, cancel2Icon);
                    resetCounter(counter1Layout, timer1Text, TimerLabels.timer1Label, cancel1Icon);
                }
            }
        });

        cancel3Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetCounter(counter3Layout, timer3Text, TimerLabels.timer3Label, cancel3Icon);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // A countdown left running would open the call screen after the screen is gone.
        cancelTimer();
        super.onDestroy();
    }
}
