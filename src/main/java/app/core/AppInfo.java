/*
 * Holds an Application reference plus link and label strings, and implements f2.q.
 */
package app.core;

import android.app.Application;

import c.f.f2;

public class AppInfo implements f2.q {

    public Application application;
    public String link, label;

    public AppInfo(Application application) {
        this.application = application;
    }
}
