/*
 * Launches StartActivity under Robolectric and checks the start screen from outside. It covers the
 * gallery and launch counter, the rate dialog's ten-launch schedule and stars, the share chooser,
 * the link buttons with their fallbacks, the about and exit dialogs, the start button and the
 * dialog button colours. Launches within one test share the "Prefs" preferences, so a later launch
 * sees the counts and flags left by earlier ones. Link buttons start their activity from another
 * thread, so those tests wait through await.
 */
package com.evbero.free.blower_candleblower.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.blowly.blower_candleblower.R;
import com.evbero.free.blower_candleblower.BlowerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Index the expected colours in dialogButtonsTakeThePresetColours and select the branch taken
     * in storePreset.
     */
    private static final int LIGHT = 0, DARK = 1, CUSTOM = 2;

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the tests read and seed the same file in which the activity
        // keeps its launch count, rating flag and colours.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0);
    }

    private static StartActivity launch() {
        // Clearing the shadow's dialog record makes getLatestDialog report only dialogs shown from
        // this launch on, so null means this launch showed none.
        ShadowDialog.reset();
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Waits for work that openUrl starts on its own thread, running posted main-looper tasks. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for at most 5 s; idling after each sleep runs whatever the worker
        // thread posted to the main looper.
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks a dialog button; the dialog dismisses itself through a posted message. */
    private static void click(android.view.View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent awaitStarted() throws InterruptedException {
        // Peeks first, so the intent stays queued until it exists, then takes it off so the next
        // call waits for a new one.
        await(() -> app().peekNextStartedActivity() != null);
        return app().getNextStartedActivity();
    }

    @Test
    public void startScreenShowsGalleryAndCountsLaunch() {
        StartActivity activity = launch();
        RecyclerView gallery = activity.findViewById(R.id.rvGalleryList);
        assertEquals(10, gallery.getAdapter().getItemCount());
        TextView firstTitle = gallery.getChildAt(0).findViewById(R.id.tvTitle);
        assertEquals("Sleep well hypnosis", firstTitle.getText().toString());
        // The first launch counts as 1 and stores the app id, and no rate dialog shows on it.
        assertEquals(1, prefs().getInt("app_run_count", 0));
        assertEquals("com.example.blower_candleblower", prefs().getString("app_id", null));
        assertNull(ShadowDialog.getLatestDialog());
        launch();
        assertEquals(2, prefs().getInt("app_run_count", 0));
    }

    @Test
    public void rateDialogOnEveryTenthLaunchUntilRated() {
        // Each pair is the stored count before launch and whether the dialog must show. A launch
        // adds one, so 9 becoming 10 and 19 becoming 20 show the dialog, while 8 becoming 9 and 10
        // becoming 11 do not.
        int[][] cases = {{8, 0}, {9, 1}, {10, 0}, {19, 1}};
        for (int[] c : cases) {
            prefs().edit().putInt("app_run_count", c[0]).apply();
            launch();
            assertEquals("after " + c[0], c[1] == 1, ShadowDialog.getLatestDialog() != null);
        }
        // Once was_app_rated is set, even the launch that reaches 10 shows no dialog.
        prefs().edit().putInt("app_run_count", 9).putBoolean("was_app_rated", true).apply();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void starsOneToFourThankAndStoreTheFlag() {
        int[] stars = {R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4};
        StartActivity activity = launch();
        for (int star : stars) {
            // Cleared each round, so the stored flag must come from this star's click.
            prefs().edit().clear().apply();
            activity.findViewById(R.id.btn_rate).performClick();
            AlertDialog dialog = latestDialog();
            dialog.findViewById(star).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(prefs().getBoolean("was_app_rated", false));
            assertEquals(activity.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
        }
        // None of stars one to four may start an activity.
        assertNull(app().peekNextStartedActivity());
    }

    @Test
    public void starFiveOpensTheMarketPage() throws Exception {
        StartActivity activity = launch();
        activity.findViewById(R.id.btn_rate).performClick();
        latestDialog().findViewById(R.id.star_5).performClick();
        // Star five's intent is started from openUrl's thread, so the test waits for it; the first
        // attempt uses the market: scheme.
        Intent intent = awaitStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
        assertTrue(prefs().getBoolean("was_app_rated", false));

        // With no store app, only a browser, the web store page opens instead.
        app().checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(webIntent, browser);
        activity.findViewById(R.id.btn_rate).performClick();
        latestDialog().findViewById(R.id.star_5).performClick();
        assertEquals(web, awaitStarted().getDataString());
    }

    @Test
    public void cancellingTheRateDialogStoresNothing() {
        StartActivity activity = launch();
        activity.findViewById(R.id.btn_rate).performClick();
        AlertDialog dialog = latestDialog();
        // Both the negative button and a cancel must close the dialog without storing
        // was_app_rated or showing a toast.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        activity.findViewById(R.id.btn_rate).performClick();
        dialog = latestDialog();
        dialog.cancel();
        assertFalse(dialog.isShowing());
        assertFalse(prefs().contains("was_app_rated"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteStartsAShareChooser() {
        StartActivity activity = launch();
        activity.findViewById(R.id.btn_invite).performClick();
        Intent chooser = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a plain-text share whose text is share_text filled with the app name
        // and the web store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        assertEquals(activity.getString(R.string.share_text, activity.getString(R.string.app_name), link),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAndSocialIconsOpenTheirLinks() throws Exception {
        StartActivity activity = launch();
        // Each row pairs a button id with the exact data string its view intent must carry.
        Object[][] links = {
                {R.id.btn_more, activity.getString(R.string.storeURL)},
                {R.id.instagram, "https://www.instagram.com/examplestudio/"},
                {R.id.linkedin, "https://www.linkedin.com/in/examplestudio/"},
                {R.id.facebook, "https://web.facebook.com/ExampleStudio-100000000000000/"},
                {R.id.youtube, "https://www.youtube.com/channel/UC0000000000000000000000"},
                {R.id.twitter, "https://twitter.com/examplestudio/"},
                {R.id.reddit, "https://www.reddit.com/r/ExampleStudio/"},
                {R.id.pin, "https://www.pinterest.com/examplestudio/"},
        };
        for (Object[] link : links) {
            activity.findViewById((Integer) link[0]).performClick();
            Intent intent = awaitStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(link[1], intent.getDataString());
        }
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.examplestudio";
        // Once the package that R.id.facebook checks for is installed, the same button opens an
        // app-scheme page link instead of the web address.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        activity.findViewById(R.id.facebook).performClick();
        assertEquals("fb://page/100000000000000", awaitStarted().getDataString());
    }

    @Test
    public void linkThatNoAppOpensShowsToast() throws Exception {
        StartActivity activity = launch();
        // With activity checking on and nothing resolving the link, the start fails and the
        // no_app_found toast is expected instead.
        app().checkActivities(true);
        activity.findViewById(R.id.twitter).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsItsDialog() {
        StartActivity activity = launch();
        activity.findViewById(R.id.btn_abt).performClick();
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        // The about dialog's negative button carries the cancel string and closes the dialog.
        assertEquals(activity.getString(R.string.cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backShowsExitDialogWhoseOkEndsTheProcess() {
        StartActivity activity = launch();
        activity.onBackPressed();
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        // The exit dialog shows the same ten-item gallery list as the start screen.
        assertEquals(10, ((RecyclerView) dialog.findViewById(R.id.rvGalleryList)).getAdapter().getItemCount());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        // Dismissing through the negative button must leave the activity running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        SecurityManager previous = System.getSecurityManager();
        int[] exitStatus = {0};
        // checkExit records the status and throws, so the exit the positive button triggers cannot
        // end the test JVM. checkPermission accepts everything, so installing and later restoring
        // managers is allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            click(latestDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        } catch (SecurityException expected) {
        } finally {
            // Restored in finally, so later tests run with the previous manager.
            System.setSecurityManager(previous);
        }
        // The exit status the dialog passes is expected to be -1.
        assertEquals(-1, exitStatus[0]);
    }

    @Test
    public void startOpensTheBlower() {
        StartActivity activity = launch();
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(BlowerActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
    }

    private static void storePreset(int preset) {
        // Every preset starts from cleared prefs and the same accent_color; CUSTOM differs from
        // DARK only in background_color.
        SharedPreferences.Editor editor = prefs().edit().clear().putInt("accent_color", 0xFF00AA00);
        if (preset == LIGHT) {
            editor.putInt("text_color", 0xFF333333).putInt("primary_color_2", 0xFFFFFFFF).putInt("background_color", 0xFFFFFFFF);
        } else if (preset == DARK) {
            editor.putInt("text_color", 0xFFFFFFFF).putInt("primary_color_2", 0xFF000000).putInt("background_color", 0xFF000000);
        } else {
            editor.putInt("text_color", 0xFFFFFFFF).putInt("primary_color_2", 0xFF000000).putInt("background_color", 0xFF123456);
        }
        editor.apply();
    }

    @Test
    public void dialogButtonsTakeThePresetColours() {
        // Indexed by preset. For LIGHT and DARK the expected text colour equals that preset's
        // primary_color_2 and background_color; for CUSTOM, whose background_color differs from
        // primary_color_2, it equals accent_color.
        int[] expected = {0xFFFFFFFF, 0xFF000000, 0xFF00AA00};
        int[] buttons = {R.id.btn_rate, R.id.btn_abt};
        for (int preset : new int[]{LIGHT, DARK, CUSTOM}) {
            StartActivity activity = launch();
            // Stored after launch, so the colours must be read when each dialog is built, not when
            // the activity is created.
            storePreset(preset);
            for (int button : buttons) {
                activity.findViewById(button).performClick();
                assertEquals(expected[preset], latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
            }
            // Back opens the exit dialog, whose positive button follows the same preset rule.
            activity.onBackPressed();
            assertEquals(expected[preset], latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        }
        // With no stored colours, the negative button falls back to the black colour resource.
        prefs().edit().clear().apply();
        StartActivity activity = launch();
        activity.findViewById(R.id.btn_abt).performClick();
        assertEquals(activity.getColor(R.color.black), latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
    }
}
