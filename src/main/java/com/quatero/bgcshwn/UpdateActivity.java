/*
 * Shows the installed version and, when the update row is tapped, asks the in-app update service
 * whether an update exists. The tap shows a non-cancelable progress dialog and starts an
 * asynchronous AppUpdateInfo task. Both the success and failure listeners dismiss the dialog
 * before reporting the result: an alert with Update and Cancel buttons when the update can be
 * taken as type 1, otherwise a "No update found" toast. Ads are set up once in onCreate, and back
 * is gated by an interstitial as on the other screens.
 */
package com.quatero.bgcshwn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import defpackage.AdCallback;
import defpackage.AdHelper;
import defpackage.AppUpdateInfo;
import defpackage.AppUpdateManagerFactory;
import defpackage.BannerAdHelper;
import defpackage.BannerSize;
import defpackage.BaseActivity;
import defpackage.CancelClickListener;
import defpackage.InterstitialAdHelper;
import defpackage.Task;
import defpackage.UpdateClickListener;

public class UpdateActivity extends BaseActivity {

    public TextView titleText, versionText;
    public RelativeLayout updateLayout;
    public ImageView backImage;
    public InterstitialAdHelper interstitialAdHelper;
    public AdHelper adHelper;
    public BannerAdHelper bannerAdHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_update_layout);
        bannerAdHelper = new BannerAdHelper(this);
        bannerAdHelper.loadBanner(findViewById(R.id.bannerView), BannerSize.SMART_BANNER);
        adHelper = new AdHelper(this);
        adHelper.attach(findViewById(R.id.mainAdView));
        adHelper.load();
        interstitialAdHelper = new InterstitialAdHelper(this);


        titleText = findViewById(R.id.titleText);
        titleText.setText("App Update");

        versionText = findViewById(R.id.versionText);
        // These defaults are what the screen shows, "1.0, 1", if the package lookup throws.
        String version = "1.0";
        int code = 1;

        try {
            // Looks up this app's own package; for example, versionName "2.3" with versionCode 15
            // is displayed as "2.3, 15".
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            code = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText.setText(version + ", " + code);

        updateLayout = findViewById(R.id.updateLayout);
        updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(UpdateActivity.this, R.style.ProgressDialog);
                dialog.setContentView(R.layout.progress_layout);
                dialog.getWindow().setBackgroundDrawable(new
                        ColorDrawable(getResources().getColor(R.color.dialog_color)));
                // Not cancelable, so back or an outside tap cannot close the spinner; only the
                // task listeners dismiss it.
                dialog.setCancelable(false);
                dialog.show();
                Task<AppUpdateInfo> appUpdateInfoTask = AppUpdateManagerFactory.create(UpdateActivity.this).getAppUpdateInfo();
                appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                    // The task can finish after the activity is destroyed, so the dialog is
                    // dismissed only while the activity is alive and the dialog is still showing.
                    if (!isDestroyed() && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // 2: update available, 1: immediate update type
                    if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(UpdateActivity.this);
                        builder.setMessage("New update available. \n Features improvements.");
                        // Each button gets a separate listener class that is handed this activity;
                        // the Update button's behaviour lives in UpdateClickListener.
                        builder.setPositiveButton("Update", new UpdateClickListener(UpdateActivity.this));
                        builder.setNegativeButton("Cancel", new CancelClickListener(UpdateActivity.this));
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else {
                        Toast.makeText(UpdateActivity.this, "No update found", Toast.LENGTH_SHORT).show();
                    }
                });
                // A failed query is reported with the same toast as no update, so the user sees no
                // difference between an error and being up to date.
                appUpdateInfoTask.addOnFailureListener(e -> {
                    if (!isDestroyed() && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(UpdateActivity.this, "No update found", Toast.LENGTH_SHORT).show();
                });

            }
        });

        backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routed through the overridden onBackPressed, so the image tap also waits for the
                // interstitial.
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        interstitialAdHelper.showInterstitial(new AdCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The qualified super call leaves the screen; an unqualified onBackPressed() would
                // re-enter this override.
                UpdateActivity.super.onBackPressed();
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                onAdClosed();
            }
        });

    }
}
