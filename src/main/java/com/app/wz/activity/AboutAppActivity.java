/*
 * Puts the app name, a space and the version name from the package manager into the about screen's
 * single text view.
 */
package com.app.wz.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.app.wz.R;

/**
 * Shows the app's name and version.
 */
public class AboutAppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, the view shows only the app name and the trailing
            // space.
            version = "";
        }
        ((TextView) findViewById(R.id.tvAbout)).setText(getString(R.string.app_name) + " " + version);
    }
}
