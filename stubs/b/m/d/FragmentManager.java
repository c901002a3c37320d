// Stand-in for AndroidX's FragmentManager: adds fragments' views into the activity's containers,
// removes them, and finds the fragment shown in a container. The exit animation is not played.
package b.m.d;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public final e_2 activity;
    public final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(e_2 activity) {
        this.activity = activity;
    }

    public FragmentTransaction e() {
        return new BackStackRecord(this);
    }

    public Fragment H(int containerId) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).containerId == containerId) {
                return fragments.get(i);
            }
        }
        return null;
    }

    public void add(int containerId, Fragment fragment, int enterAnim) {
        ViewGroup container = activity.findViewById(containerId);
        fragment.host = activity;
        fragment.containerId = containerId;
        fragments.add(fragment);
        fragment.I(null);
        fragment.view = fragment.L(activity.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            // A container id that matches no view ends in a NullPointerException here, whereas
            // AndroidX throws IllegalArgumentException naming the id.
            container.addView(fragment.view);
            if (enterAnim != 0) {
                fragment.view.startAnimation(AnimationUtils.loadAnimation(activity, enterAnim));
            }
        }
    }

    public void remove(Fragment fragment) {
        if (fragment == null || !fragments.remove(fragment)) {
            return;
        }
        // Only the view is detached and no lifecycle callbacks run, whereas AndroidX takes the
        // fragment through its destroy callbacks.
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
    }
}
