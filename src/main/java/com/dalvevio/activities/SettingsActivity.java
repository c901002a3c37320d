/*
 * Binds a switch to the boolean "Night Mode" in the private "com.dalvevio" preferences: the switch
 * is set from it on create and writes back on every toggle.
 */
package com.dalvevio.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Switch;

import b.b.k.h;

import com.dalvevio.R;

/**
 * Holds the "Night Mode" switch. MainActivity reads it at its next start and the article screens
 * pick their dark styles from it.
 */
public class SettingsActivity extends h {
    public SharedPreferences prefs;
    public Switch nightModeSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        prefs = getSharedPreferences("com.dalvevio", Context.MODE_PRIVATE);
        nightModeSwitch = findViewById(R.id.nightModeSwitch);
        nightModeSwitch.setChecked(prefs.getBoolean("Night Mode", false));
        // apply() updates the in-memory preferences at once and writes to disk later, so a reader
        // in the same process sees the new value immediately.
        nightModeSwitch.setOnCheckedChangeListener((button, checked) ->
                prefs.edit().putBoolean("Night Mode", checked).apply());
    }
}
