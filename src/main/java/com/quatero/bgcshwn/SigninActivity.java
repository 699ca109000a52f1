/*
 * Collects a name, an email-style address and a 10-digit phone number and stores them through
 * Prefs. Once a gender is also chosen, it marks the user as logged in and moves to StartActivity
 * after an interstitial ad. onCreate builds the ads, looks up the views, refills the three text
 * fields from Prefs when a saved name exists, and installs the submit listener, which does all
 * validation on each tap. The checks run in a fixed order: phone length, then the address pattern,
 * then name and gender; each failure shows a Toast and stops. The three values are saved before
 * the name and gender checks, so a tap that fails those checks still leaves them in Prefs.
 */
package com.quatero.bgcshwn;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import defpackage.AdCallback;
import defpackage.AdHelper;
import defpackage.BaseActivity;
import defpackage.InterstitialAdHelper;
import defpackage.Navigator;
import defpackage.PrefKeys;
import defpackage.Prefs;

public class SigninActivity extends BaseActivity {
    public EditText nameField;
    public EditText addressField;
    public EditText phoneField;
    public RadioGroup genderGroup;
    public RadioButton maleButton;
    public RadioButton femaleButton;
    public Button submitButton;
    public AdHelper adHelper;
    public InterstitialAdHelper interstitialAdHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_signin_layout);

        adHelper = new AdHelper(this);
        adHelper.attach(findViewById(R.id.mainAdView));
        adHelper.load();
        interstitialAdHelper = new InterstitialAdHelper(this);


        nameField = findViewById(R.id.field_name);
        addressField = findViewById(R.id.field_address);
        phoneField = findViewById(R.id.field_number);
        genderGroup = findViewById(R.id.genderGroup);
        maleButton = findViewById(R.id.radioMale);
        femaleButton = findViewById(R.id.radioFemale);
        // A non-empty saved name is taken as the sign of an earlier save, and only then are all
        // three fields refilled, since the click handler writes the three keys together.
        if (!Prefs.getString("name").equals("")) {
            nameField.setText(Prefs.getString("name"));
            addressField.setText(Prefs.getString("add"));
            phoneField.setText(Prefs.getString("phone"));

        }
        submitButton = findViewById(R.id.submit_button);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String name = nameField.getText().toString();
                String address = addressField.getText().toString();
                String phone = phoneField.getText().toString();

                // The phone must be exactly 10 characters; its contents are not checked here, so
                // any ten characters pass this step.
                if (phone.length() == 10) {

                    if (address.matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")) {
                        Prefs.putString("name", name);
                        Prefs.putString("add", address);
                        Prefs.putString("phone", phone);
                        // The address and phone branches cannot be reached once the length and
                        // pattern checks above have passed. Only the name and gender checks can
                        // fire here.
                        if (name.equals("")) {
                            Toast.makeText(SigninActivity.this, "Please enter your name.", Toast.LENGTH_SHORT).show();
                        } else if (address.equals("")) {
                            Toast.makeText(SigninActivity.this, "Please enter your Address.", Toast.LENGTH_SHORT).show();
                        } else if (phone.equals("")) {
                            Toast.makeText(SigninActivity.this, "Please enter your Phone.", Toast.LENGTH_SHORT).show();
                        } else if (genderGroup.getCheckedRadioButtonId() == -1) {
                            Toast.makeText(SigninActivity.this, "Please select gender.", Toast.LENGTH_SHORT).show();
                        } else {

                            // The name is stored again under PrefKeys.NAME, in addition to the
                            // literal "name" key written above.
                            Prefs.putString(PrefKeys.NAME, nameField.getText().toString());
                            // The -1 case was already handled, so with only the two radio buttons
                            // the else branch means radioFemale was checked.
                            if (genderGroup.getCheckedRadioButtonId() == R.id.radioMale) {
                                Prefs.putString(PrefKeys.GENDER, "male");
                            } else {
                                Prefs.putString(PrefKeys.GENDER, "female");
                            }
                            // LOGGED_IN is set before the interstitial is shown, so it holds even
                            // if the ad callback never leads to navigation.
                            Prefs.putBoolean(PrefKeys.LOGGED_IN, true);
                            // Navigation waits for the ad callback; onAdFailed calls onAdClosed,
                            // so a failed ad still leads to StartActivity.
                            interstitialAdHelper.showInterstitial(new AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    // The start of StartActivity is posted 100 ms later on this
                                    // Handler's looper rather than run directly inside the ad
                                    // callback.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Navigator.startActivity(SigninActivity.this, StartActivity.class, true);
                                        }
                                    }, 100);
                                }

                                @Override
                                public void onAdFailed() {
                                    super.onAdFailed();
                                    onAdClosed();
                                }
                            });
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Invalid email address", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(SigninActivity.this, "Please enter valide phonember.", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }
}
