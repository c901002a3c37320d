/*
 * Fills the version label with "Version " followed by the versionName that the package manager
 * reports for this app's own package.
 */
package com.dalvevio.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import b.b.k.h;

import com.dalvevio.R;

/**
 * Shows the app's name (from the layout) and its version.
 */
public class About extends h {
    public TextView versionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        versionView = findViewById(R.id.aboutVersion);
        // If the package lookup fails, the stack trace is printed and the label keeps the text the
        // layout gave it.
        try {
            versionView.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
