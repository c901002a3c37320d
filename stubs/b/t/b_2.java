// Stand-in for RecyclerView's resource ids: the app's own two swipe-velocity dimens.
package b.t;

public final class b_2 {
    public static final int item_touch_helper_swipe_escape_velocity = com.dalvevio.R.dimen.item_touch_helper_swipe_escape_velocity;
    public static final int item_touch_helper_swipe_escape_max_velocity = com.dalvevio.R.dimen.item_touch_helper_swipe_escape_max_velocity;
}
