/*
 * Holds fixed integer identifiers for accessibility, notification and tag views as compile-time
 * constants that callers inline. Across the whole class, values rise with the alphabetical order
 * of the names but are not contiguous. So an id cannot be derived from a name by arithmetic on its
 * suffix; each must be looked up by its constant.
 */
package resource;

/**
 * The layout is final and has only static fields, so it is never instantiated.
 */
public final class ViewIds {
    public static final int accessibility_action_clickable_span = 2131230757;
    /**
     * The 32 custom action ids, suffixes 0 to 31, are ordered by name as text, so 10 to 19 sit
     * between 1 and 2. Their values follow that order, so _2 is _0 plus 12, not plus 2.
     */
    public static final int accessibility_custom_action_0 = 2131230758;
    public static final int accessibility_custom_action_1 = 2131230759;
    public static final int accessibility_custom_action_10 = 2131230760;
    public static final int accessibility_custom_action_11 = 2131230761;
    public static final int accessibility_custom_action_12 = 2131230762;
    public static final int accessibility_custom_action_13 = 2131230763;
    public static final int accessibility_custom_action_14 = 2131230764;
    public static final int accessibility_custom_action_15 = 2131230765;
    public static final int accessibility_custom_action_16 = 2131230766;
    public static final int accessibility_custom_action_17 = 2131230767;
    public static final int accessibility_custom_action_18 = 2131230768;
    public static final int accessibility_custom_action_19 = 2131230769;
    public static final int accessibility_custom_action_2 = 2131230770;
    public static final int accessibility_custom_action_20 = 2131230771;
    public static final int accessibility_custom_action_21 = 2131230772;
    public static final int accessibility_custom_action_22 = 2131230773;
    public static final int accessibility_custom_action_23 = 2131230774;
    public static final int accessibility_custom_action_24 = 2131230775;
    public static final int accessibility_custom_action_25 = 2131230776;
    public static final int accessibility_custom_action_26 = 2131230777;
    public static final int accessibility_custom_action_27 = 2131230778;
    public static final int accessibility_custom_action_28 = 2131230779;
    public static final int accessibility_custom_action_29 = 2131230780;
    public static final int accessibility_custom_action_3 = 2131230781;
    public static final int accessibility_custom_action_30 = 2131230782;
    public static final int accessibility_custom_action_31 = 2131230783;
    public static final int accessibility_custom_action_4 = 2131230784;
    public static final int accessibility_custom_action_5 = 2131230785;
    public static final int accessibility_custom_action_6 = 2131230786;
    public static final int accessibility_custom_action_7 = 2131230787;
    public static final int accessibility_custom_action_8 = 2131230788;
    public static final int accessibility_custom_action_9 = 2131230789;
    /**
     * Values skip here; action_container and action_divider are two apart.
     */
    public static final int action_container = 2131230798;
    public static final int action_divider = 2131230800;
    public static final int action_image = 2131230801;
    public static final int action_text = 2131230807;
    public static final int actions = 2131230808;
    public static final int async = 2131230832;
    public static final int blocking = 2131230844;
    public static final int chronometer = 2131230876;
    public static final int dialog_button = 2131230912;
    public static final int forever = 2131230963;
    public static final int icon = 2131230984;
    public static final int icon_group = 2131230985;
    public static final int info = 2131230994;
    public static final int italic = 2131230996;
    /**
     * line1 and line3 have adjacent values, with no line2 between them.
     */
    public static final int line1 = 2131231007;
    public static final int line3 = 2131231008;
    public static final int normal = 2131231095;
    public static final int notification_background = 2131231096;
    public static final int notification_main_column = 2131231097;
    public static final int notification_main_column_container = 2131231098;
    public static final int right_icon = 2131231137;
    public static final int right_side = 2131231138;
    /**
     * The eight tag_ ids form one consecutive run.
     */
    public static final int tag_accessibility_actions = 2131231206;
    public static final int tag_accessibility_clickable_spans = 2131231207;
    public static final int tag_accessibility_heading = 2131231208;
    public static final int tag_accessibility_pane_title = 2131231209;
    public static final int tag_screen_reader_focusable = 2131231210;
    public static final int tag_transition_group = 2131231211;
    public static final int tag_unhandled_key_event_manager = 2131231212;
    public static final int tag_unhandled_key_listeners = 2131231213;
    /**
     * text and text2 are adjacent; time and title that follow are not.
     */
    public static final int text = 2131231218;
    public static final int text2 = 2131231219;
    public static final int time = 2131231234;
    public static final int title = 2131231238;
}
