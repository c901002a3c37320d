// Stand-in for AndroidX's Fragment: a part of an activity's screen that b.m.d.FragmentManager
// creates (I), asks for its view (L) and shows in a container.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.m.d.e_2;

public class Fragment {
    public Bundle g_2;
    public e_2 host;
    public int containerId;
    public View view;

    public void I(Bundle savedInstanceState) {
    }

    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public Context k() {
        return host;
    }

    public e_2 g() {
        return host;
    }

    public void q0(Intent intent) {
        host.startActivity(intent);
    }

    public void l0(Bundle arguments) {
        g_2 = arguments;
    }
}
