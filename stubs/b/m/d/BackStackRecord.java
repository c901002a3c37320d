// Stand-in for AndroidX's BackStackRecord: a transaction of one FragmentManager, carried out
// at once when committed.
package b.m.d;

import java.util.function.Consumer;

public class BackStackRecord extends FragmentTransaction {
    public final FragmentManager manager;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Runs the recorded operations at once on the caller's thread, whereas AndroidX's commit only
     * schedules them.
     */
    @Override
    public int d() {
        for (Consumer<FragmentManager> op : ops) {
            op.accept(manager);
        }
        ops.clear();
        return -1;
    }
}
