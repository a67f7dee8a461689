/*
 * Drives the app's screens under Robolectric with synthetic touch events, then reads the outcome
 * from shadows: which drawable an image shows, which activity was started, and the prompt, dialog
 * and vibrator state. Each test builds fresh activities with setupActivity, so any state read at
 * creation, such as connectivity, must be set before the activity is built.
 */
package com.dornelia.loins.blood.group.detector.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void tellSoundLengths() {
        // Gives every data source a length of 1000 ms and a preparation delay of 0, since the
        // shadow player decodes no audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static void touch(View view, int action) {
        // Down and event time are 0 and the point is (1,1), just inside the top-left corner, so a
        // laid-out view of any size accepts it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /**
     * A full press is down then up on the same view, followed by idling the looper, because the
     * click a view makes on ACTION_UP is posted rather than run at once.
     */
    private static void tap(Activity activity, int id) {
        touch(activity.findViewById(id), MotionEvent.ACTION_DOWN);
        touch(activity.findViewById(id), MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper();
    }

    private static int shownImage(Activity activity, int id) {
        // Reads the resource id the current drawable was made from, so a swap such as male to
        // male_press shows up as a change of id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String started(Activity activity) {
        // Pops the next started intent, so a later call sees a later start, and null means nothing
        // was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String prompt(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txt)).getText().toString();
    }

    @Test
    public void genderPickUnlocksNext() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Pressing Next before any gender is chosen must start nothing.
        tap(main, R.id.next_button);
        assertNull(started(main));

        // Choosing one picture shows its pressed drawable and resets the other, so only one can
        // look selected.
        tap(main, R.id.male_pic);
        assertEquals(R.drawable.male_press, shownImage(main, R.id.male_pic));
        assertEquals(R.drawable.female, shownImage(main, R.id.female_pic));
        tap(main, R.id.female_pic);
        assertEquals(R.drawable.male, shownImage(main, R.id.male_pic));
        assertEquals(R.drawable.female_press, shownImage(main, R.id.female_pic));

        tap(main, R.id.next_button);
        assertEquals(ScannerActivity.class.getName(), started(main));
    }

    @Test
    public void bannerAreaFollowsConnectivity() {
        for (Class<? extends Activity> screen : List.of(MainActivity.class, ScannerActivity.class)) {
            assertEquals(View.VISIBLE, Robolectric.setupActivity(screen).findViewById(R.id.adLayout).getVisibility());
        }
        // Clearing the active network affects only screens built afterwards, which is why each
        // screen is set up again below.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : List.of(MainActivity.class, ScannerActivity.class)) {
            assertEquals(View.GONE, Robolectric.setupActivity(screen).findViewById(R.id.adLayout).getVisibility());
        }
    }

    @Test
    public void infoOpensHelpUntilOk() {
        ScannerActivity scanner = Robolectric.setupActivity(ScannerActivity.class);
        tap(scanner, R.id.info);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        assertEquals("How to Use", shadowOf(help).getTitle().toString());
        // The help text must be the activity's own message field, so rewording it needs no change
        // here.
        assertEquals(scanner.message, shadowOf(help).getMessage().toString());

        // Only the positive button closes the dialog, and the looper is idled so the dismissal
        // takes effect.
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(help.isShowing());
    }

    @Test
    public void thumbHeldThroughSweepOpensResult() {
        ScannerActivity scanner = Robolectric.setupActivity(ScannerActivity.class);
        // The player is saved before the touch, because starting the scan must release it and
        // leave it in the END state.
        MediaPlayer before = scanner.media;
        touch(scanner.scanner, MotionEvent.ACTION_DOWN);
        assertEquals("Calculating...", prompt(scanner));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());

        // Idling lets the sweep run out with the thumb still down, which opens the result and
        // restores the prompt.
        ShadowLooper.idleMainLooper();
        assertEquals(LastActivity.class.getName(), started(scanner));
        assertEquals("Place Your Thumb For Blood Group", prompt(scanner));
    }

    @Test
    public void thumbLiftedEarlyFails() {
        ScannerActivity scanner = Robolectric.setupActivity(ScannerActivity.class);
        touch(scanner.scanner, MotionEvent.ACTION_DOWN);
        // The running sweep is kept so that it can be restarted after the lift.
        Animation sweep = scanner.scanLine.getAnimation();
        touch(scanner.scanner, MotionEvent.ACTION_UP);
        // A sweep that still ends after the lift
        scanner.scanLine.startAnimation(sweep);
        ShadowLooper.idleMainLooper();

        assertEquals("Error, Try Again", prompt(scanner));
        ShadowVibrator vibrator = shadowOf(scanner.getSystemService(android.os.Vibrator.class));
        // An early lift must vibrate for 120 ms and open no result.
        assertEquals(120, vibrator.getMilliseconds());
        assertNull(started(scanner));
    }

    @Test
    public void resultIsARandomBloodGroup() {
        List<String> groups = Arrays.asList("A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-");
        Set<String> shown = new HashSet<>();
        // If the picks are uniform over eight groups, twenty equal results have a chance of 8 ×
        // (1/8)^20 = (1/8)^19, about 7e-18, so the size check does not fail in practice.
        for (int i = 0; i < 20; i++) {
            LastActivity result = Robolectric.setupActivity(LastActivity.class);
            shown.add(((TextView) result.findViewById(R.id.result)).getText().toString());
        }
        assertTrue(groups.containsAll(shown));
        assertTrue(shown.size() > 1);
    }
}
