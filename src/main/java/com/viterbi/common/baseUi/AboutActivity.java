/*
 * Shows an about page whose text is a template filled with the app's label and version name, under
 * a bar whose back arrow closes the screen.
 */
package com.viterbi.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ambianji.zsy.R;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_text);
        findViewById(R.id.vtb_iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.vtb_tv_title)).setText(R.string.vtb_about_title);

        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package info can't be found, the version is an empty string, so the
            // template still formats.
            version = "";
        }
        CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());
        ((TextView) findViewById(R.id.vtb_tv_text)).setText(getString(R.string.vtb_about_text, appName, version));
    }
}
