/*
 * Menu screen with five buttons, each of which shows an interstitial ad and then acts: open the
 * list, share the app, open sign-in, open the update screen, or open settings. Every action runs
 * in the callback's onAdClosed, and each onAdFailed just calls onAdClosed, so the action happens
 * whether or not the ad appears. The banner is loaded once in onCreate, while the main ad is
 * attached and loaded again in each onResume. Back, from the key or the back image, is also gated
 * by an interstitial.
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
import defpackage.Navigator;

public class ThirdActivity extends BaseActivity {

    public AdHelper adHelper;
    public BannerAdHelper bannerAdHelper;
    public InterstitialAdHelper interstitialAdHelper;

    public Button listButton, shareButton, signinButton, updateButton, settingsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_third_layout);
        adHelper = new AdHelper(this);
        bannerAdHelper = new BannerAdHelper(this);
        interstitialAdHelper = new InterstitialAdHelper(this);
        bannerAdHelper.loadBanner(findViewById(R.id.bannerView), BannerSize.SMART_BANNER);
        ImageView backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is routed through the overridden onBackPressed, so the interstitial
                // shows first.
                onBackPressed();
            }
        });
        listButton = findViewById(R.id.listButton);
        listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interstitialAdHelper.showInterstitial(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // A plain startActivity keeps this screen on the back stack, so back from
                        // ListActivity returns here.
                        startActivity(new Intent(ThirdActivity.this, ListActivity.class));

                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });

            }
        });
        shareButton = findViewById(R.id.shareButton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interstitialAdHelper.showInterstitial(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Builds a plain-text ACTION_SEND whose subject is the app name and whose
                        // body adds a store details address ending in this app's package name from
                        // getPackageName().
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n\nClick to download:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                        // createChooser shows the picker titled "Share via" on each share, instead
                        // of going straight to a default share target.
                        startActivity(Intent.createChooser(shareIntent, "Share via"));
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });

            }
        });
        signinButton = findViewById(R.id.signinButton);
        signinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interstitialAdHelper.showInterstitial(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Sign-in opens on top of this screen; on success SigninActivity moves on
                        // to StartActivity through Navigator.
                        startActivity(new Intent(ThirdActivity.this, SigninActivity.class));
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });

            }
        });
        updateButton = findViewById(R.id.updateButton);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interstitialAdHelper.showInterstitial(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        // The update screen is opened through Navigator with two arguments, while
                        // SigninActivity passes an extra true to the same helper.
                        Navigator.startActivity(ThirdActivity.this, UpdateActivity.class);
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });

            }
        });
        settingsButton = findViewById(R.id.settingsButton);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interstitialAdHelper.showInterstitial(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Navigator.startActivity(ThirdActivity.this, SettingActivity.class);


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
        // Re-attached and reloaded on every resume, so returning from any of the five destinations
        // refreshes the main ad.
        adHelper.attach(findViewById(R.id.mainAdView));
        adHelper.load();
    }


    @Override
    public void onBackPressed() {
        interstitialAdHelper.showInterstitial(new AdCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The qualified call runs the Activity's default back handling; an unqualified
                // onBackPressed() would re-enter this override and show another interstitial.
                ThirdActivity.super.onBackPressed();
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                onAdClosed();
            }
        });

    }
}
