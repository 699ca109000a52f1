/*
 * Screen reached after sign-in, showing a banner and a main ad, with each way out gated behind an
 * interstitial. The Start button opens ThirdActivity, and back (the system key or the back image)
 * performs the usual back handling, each only after the interstitial callback runs. A failed ad
 * takes the same path as a closed one. The main ad is attached and loaded again on every onResume,
 * so it refreshes when the user returns from ThirdActivity.
 */
package com.quatero.bgcshwn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import defpackage.AdCallback;
import defpackage.AdHelper;
import defpackage.BannerAdHelper;
import defpackage.BannerSize;
import defpackage.BaseActivity;
import defpackage.InterstitialAdHelper;

public class StartActivity extends BaseActivity {

    public AdHelper adHelper;
    public BannerAdHelper bannerAdHelper;
    public InterstitialAdHelper interstitialAdHelper;

    public Button startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_start_layout);
        adHelper = new AdHelper(this);
        bannerAdHelper = new BannerAdHelper(this);
        interstitialAdHelper = new InterstitialAdHelper(this);
        bannerAdHelper.loadBanner(findViewById(R.id.bannerView), BannerSize.SMART_BANNER);

        ImageView backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image tap goes through the overridden onBackPressed, so it gets the same
                // interstitial gate as the system back key.
                onBackPressed();
            }
        });
        startButton = findViewById(R.id.startButton);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interstitialAdHelper.showInterstitial(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Started without finishing this screen, so StartActivity stays on the
                        // back stack beneath ThirdActivity.
                        startActivity(new Intent(StartActivity.this, ThirdActivity.class));

                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the main ad is loaded
        // again each time the screen comes back to the foreground.
        adHelper.attach(findViewById(R.id.mainAdView));
        adHelper.load();
    }


    @Override
    public void onBackPressed() {
        interstitialAdHelper.showInterstitial(new AdCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The qualified super call reaches the Activity's own back handling; an
                // unqualified onBackPressed() here would re-enter this override and show another
                // interstitial.
                StartActivity.super.onBackPressed();
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                onAdClosed();
            }
        });

    }

}
