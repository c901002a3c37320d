// Stand-in for AndroidX's DiffUtil: computes the difference between a callback's old and new
// lists (their longest common run of same items) and dispatches it to an adapter as removals,
// insertions and changes. A moved item is dispatched as a removal and an insertion.
package b.t.e;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class n {
    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldPosition, int newPosition);

        public abstract boolean areContentsTheSame(int oldPosition, int newPosition);
    }

    public static DiffResult a(Callback callback) {
        return b(callback, true);
    }

    /**
     * detectMoves is ignored, and the table is (old+1) by (new+1) ints, unlike DiffUtil's Myers
     * search, which builds no such table.
     */
    public static DiffResult b(Callback callback, boolean detectMoves) {
        int oldSize = callback.getOldListSize(), newSize = callback.getNewListSize();
        int[][] common = new int[oldSize + 1][newSize + 1];
        for (int o = oldSize - 1; o >= 0; o--) {
            for (int n = newSize - 1; n >= 0; n--) {
                common[o][n] = callback.areItemsTheSame(o, n)
                        ? common[o + 1][n + 1] + 1
                        : Math.max(common[o + 1][n], common[o][n + 1]);
            }
        }
        DiffResult result = new DiffResult();
        int o = 0, n = 0;
        while (o < oldSize || n < newSize) {
            if (o < oldSize && n < newSize && callback.areItemsTheSame(o, n)
                    && common[o][n] == common[o + 1][n + 1] + 1) {
                if (!callback.areContentsTheSame(o, n)) {
                    result.ops.add(new int[]{DiffResult.CHANGE, n});
                }
                o++;
                n++;
            } else if (n < newSize && (o == oldSize || common[o][n + 1] >= common[o + 1][n])) {
                result.ops.add(new int[]{DiffResult.INSERT, n});
                n++;
            } else {
                result.ops.add(new int[]{DiffResult.REMOVE, n});
                o++;
            }
        }
        return result;
    }

    public static class DiffResult {
        public static final int INSERT = 0, REMOVE = 1, CHANGE = 2;
        public final List<int[]> ops = new ArrayList<>();

        /**
         * Each item is sent as its own one-item notification in list order, whereas DiffUtil
         * batches adjacent items into ranges.
         */
        public void a(RecyclerView.e_2<?> adapter) {
            for (int[] op : ops) {
                if (op[0] == INSERT) {
                    adapter.notifyItemRangeInserted(op[1], 1);
                } else if (op[0] == REMOVE) {
                    adapter.notifyItemRangeRemoved(op[1], 1);
                } else {
                    adapter.notifyItemRangeChanged(op[1], 1);
                }
            }
        }
    }
}
