/*
 * Holds fixed integer identifiers for compat button and notification dimensions. As compile-time
 * constants they are copied into calling code when it is compiled, so a changed value takes effect
 * there only after recompiling.
 */
package resource;

public final class NotificationDimens {
    /**
     * The seven compat_ entries form one run of consecutive values.
     */
    public static final int compat_button_inset_horizontal_material = 2131100393;
    public static final int compat_button_inset_vertical_material = 2131100394;
    public static final int compat_button_padding_horizontal_material = 2131100395;
    public static final int compat_button_padding_vertical_material = 2131100396;
    public static final int compat_control_corner_material = 2131100397;
    public static final int compat_notification_large_icon_max_height = 2131100398;
    public static final int compat_notification_large_icon_max_width = 2131100399;
    /**
     * The notification_ entries form a second run, one apart in value from here to the end, with a
     * large gap after the compat_ run.
     */
    public static final int notification_action_icon_size = 2131100644;
    public static final int notification_action_text_size = 2131100645;
    public static final int notification_big_circle_margin = 2131100646;
    public static final int notification_content_margin_start = 2131100647;
    public static final int notification_large_icon_height = 2131100648;
    public static final int notification_large_icon_width = 2131100649;
    public static final int notification_main_column_padding_top = 2131100650;
    public static final int notification_media_narrow_margin = 2131100651;
    public static final int notification_right_icon_size = 2131100652;
    public static final int notification_right_side_padding_top = 2131100653;
    public static final int notification_small_icon_background_padding = 2131100654;
    public static final int notification_small_icon_size_as_large = 2131100655;
    public static final int notification_subtext_size = 2131100656;
    public static final int notification_top_pad = 2131100657;
    public static final int notification_top_pad_large_text = 2131100658;
}
