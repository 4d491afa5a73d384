package com.Zenletor.Wallpaper;

import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import e.m_2;
import e.w0_2;

import g2.SplashAnimationListener;

public class MainActivity extends m_2 {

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
        if (n() != null) {
            w0_2 actionBar = n();
            // The flag test keeps the call below from repeating once the flag is already set.
            if (!actionBar.q) {
                actionBar.q = true;
                actionBar.n0(false);
            }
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
