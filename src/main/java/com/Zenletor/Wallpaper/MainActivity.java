package com.Zenletor.Wallpaper;

import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.gallery.SplashAnimationListener;

public class MainActivity extends AppCompatActivity {

    public ImageView splashImage;
    public TextView splashText;
    public TextView companyNameText;
    public Animation splashAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hide the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Set the content view
        setContentView(R.layout.activity_main);
        // Hide the ActionBar
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            // hide() tests the bar's hidden flag itself, so the call does not repeat once set.
            actionBar.hide();
        }
        // Initializing views
        splashImage = findViewById(R.id.ivSplash);
        splashText = findViewById(R.id.tvSplash);
        companyNameText = findViewById(R.id.companyName);

        // Loading the animation
        splashAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_animation);

        // Setting the animation listener
        splashAnimation.setAnimationListener(new SplashAnimationListener(this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Starting the animation on splash views
        splashImage.startAnimation(splashAnimation);
        splashText.startAnimation(splashAnimation);
        companyNameText.startAnimation(splashAnimation);
    }
}
