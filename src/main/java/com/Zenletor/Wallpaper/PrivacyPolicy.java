/*
 * An activity that builds its layout in code: a padded TextView holding the privacy_policy string
 * resource, wrapped in a ScrollView so long text can scroll, set as the content view.
 */
package com.Zenletor.Wallpaper;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's privacy policy as plain text.
 */
public class PrivacyPolicy extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView policyText = new TextView(this);
        // Padding is 32 pixels on each side.
        policyText.setPadding(32, 32, 32, 32);
        policyText.setText(R.string.privacy_policy);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(policyText);
        setContentView(scrollView);
    }
}
