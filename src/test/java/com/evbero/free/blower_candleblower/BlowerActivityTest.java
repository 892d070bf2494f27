/*
 * Drives the blower screen under Robolectric, reaching it through the start screen's start button.
 * It checks the SpinView thread starting, redrawing and stopping with its surface, and the colour
 * picker and speed bar toggles. It also checks the looping sound and its release, and the image
 * request to GridSelectActivity together with how onActivityResult handles the reply.
 */
package com.evbero.free.blower_candleblower;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import colorpicker.LineColorPicker;

import com.evbero.blowly.blower_candleblower.R;
import com.evbero.free.blower_candleblower.main.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class BlowerActivityTest {

    /** Start button on the start screen, then the blower screen it opens. */
    private static ActivityController<BlowerActivity> blowerScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        // The intent the start button fired is reused, so BlowerActivity gets exactly what the
        // start screen sends.
        Intent intent = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(BlowerActivity.class, intent).setup();
    }

    private static BlowerActivity openBlower() {
        return blowerScreen().get();
    }

    /** A touch on the colour picker's cell (0-23), as the user picks a colour. */
    private static void touchCell(LineColorPicker picker, int cell) {
        // x is the centre of the cell when the width is split into 24 equal cells; with a width of
        // 240, cell 8 gives 240 × 8.5 / 24 = 85.
        float x = picker.getWidth() * (cell + 0.5f) / 24;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form one tap.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void fanTurnsOnItsSurfaceAndSpeedBarSetsTheSpeed() throws InterruptedException {
        BlowerActivity activity = openBlower();
        // The picker is laid out before the fan's animator runs, which idling would never end.
        activity.findViewById(R.id.bg_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SpinView spinView = activity.findViewById(R.id.spin_view);
        // Called directly, after which the test expects spinThread to exist and be running.
        spinView.surfaceCreated(spinView.getHolder());
        SpinView.SpinThread thread = spinView.spinThread;
        assertTrue(thread.isAlive());

        // Long enough for the JIT to compile the thread's busy loop.
        Thread.sleep(2000);
        touchCell(activity.colorPicker, 8);
        // The picker's listener is expected to have written the picked colour into bkColor during
        // the touch itself.
        assertEquals(0xFF00FF00, spinView.bkColor);
        // Polls for up to 300 × 10 ms = 3 s for redraw to clear, which the assertion treats as the
        // spin thread having taken the redraw.
        for (int i = 0; i < 300 && spinView.redraw; i++) {
            Thread.sleep(10);
        }
        assertFalse("the fan's thread took no redraw", spinView.redraw);

        SeekBar speedBar = activity.findViewById(R.id.speed_bar);
        assertEquals(View.GONE, speedBar.getVisibility());
        activity.findViewById(R.id.speed_button).performClick();
        assertEquals(View.VISIBLE, speedBar.getVisibility());
        speedBar.setProgress(50);
        // Progress 50 is expected to give an animator duration of 20.
        assertEquals(20, thread.animator.getDuration());
        activity.findViewById(R.id.speed_button).performClick();
        assertEquals(View.GONE, speedBar.getVisibility());

        // The device leaves the screen; a watchdog ends a join that would never return.
        Thread testThread = Thread.currentThread();
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(5000);
                testThread.interrupt();
            } catch (InterruptedException ignored) {
            }
        });
        watchdog.start();
        spinView.surfaceDestroyed(spinView.getHolder());
        // Stops the watchdog once the join has returned, so it cannot interrupt the test thread
        // later; its catch swallows this interrupt.
        watchdog.interrupt();
        assertFalse("the fan's thread did not stop", thread.isAlive());
        assertNull(spinView.spinThread);
    }

    @Test
    public void backgroundPickerRepaintsTheFan() {
        BlowerActivity activity = openBlower();
        LineColorPicker picker = activity.findViewById(R.id.color_picker);
        assertEquals(View.GONE, picker.getVisibility());
        activity.findViewById(R.id.bg_button).performClick();
        assertEquals(View.VISIBLE, picker.getVisibility());
        // Idling lets the now-visible picker be laid out; touchCell derives x from getWidth(), and
        // a width of 0 would send every cell to x = 0.
        shadowOf(Looper.getMainLooper()).idle();

        touchCell(picker, 4);
        SpinView spinView = activity.findViewById(R.id.spin_view);
        assertEquals(0xFF00FFFF, spinView.bkColor);
        // The picker and the fan must agree on the picked colour.
        assertEquals(0xFF00FFFF, picker.getColor());
    }

    @Test
    public void playToggleLoopsTheSoundAndReleasesIt() {
        // ShadowMediaPlayer needs media info for the data source, here a 100 ms duration and no
        // preparation delay, before MediaPlayer.create can prepare the sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ActivityController<BlowerActivity> screen = blowerScreen();
        BlowerActivity activity = screen.get();
        ToggleButton play = activity.findViewById(R.id.play);
        // The first click checks the toggle, which should start a looping player held in
        // playerOne.
        play.performClick();
        MediaPlayer player = activity.playerOne;
        assertTrue(player.isLooping() && player.isPlaying());
        play.performClick();
        assertNull(activity.playerOne);
        // END is the state a released MediaPlayer reaches.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        // Leaving the screen while the sound plays releases it too.
        play.performClick();
        player = activity.playerOne;
        screen.pause().stop().destroy();
        assertNull(activity.playerOne);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void imageButtonAsksTheGridForAPicture() {
        BlowerActivity activity = openBlower();
        activity.findViewById(R.id.img_change_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        assertEquals(GridSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        assertArrayEquals(activity.imageIds, request.intent.getIntArrayExtra("imgs"));

        // The grid is built from the very request intent, as if started by the system.
        GridSelectActivity grid = Robolectric.buildActivity(GridSelectActivity.class, request.intent).setup().get();
        GridView gridView = grid.findViewById(R.id.gridView);
        assertEquals(2, gridView.getAdapter().getCount());
        // Clicking position 1 should finish the grid with RESULT_OK and return imageIds[1] under
        // "select".
        gridView.performItemClick(gridView.getChildAt(1), 1, 0);
        assertTrue(grid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertEquals(activity.imageIds[1], shadowOf(grid).getResultIntent().getIntExtra("select", 0));

        // Without the "imgs" extra, the grid starts with no cells instead of failing.
        GridSelectActivity empty = Robolectric.buildActivity(GridSelectActivity.class).setup().get();
        assertEquals(0, ((GridView) empty.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    /** The image button asks the grid for a picture, and the grid replies. */
    private static void reply(BlowerActivity activity, int resultCode, Intent data) {
        activity.findViewById(R.id.img_change_button).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // receiveResult routes the reply through onActivityResult with the request code the click
        // used, 101.
        shadowOf(activity).receiveResult(request, resultCode, data);
    }

    @Test
    public void resultSetsTheImageSetOnlyForAnOkReplyTo101() {
        BlowerActivity activity = openBlower();
        SpinView spinView = activity.spinView;
        Intent known = new Intent().putExtra("select", R.drawable.blower_fan);
        Intent unknown = new Intent().putExtra("select", R.drawable.s0);

        // imageSet is set to 1 before each reply, so a reset to 0 is visible.
        spinView.imageSet = 1;
        reply(activity, Activity.RESULT_OK, known);
        assertEquals(0, spinView.imageSet);
        spinView.imageSet = 1;
        reply(activity, Activity.RESULT_OK, unknown);
        // A reply naming R.drawable.s0 also leads to 0, just like one naming
        // R.drawable.blower_fan.
        assertEquals(0, spinView.imageSet);

        spinView.imageSet = 1;
        reply(activity, Activity.RESULT_CANCELED, known);
        // Neither a cancelled reply nor an OK reply with request code 102 may change imageSet.
        activity.onActivityResult(102, Activity.RESULT_OK, known);
        assertEquals(1, spinView.imageSet);
    }
}
