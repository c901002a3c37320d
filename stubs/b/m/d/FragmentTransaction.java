// Stand-in for AndroidX's FragmentTransaction: records adds and removes, with the animations set
// before them, until it is committed.
package b.m.d;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class FragmentTransaction {
    public int enterAnim, exitAnim;
    public final List<Consumer<FragmentManager>> ops = new ArrayList<>();

    public FragmentTransaction h(int enter, int exit) {
        enterAnim = enter;
        exitAnim = exit;
        return this;
    }

    public FragmentTransaction b(int containerId, Fragment fragment) {
        int anim = enterAnim;
        ops.add(manager -> manager.add(containerId, fragment, anim));
        return this;
    }

    public FragmentTransaction g(Fragment fragment) {
        ops.add(manager -> manager.remove(fragment));
        return this;
    }

    public abstract int d();
}
