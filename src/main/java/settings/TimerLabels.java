package settings;

/**
 * The scheduled-call slots' labels, each one of ActivityScheld.parseDurationLabel's cases, and the
 * splash loop's step.
 */
public final class TimerLabels {
    public static final String timer1Label = "10 second";
    public static final String timer2Label = "30 second";
    public static final String timer3Label = "1 minute";

    public static final int splashStepMillis = 100;
}
