// Stand-in for the in-app update manager: the stand-in store never offers an update.
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;

import d.a.a.a.a.a_2;

public class InAppUpdateManager {

    // InAppUpdateHandler: the app implements it without any method.
    public interface d_2 {
    }

    public final Activity activity;
    public final int requestCode;
    public boolean g;
    public a_2 f = a_2.FLEXIBLE;
    public String d_4;
    public String e;
    public d_2 i;
    public String snackbarMessage;
    public String snackbarAction;

    private InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    // Builder
    public static InAppUpdateManager h(Activity activity, int requestCode) {
        return new InAppUpdateManager(activity, requestCode);
    }

    // applies the snackbar texts
    public void n() {
        snackbarMessage = d_4;
        snackbarAction = e;
    }

    // checkForAppUpdate: the store has no update, so nothing is offered.
    public void l(boolean force) {
    }

    // completeUpdate: nothing was downloaded, so there is nothing to complete.
    public void m() {
    }
}
