/*
 * Drives each screen through Robolectric and checks what it starts, shows or stores. The helpers
 * open a screen through setup, click a view or dialog button and then idle the main looper so
 * posted work runs, and take the next started intent. The update stub keeps its available update
 * in a static field, so it is reset to null after each test. Stored values are read through Prefs,
 * and the first test checks that Prefs writes to the SharedPreferences named by the package name
 * in mode 0.
 */
package com.quatero.bgcshwn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import defpackage.AppUpdateInfo;
import defpackage.AppUpdateManagerFactory;
import defpackage.PrefKeys;
import defpackage.Prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's jobs, each from its screen, with the app created from its manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Without this reset, an update set by one test would stay in the stub's static field and
     * change what a later update check sees.
     */
    @After
    public void noUpdate() {
        AppUpdateManagerFactory.setAvailableUpdate(null);
    }

    /**
     * setup() takes the screen through create, start and resume, so its views exist and any dialog
     * shown at start is already up.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Idling runs what the click posted to the main looper before the caller checks the result.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call removes and returns the oldest started intent, or null when none is left, so each
     * click's start is checked on its own.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The intent carries only the component name, so class names are compared.
     */
    private static void assertOpens(Activity activity, int id, Class<?> target) {
        click(activity, id);
        assertEquals(target.getName(), next(activity).getComponent().getClassName());
    }

    /**
     * isFinishing is true once finish() was called; the screen need not be destroyed yet.
     */
    private static void assertBackCloses(Activity activity, int backId) {
        click(activity, backId);
        assertTrue(activity.isFinishing());
    }

    /**
     * The chooser wraps the real send intent in EXTRA_INTENT, and its text must match exactly,
     * with one blank line after the app name.
     */
    private static void assertShare(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Bgcshwn\n\nClick to download:\nhttps://play.google.com/store/apps/details?id=com.quatero.bgcshwn",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Start: the manifest's launcher runs the check, which refuses; Retry checks again, Exit ends.
    @Test
    public void startShowsVerificationDialogWithRetryAndExit() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest must name SecondActivity as its launcher.
        assertEquals(SecondActivity.class.getName(), launch.getComponent().getClassName());
        // A value written through Prefs must be readable from the package-named file in mode 0,
        // which shows that app start-up opened Prefs on that file.
        Prefs.putString("probe", "set up");
        assertEquals("set up", app.getSharedPreferences(app.getPackageName(), 0).getString("probe", ""));

        // The verification stub refuses at once, so the dialog is already showing when setup
        // returns.
        Activity activity = open(SecondActivity.class, launch);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        assertEquals("Bgcshwn", shadowOf(first).getTitle());
        assertEquals("Something went wrong please try again.", shadowOf(first).getMessage());

        // Retry runs the check again, which shows a new dialog object while the screen stays open.
        click(first, DialogInterface.BUTTON_POSITIVE);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, again);
        assertTrue(again.isShowing());
        assertFalse(activity.isFinishing());

        // Exit, the negative button, finishes the screen.
        click(again, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    // Sign in.
    private static SigninActivity fillSignin(String name, String address, String phone) {
        // The fields are set directly and no gender is checked, so each caller picks the gender
        // itself.
        SigninActivity activity = open(SigninActivity.class);
        activity.nameField.setText(name);
        activity.addressField.setText(address);
        activity.phoneField.setText(phone);
        return activity;
    }

    @Test
    public void signinSavesUserAndOpensStartScreen() {
        SigninActivity activity = fillSignin("Asha", "asha@mail.com", "9876543210");
        activity.maleButton.setChecked(true);
        click(activity, R.id.submit_button);
        // Idling for 100 ms also runs work that the submit posted with a delay of up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("Asha", Prefs.getString(PrefKeys.NAME));
        assertEquals("male", Prefs.getString(PrefKeys.GENDER));
        // LOGGED_IN is read straight from the package-named file, since Prefs has no boolean
        // getter.
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), 0).getBoolean(PrefKeys.LOGGED_IN, false));
        assertEquals(StartActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signinRefusesEachBadField() {
        // No case selects a gender. So each expected toast shows that the check on the bad field
        // runs before the gender check, and the last case, with every field valid, fails on gender
        // alone.
        String[][] cases = {
                {"Asha", "asha@mail.com", "98765", "Please enter valide phonember."},
                {"Asha", "asha.mail.com", "9876543210", "Invalid email address"},
                {"", "asha@mail.com", "9876543210", "Please enter your name."},
                {"Asha", "asha@mail.com", "9876543210", "Please select gender."},
        };
        for (String[] c : cases) {
            SigninActivity activity = fillSignin(c[0], c[1], c[2]);
            click(activity, R.id.submit_button);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertNull(next(activity));
            assertFalse(activity.isFinishing());
        }
        // None of the refused submits saved a name; an unset key reads as an empty string.
        assertEquals("", Prefs.getString(PrefKeys.NAME));
    }

    @Test
    public void signinPrefillsSavedValues() {
        // These are set before the screen opens, since the form is filled while it starts.
        Prefs.putString("name", "Ravi");
        Prefs.putString("add", "ravi@mail.com");
        Prefs.putString("phone", "9123456780");
        SigninActivity activity = open(SigninActivity.class);
        assertEquals("Ravi", activity.nameField.getText().toString());
        assertEquals("ravi@mail.com", activity.addressField.getText().toString());
        assertEquals("9123456780", activity.phoneField.getText().toString());
    }

    // Start screen.
    @Test
    public void startScreenOpensMenuAndBackCloses() {
        StartActivity activity = open(StartActivity.class);
        assertOpens(activity, R.id.startButton, ThirdActivity.class);
        assertBackCloses(activity, R.id.backImage);
    }

    // Menu.
    @Test
    public void menuOpensEachScreenAndShares() {
        ThirdActivity activity = open(ThirdActivity.class);
        // The menu stays open after each click, so the same screen is clicked again. Share starts
        // a chooser and leaves the menu open.
        assertOpens(activity, R.id.listButton, ListActivity.class);
        assertOpens(activity, R.id.signinButton, SigninActivity.class);
        assertOpens(activity, R.id.updateButton, UpdateActivity.class);
        assertOpens(activity, R.id.settingsButton, SettingActivity.class);
        click(activity, R.id.shareButton);
        assertShare(next(activity));
        assertFalse(activity.isFinishing());
        assertBackCloses(activity, R.id.backImage);
    }

    // List.
    @Test
    public void listOpensEachArticleByPosition() {
        ListActivity activity = open(ListActivity.class);
        // The item at index i must send the zero-based position i to the article screen; -1 is
        // only the default when the extra is missing.
        int[] items = {R.id.first_item, R.id.second_item, R.id.third_item,
                R.id.fourth_item, R.id.fifth_item, R.id.sixth_item};
        for (int i = 0; i < items.length; i++) {
            click(activity, items[i]);
            Intent article = next(activity);
            assertEquals(ViewActivity.class.getName(), article.getComponent().getClassName());
            assertEquals(i, article.getIntExtra("position", -1));
        }
        assertBackCloses(activity, R.id.backbtn);
    }

    // Article.
    @Test
    public void articleShowsTitleOfItsPosition() {
        // Position 3 is the fourth item. Its title is the one checked, while the description is
        // expected from index 0 of menuDescriptions.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewActivity.class).putExtra("position", 3);
        ViewActivity activity = open(ViewActivity.class, intent);
        assertEquals("how Much You Can", text(activity, R.id.articleTitle));
        assertEquals(activity.menuDescriptions[0], text(activity, R.id.articleDescription));
        assertBackCloses(activity, R.id.backImage);
    }

    // Settings.
    @Test
    public void settingsShowVersionAndRunEachRow() {
        SettingActivity activity = open(SettingActivity.class);
        assertEquals("App Setting", text(activity, R.id.title));
        assertEquals("1.0, 1", text(activity, R.id.version));

        // Each row's intent is taken right after its click, so only one is waiting at a time.
        click(activity, R.id.sharelayout);
        assertShare(next(activity));
        click(activity, R.id.websitelayout);
        Intent website = next(activity);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https://example.com/", website.getDataString());

        // The feedback row shows the dialog that FeedbackDialog builds.
        click(activity, R.id.feedbackLayout);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Opening the update screen also finishes settings.
        assertOpens(activity, R.id.updatelayout, UpdateActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsBackCloses() {
        assertBackCloses(open(SettingActivity.class), R.id.backbtn);
    }

    // Feedback.
    @Test
    public void feedbackSendsWrittenTextToMailApp() {
        SettingActivity activity = open(SettingActivity.class);
        click(activity, R.id.feedbackLayout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Works well");
        // The dialog's view is the EditText itself, so the text set above becomes the mail body.
        // The click also closes the dialog.
        click(dialog, DialogInterface.BUTTON_POSITIVE);

        Intent mail = next(activity);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the scheme is checked, since the address comes from a string resource.
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Bgcshwn", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Works well", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());
    }

    // Update check.
    @Test
    public void updateCheckFindsNoUpdate() {
        UpdateActivity activity = open(UpdateActivity.class);
        assertEquals("App Update", text(activity, R.id.titleText));
        assertEquals("1.0, 1", text(activity, R.id.versionText));
        // With no update set, the stub's task fails. Whatever dialog came last must be closed
        // again, and a toast reports no update.
        click(activity, R.id.updateLayout);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No update found", ShadowToast.getTextOfLatestToast());

        // Availability 1 with type 1 makes the check succeed but report no available update, since
        // the stub takes only 2 as available. So a second toast is counted and no offer dialog
        // stays up.
        AppUpdateManagerFactory.setAvailableUpdate(new AppUpdateInfo(1, 1));
        click(activity, R.id.updateLayout);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ShadowToast.shownToastCount());
        assertBackCloses(activity, R.id.backImage);
    }

    @Test
    public void availableUpdateOffersStorePageOrCancel() {
        // Availability 2 with type 1 makes the stub report an available update that allows an
        // immediate update. It is set before the screen opens.
        AppUpdateManagerFactory.setAvailableUpdate(new AppUpdateInfo(2, 1));
        UpdateActivity activity = open(UpdateActivity.class);

        click(activity, R.id.updateLayout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New update available. \n Features improvements.", shadowOf(dialog).getMessage());
        // The first intent tried is the market: one for this package.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.quatero.bgcshwn", next(activity).getDataString());

        click(activity, R.id.updateLayout);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel only dismisses: nothing starts and the screen stays open.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(next(activity));
        assertFalse(activity.isFinishing());
    }
}
