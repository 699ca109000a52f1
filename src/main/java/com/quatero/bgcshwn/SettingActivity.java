/*
 * Settings screen that fills in version info and wires four rows: a feedback dialog, the update
 * screen, a share chooser and a website link. Back, both system and on-screen, goes through
 * interstitialAd.show and reaches the superclass only when the callback reports closed or failed.
 * The banner, native and interstitial helpers are all created in onCreate. Unlike ListActivity,
 * the native ad loads once there and not on each resume.
 */
package com.quatero.bgcshwn;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import defpackage.BannerAdHelper;
import defpackage.BannerSize;
import defpackage.BaseActivity;
import defpackage.FeedbackDialog;
import defpackage.InterstitialCallback;
import defpackage.InterstitialHelper;
import defpackage.Navigator;
import defpackage.NativeAdHelper;

public class SettingActivity extends BaseActivity {
    public TextView titleText, versionText;
    public EditText inputField;
    public RelativeLayout feedbackLayout, updateLayout, shareLayout, websiteLayout;
    public ImageView backButton;

    public NativeAdHelper adManager;
    public BannerAdHelper bannerAd;
    public InterstitialHelper interstitialAd;

    /**
     * The qualified SettingActivity.super call reaches Activity's back handling rather than this
     * override, and onFailed reuses onClosed so a failed show still goes back.
     */
    @Override
    public void onBackPressed() {
        interstitialAd.show(new InterstitialCallback() {
            @Override
            public void onClosed() {
                super.onClosed();
                SettingActivity.super.onBackPressed();
            }

            @Override
            public void onFailed() {
                super.onFailed();
                onClosed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        bannerAd = new BannerAdHelper(this);
        bannerAd.showBanner(findViewById(R.id.bottombannerAdView), BannerSize.SMART_BANNER);

        adManager = new NativeAdHelper(this);
        adManager.setContainer(findViewById(R.id.nativeContainer));
        adManager.loadAd();
        // Must be set before any back press, since onBackPressed dereferences it.
        interstitialAd = new InterstitialHelper(this);

        titleText = findViewById(R.id.title);
        titleText.setText("App Setting");

        inputField = findViewById(R.id.inputfield);
        versionText = findViewById(R.id.version);

        // Fallback values, shown only if the package lookup throws. With a found package whose
        // versionName is 2.3 and whose code is 7, the text reads "2.3, 7".
        String versionName = "1.0";
        int versionCode = 1;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText.setText(versionName + ", " + versionCode);

        feedbackLayout = findViewById(R.id.feedbackLayout);
        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constructing FeedbackDialog with this activity is the whole action; nothing
                // keeps the instance.
                new FeedbackDialog(SettingActivity.this);
            }
        });

        updateLayout = findViewById(R.id.updatelayout);
        updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens UpdateActivity through Navigator rather than a direct Intent.
                Navigator.startActivity(SettingActivity.this, UpdateActivity.class, true);
            }
        });

        shareLayout = findViewById(R.id.sharelayout);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The text is the app name, a blank line, then a store listing link built from
                // this package name, so the link follows whichever package is running.
                String shareText = getResources().getString(R.string.app_name) + "\n\n";
                shareText = shareText + "Click to download:\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The chooser lets the user pick the target app on every share, under the title
                // "Share via".
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        websiteLayout = findViewById(R.id.websitelayout);
        websiteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // VIEW plus BROWSABLE on the website string opens it in a handler such as a
                // browser. With no handler, ActivityNotFoundException is caught and only logged,
                // so the tap does nothing.
                try {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.addCategory(Intent.CATEGORY_BROWSABLE);
                    i.setData(Uri.parse(getResources().getString(R.string.website)));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same path as the system back, including the interstitial step.
        backButton = findViewById(R.id.backbtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

}
