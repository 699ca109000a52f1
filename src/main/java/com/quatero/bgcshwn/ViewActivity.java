/*
 * Shows one article: a title chosen by the "position" extra and a description, with banner, main
 * and interstitial ads as on the other screens. The title comes from menuTitles at that index,
 * while the description is always read from the first entry of menuDescriptions, which holds a
 * single string. Back, from the key or the back image, waits for the interstitial callback before
 * leaving.
 */
package com.quatero.bgcshwn;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import defpackage.AdCallback;
import defpackage.AdHelper;
import defpackage.BannerAdHelper;
import defpackage.BannerSize;
import defpackage.BaseActivity;
import defpackage.InterstitialAdHelper;

public class ViewActivity extends BaseActivity {

    public AdHelper adHelper;
    public BannerAdHelper bannerAdHelper;
    public InterstitialAdHelper interstitialAdHelper;

    /**
     * Six titles, so position must be 0 to 5; any other index throws
     * ArrayIndexOutOfBoundsException at the title lookup.
     */
    public String[] menuTitles = {"What is Big Cash", "How To Join Big Cash", "Play Game in Big Cash",
            "how Much You Can", "Big cash FAQ", "Refferal Earninq"};
    public String[] menuDescriptions = {"Big Cash -Live & Online Games Tips app provides various ways of tricks and tips to Earning Rewards and Guide for Various apps.\n\nPreparing for the exams like UPSC, IAS, Civil Service, GATE, CLAT, government exams like Bank exams, Railway exams, TGT, PGT, NEET etc. \"Guide for MPL\"'s quizzes will be helpful to you.\n\n" +
            "Also New features and Guides are coming soon as per your kind feedback to us. Guide will be about few apps. Stay tuned.\n\n " +
            "\" Guide for Big Cash \" combines speed, performance and the winning in an enthralling manner. If you love these, you will love MPL."};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_view_layout);
        adHelper = new AdHelper(this);
        bannerAdHelper = new BannerAdHelper(this);
        interstitialAdHelper = new InterstitialAdHelper(this);
        bannerAdHelper.loadBanner(findViewById(R.id.bannerView), BannerSize.SMART_BANNER);
        ImageView backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A missing extra defaults to 0, which shows the first title.
        final int position = getIntent().getIntExtra("position", 0);
        TextView title = findViewById(R.id.articleTitle);
        TextView description = findViewById(R.id.articleDescription);
        title.setText(menuTitles[position]);
        // Index 0 is the array's only entry, so every position shows the same description text.
        description.setText(menuDescriptions[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached and loaded again on every resume, including the first one after onCreate.
        adHelper.attach(findViewById(R.id.mainAdView));
        adHelper.load();
    }

    @Override
    public void onBackPressed() {
        interstitialAdHelper.showInterstitial(new AdCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The qualified super call performs the default back handling; an unqualified
                // onBackPressed() would loop back into this override.
                ViewActivity.super.onBackPressed();
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                onAdClosed();
            }
        });

    }
}
