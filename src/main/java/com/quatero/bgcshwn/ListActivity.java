/*
 * Shows six item buttons plus banner and native ad slots, and routes each item tap and each back
 * action through interstitialAd.show before acting. Item taps open ViewActivity with a "position"
 * extra from 0 to 5 in button order. Back, from the system or the on-screen back view, reaches the
 * superclass only once the callback reports closed or failed. The helpers are created in onCreate,
 * and the native ad is rebound to its container and reloaded on every onResume.
 */
package com.quatero.bgcshwn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import defpackage.BannerAdHelper;
import defpackage.BannerSize;
import defpackage.BaseActivity;
import defpackage.InterstitialCallback;
import defpackage.InterstitialHelper;
import defpackage.NativeAdHelper;

public class ListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound in onCreate; the activity itself is their click listener, and onClick tells them apart
     * by view id.
     */
    public Button firstItemButton, secondItemButton, thirdItemButton,
            fourthItemButton, fifthItemButton, sixthItemButton;

    /**
     * All three stay null until onCreate runs; onClick, onBackPressed and onResume each use one of
     * them.
     */
    public NativeAdHelper adManager;
    public BannerAdHelper bannerAd;
    public InterstitialHelper interstitialAd;

    /**
     * Defers the real back navigation into the callback. The qualified ListActivity.super call is
     * needed because a plain call here would re-enter this override and call show again.
     */
    @Override
    public void onBackPressed() {
        interstitialAd.show(new InterstitialCallback() {
            @Override
            public void onClosed() {
                super.onClosed();
                ListActivity.super.onBackPressed();
            }

            @Override
            public void onFailed() {
                super.onFailed();
                onClosed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case passes show a callback that opens ViewActivity, with the "position" extra as
        // the zero-based item index; for example, R.id.third_item sends 2. Ids not listed match no
        // case and do nothing.
        switch (v.getId()) {
            case R.id.first_item:
                interstitialAd.show(new InterstitialCallback() {
                    @Override
                    public void onClosed() {
                        super.onClosed();
                        Intent intent = new Intent(ListActivity.this, ViewActivity.class);
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    }

                    // As with back, failure delegates to onClosed, so the tap still opens the
                    // item.
                    @Override
                    public void onFailed() {
                        super.onFailed();
                        onClosed();
                    }
                });
                break;
            case R.id.second_item:
                interstitialAd.show(new InterstitialCallback() {
                    @Override
                    public void onClosed() {
                        super.onClosed();
                        Intent intent = new Intent(ListActivity.this, ViewActivity.class);
                        intent.putExtra("position", 1);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        onClosed();
                    }
                });
                break;
            case R.id.third_item:
                interstitialAd.show(new InterstitialCallback() {
                    @Override
                    public void onClosed() {
                        super.onClosed();
                        Intent intent = new Intent(ListActivity.this, ViewActivity.class);
                        intent.putExtra("position", 2);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        onClosed();
                    }
                });
                break;
            case R.id.fourth_item:
                interstitialAd.show(new InterstitialCallback() {
                    @Override
                    public void onClosed() {
                        super.onClosed();
                        Intent intent = new Intent(ListActivity.this, ViewActivity.class);
                        intent.putExtra("position", 3);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        onClosed();
                    }
                });
                break;
            case R.id.fifth_item:
                interstitialAd.show(new InterstitialCallback() {
                    @Override
                    public void onClosed() {
                        super.onClosed();
                        Intent intent = new Intent(ListActivity.this, ViewActivity.class);
                        intent.putExtra("position", 4);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        onClosed();
                    }
                });
                break;
            case R.id.sixth_item:
                interstitialAd.show(new InterstitialCallback() {
                    @Override
                    public void onClosed() {
                        super.onClosed();
                        Intent intent = new Intent(ListActivity.this, ViewActivity.class);
                        intent.putExtra("position", 5);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        onClosed();
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; a missing one makes findViewById
        // return null and setOnClickListener throws.
        setContentView(R.layout.listview_desing);

        // Banner and interstitial helpers are set up once per creation, while the native ad is
        // bound and loaded in onResume instead.
        adManager = new NativeAdHelper(this);
        bannerAd = new BannerAdHelper(this);
        interstitialAd = new InterstitialHelper(this);

        bannerAd.showBanner(findViewById(R.id.bottombannerAdView), BannerSize.SMART_BANNER);

        // Calls onBackPressed so the on-screen back takes the same interstitial path as the system
        // back.
        findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        firstItemButton = findViewById(R.id.first_item);
        secondItemButton = findViewById(R.id.second_item);
        thirdItemButton = findViewById(R.id.third_item);
        fourthItemButton = findViewById(R.id.fourth_item);
        fifthItemButton = findViewById(R.id.fifth_item);
        sixthItemButton = findViewById(R.id.sixth_item);

        // Registering the activity as listener sends all six buttons into the switch in onClick.
        firstItemButton.setOnClickListener(this);
        secondItemButton.setOnClickListener(this);
        thirdItemButton.setOnClickListener(this);
        fourthItemButton.setOnClickListener(this);
        fifthItemButton.setOnClickListener(this);
        sixthItemButton.setOnClickListener(this);
    }

    /**
     * Rebinding the container and reloading on every resume requests a fresh native ad, for
     * example on return from ViewActivity; the lookup relies on setContentView having run in
     * onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        adManager.setContainer(findViewById(R.id.nativeContainer));
        adManager.loadAd();
    }
}
