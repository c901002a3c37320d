/*
 * Holds one compile-time int constant, which callers compile in directly.
 */
package c.d.c.i;

public final class b_2 {
    public static final int fcm_fallback_notification_channel_label = 2131820621;
}
