// Stand-in for Material's BottomSheetDialogFragment: w0 shows the fragment's view in a dialog
// at the bottom of the screen.
package c.d.b.b.p;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.m.d.FragmentManager;

public class d_2 extends Fragment {
    public Dialog dialog;

    public void w0(FragmentManager manager, String tag) {
        // Unlike Material's show, no fragment transaction is made, the tag is unused and the plain
        // Dialog cannot be dragged.
        host = manager.activity;
        I(null);
        view = L(host.getLayoutInflater(), null, null);
        dialog = new Dialog(host);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
