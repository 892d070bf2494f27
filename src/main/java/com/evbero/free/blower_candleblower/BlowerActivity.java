/*
 * Hosts the full-screen spinning fan screen. onCreate inflates the layout, hides the speed SeekBar
 * and the 24-color LineColorPicker, and wires the buttons and play toggle to listener objects that
 * are given this activity. The public fields expose the views, a main-thread Handler and three
 * MediaPlayer slots to code holding this activity, and onDestroy frees every player before the
 * activity goes away. onActivityResult turns a drawable id returned under the "select" extra into
 * an index into SpinView's image sets.
 */
package com.evbero.free.blower_candleblower;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import colorpicker.LineColorPicker;

import com.evbero.blowly.blower_candleblower.R;

import androidx.appcompat.app.AppCompatActivity;

import e1.BackgroundClickListener;
import e1.BlowerClickListener;
import e1.PlayToggleListener;

import j0.ColorPickListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BlowerActivity extends AppCompatActivity {

    /**
     * Index into the color table of the color the picker starts on.
     */
    public static final int DEFAULT_INDEX = 0;
    public SpinView spinView;
    public SeekBar speedBar;
    public LineColorPicker colorPicker;
    public Handler handler;
    public ToggleButton playToggle;

    public MediaPlayer playerOne;
    public MediaPlayer playerTwo;
    public MediaPlayer playerThree;

    /**
     * Positions line up with SpinView's image-set rows; both entries hold the same id, so the
     * search in onActivityResult stops at index 0 for it.
     */
    public final int[] imageIds = new int[]{R.drawable.blower_fan, R.drawable.blower_fan};

    /**
     * Stops the player only if it is playing, then resets, releases and clears the slot, so a
     * second call or an empty slot does nothing; the other two release methods do the same for
     * their own slot.
     */
    public final void releasePlayerOne() {
        if (playerOne != null) {
            Intrinsics.checkNotNull(playerOne);
            if (playerOne.isPlaying()) {
                playerOne.stop();
            }
            playerOne.reset();
            playerOne.release();
            playerOne = null;
        }
    }

    public final void releasePlayerTwo() {
        if (playerTwo != null) {
            Intrinsics.checkNotNull(playerTwo);
            if (playerTwo.isPlaying()) {
                playerTwo.stop();
            }
            playerTwo.reset();
            playerTwo.release();
            playerTwo = null;
        }
    }

    public final void releasePlayerThree() {
        if (playerThree != null) {
            Intrinsics.checkNotNull(playerThree);
            if (playerThree.isPlaying()) {
                playerThree.stop();
            }
            playerThree.reset();
            playerThree.release();
            playerThree = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // All three players are freed before super.onDestroy so no native media resources outlive
        // the activity.
        releasePlayerOne();
        releasePlayerTwo();
        releasePlayerThree();
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(final int requestCode,final int resultCode, final Intent data) {
        // Only a successful result for request 101 is handled; other codes and cancelled results
        // go straight to the superclass.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Intrinsics.checkNotNull(data);
            // A missing extra falls back to the fan drawable; the loop takes the first position
            // holding the id, and an id not in imageIds leaves index at 0, the first image set.
            int intExtra = data.getIntExtra("select", R.drawable.blower_fan);
            int index = 0;
            for (int i = 0, n = imageIds.length; i < n; i++) {
                if (intExtra == imageIds[i]) {
                    index = i;
                    break;
                }
            }
            SpinView spinView = this.spinView;
            Intrinsics.checkNotNull(spinView);
            // SpinView reads imageSet on its render thread, so the new set shows from the next
            // frame it draws.
            spinView.imageSet = index;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, since
        // features must be requested before content is added.
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar; requireNonNull turns
        // that into a caught exception, so the screen still builds.
        try {
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.hide();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
        setContentView(R.layout.activity_spin);
         spinView = findViewById(R.id.spin_view);
        if (spinView != null) {
            // SpinView applies a speed only once its render thread exists, and a new thread starts
            // at zero speed on its own.
            spinView.setSpeedValue(0.0f);
        }
        speedBar = findViewById(R.id.speed_bar);
        if (speedBar != null) {
            speedBar.setVisibility(View.GONE);
        }
        SeekBar seekBar = speedBar;
        if (seekBar != null) {
            // Progress runs 0..100 from 0; SpinView scales it by 3.6, so the top end means 360.
            seekBar.setMax(100);
        }
        SeekBar seekBar2 = speedBar;
        if (seekBar2 != null) {
            seekBar2.setProgress(0);
        }
        SeekBar seekBar3 = speedBar;
        if (seekBar3 != null) {
            seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                    SpinView spinView2 = spinView;
                    if (spinView2 != null) {
                        // Progress 50 becomes 180 in SpinView and a 20 ms turn; 100 gives 10 ms,
                        // and 0 gives an endless duration that holds the fan still.
                        spinView2.setSpeedValue(progress);
                    }
                }
            });
        }
        // The loop below parses exactly 24 entries, one per picker slot; fewer strings would
        // throw, and a malformed one makes Color.parseColor throw.
        String[] colorStrings = new String[] {
                "#0000ff", "#5454ff", "#8c8cff", "#b2b2ff",
                "#00ffff", "#54ffff", "#8cffff", "#b2ffff",
                "#00ff00", "#54ff54", "#8cff8c", "#b2ffb2",
                "#ffff00", "#ffff54", "#ffff8c", "#ffffb2",
                "#ff0000", "#ff5454", "#ff8c8c", "#ffb2b2",
                "#ff00ff", "#ff54ff", "#ff8cff", "#ffb2ff"};
        int[] colors = new int[24];
        for(int i=0; i<24; i++) {
            colors[i] = Color.parseColor(colorStrings[i]);
        }
        colorPicker = findViewById(R.id.color_picker);
        if (colorPicker != null) {
            colorPicker.setVisibility(View.GONE);
        }
        LineColorPicker lineColorPicker = colorPicker;
        if (lineColorPicker != null) {
            lineColorPicker.setColors(colors);
        }
        LineColorPicker lineColorPicker2 = colorPicker;
        if (lineColorPicker2 != null) {
            lineColorPicker2.setSelectedColor(colors[DEFAULT_INDEX]);
        }
        LineColorPicker lineColorPicker3 = colorPicker;
        if (lineColorPicker3 != null) {
            lineColorPicker3.getColor();
        }
        LineColorPicker lineColorPicker4 = colorPicker;
        if (lineColorPicker4 != null) {
            lineColorPicker4.setOnColorChangedListener(new ColorPickListener(1, this));
        }
        // The speed and image-change buttons share BlowerClickListener and are told apart by its
        // first argument, 0 or 1.
        ImageButton speedBarButton = findViewById(R.id.speed_button);
        if (speedBarButton != null) {
            speedBarButton.setOnClickListener(new BlowerClickListener(0, this));
        }
        ImageButton bgSelButton = findViewById(R.id.bg_button);
        if (bgSelButton != null) {
            bgSelButton.setOnClickListener(new BackgroundClickListener(0, this));
        }
        ImageButton imgButton = findViewById(R.id.img_change_button);
        if (imgButton != null) {
            imgButton.setOnClickListener(new BlowerClickListener(1, this));
        }
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        ToggleButton toggleButton = findViewById(R.id.play);
        playToggle = toggleButton;
        if (toggleButton != null) {
            toggleButton.setOnCheckedChangeListener(new PlayToggleListener(this, 0));
        }
    }
}
