// Stand-in for AndroidX's LinearLayoutManager: the RecyclerView stand-in always lays its rows out
// vertically; k1 tells the last row on screen.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    public RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Orientation and reverseLayout are ignored in this stub, unlike AndroidX, which lays rows out
     * by them.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }

    public int k1() {
        int top = recyclerView.getScrollY();
        int bottom = top + recyclerView.getHeight();
        for (int position = recyclerView.rows.getChildCount() - 1; position >= 0; position--) {
            View row = recyclerView.rows.getChildAt(position);
            if (row.getTop() < bottom && row.getBottom() > top) {
                return position;
            }
        }
        return -1;
    }
}
