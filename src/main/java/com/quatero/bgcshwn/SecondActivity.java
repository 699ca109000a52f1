/*
 * Runs AppVerifier.check on launch. On success it opens SigninActivity after a 200 ms delay and
 * finishes itself; on failure it shows a dialog that cannot be cancelled and offers Retry or Exit.
 */
package com.quatero.bgcshwn;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import defpackage.AppVerifier;
import defpackage.BaseActivity;
import defpackage.VerifyCallback;

public class SecondActivity extends BaseActivity {

    /**
     * Re-entrant: the Retry button calls this again, which starts a fresh check with a new
     * callback each time.
     */
    public final void verifyAndContinue() {
        AppVerifier.check(this, getPackageName(), null, new VerifyCallback() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showErrorDialog();
            }

            @Override
            public void onSuccess() {
                // The Handler gets no Looper argument, so it binds to the looper of the thread
                // running onSuccess. Calling finish drops this screen, so back from sign-in does
                // not return here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SecondActivity.this, SigninActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 200);
            }

            public void showErrorDialog() {
                AlertDialog.Builder builder = new AlertDialog.Builder(SecondActivity.this);
                builder.setTitle("Oops");
                builder.setMessage("Something went wrong please try again.");
                // Not cancelable, so the dialog can be left only through Retry or Exit; Exit calls
                // finishAffinity, which also closes the activities below this one in its task.
                builder.setCancelable(false);
                builder.setPositiveButton("Retry", (dialog, which) -> {
                    SecondActivity.this.verifyAndContinue();
                });
                builder.setNegativeButton("Exit", (dialog, which) -> finishAffinity());
                AlertDialog alertDialog = builder.create();
                // This title, set on the created dialog, replaces the "Oops" title given to the
                // builder.
                alertDialog.setTitle(getString(R.string.app_name));
                alertDialog.show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        verifyAndContinue();
    }

}
