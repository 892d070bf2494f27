/*
 * Draws a fan image over a background on a SurfaceView, turning them in opposite directions at a
 * speed set from outside. A ValueAnimator inside SpinThread sweeps 0 to 360 over and over, writes
 * the current angle and raises the shared volatile redraw flag. The thread's run loop clears the
 * flag, locks the canvas, draws both bitmaps of the selected imageSet about the view centre and
 * posts the frame. surfaceCreated builds and starts the thread, surfaceDestroyed stops and joins
 * it, and setSpeedValue restarts the animator with a new duration while keeping the current angle.
 */
package com.evbero.free.blower_candleblower;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.LinearInterpolator;

import com.evbero.blowly.blower_candleblower.R;

import java.lang.reflect.Array;

public class SpinView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Rows are image sets chosen by imageSet; column 0 is the background and column 1 the fan.
     */
    public final Bitmap[][] bitmaps;
    /**
     * -1 is opaque white as an ARGB int; it is painted under both bitmaps every frame.
     */
    public int bkColor = -1;
    public final SurfaceHolder holder;
    public int imageSet = 0;
    /**
     * Written by the animator and setBkColor, read and cleared by the render thread, hence
     * volatile.
     */
    public volatile boolean redraw = true;
    public boolean running;
    public SpinThread spinThread;

    public final class SpinThread extends Thread {
        /**
         * angle is what gets drawn; angleOffset holds the angle at the last restart so a new
         * duration carries on from there.
         */
        public float angle = 0.0f;
        public float angleOffset = 0.0f;
        public final ValueAnimator animator;
        public volatile boolean stopped = false;

        public SpinThread() {
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 360.0f);
            animator = ofFloat;
            if (ofFloat != null) {
                // Start at zero speed: the duration becomes effectively infinite
                angleOffset = angle;
                ofFloat.cancel();
                // 360.0f / 0.0f is positive infinity and the cast to long clamps it to
                // Long.MAX_VALUE, so one sweep would take practically forever.
                ofFloat.setDuration((long) (360.0f / 0.0f * 10.0f));
                ofFloat.start();
            }
            // Repeats without end at an even rate; at each repeat the value goes back to 0, so
            // angle returns to angleOffset.
            ofFloat.setRepeatCount(-1);
            ofFloat.setInterpolator(new LinearInterpolator());
            ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Runs on the looper thread that started the animator, the one that built this
                    // SpinThread, not on SpinThread itself.
                    float floatValue = (Float) valueAnimator.getAnimatedValue();
                    SpinThread spinThread = SpinThread.this;
                    spinThread.angle = floatValue + spinThread.angleOffset;
                    SpinView.this.redraw = true;
                }
            });
            ofFloat.start();
        }

        @Override // java.lang.Thread, java.lang.Runnable
        public final void run() {
            SurfaceHolder surfaceHolder = SpinView.this.holder;
            while (!stopped) {
                if (!redraw) {
                    continue;
                }
                // Cleared before drawing so an update arriving mid-frame raises it again and
                // causes another frame.
                redraw = false;
                Canvas canvas = null;

                try {
                    canvas = surfaceHolder.lockCanvas();
                    // A null canvas means the surface is not ready; finally skips posting, and the
                    // frame is dropped until the next update raises redraw.
                    if (canvas == null) {
                        continue;
                    }

                    canvas.drawColor(bkColor);
                    int width = getWidth();
                    int height = getHeight();
                    int centerX = width / 2;
                    int centerY = height / 2;
                    Bitmap[] pair = bitmaps[imageSet];
                    Bitmap background = pair[0];
                    Bitmap fan = pair[1];
                    // One scale fits the fan inside the view and is used for the background too; a
                    // 1080x1920 view and a 540x540 fan give min(2.0, 3.56) = 2.0.
                    float scale = Math.min((float) width / (float) fan.getWidth(), (float) height / (float) fan.getHeight());
                    // The background turns by 360 - angle, the opposite way to the fan.
                    drawRotatedBitmap(SpinView.this, canvas, background, 360.0f - angle, (float) (centerX - background.getWidth() / 2), (float) (centerY - background.getHeight() / 2), scale);
                    drawRotatedBitmap(SpinView.this, canvas, fan, angle, (float) (centerX - fan.getWidth() / 2), (float) (centerY - fan.getHeight() / 2), scale);
                } finally {
                    if (canvas != null) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }

                }
            }

        }
    }

    public SpinView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        SurfaceHolder holder = getHolder();
        this.holder = holder;
        holder.addCallback(this);
        // Both rows load the same two drawables.
        bitmaps = (Bitmap[][]) Array.newInstance(Bitmap.class, 2, 2);
        bitmaps[0][0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.s0);
        bitmaps[0][1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.blower_fan);
        bitmaps[1][0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.s0);
        bitmaps[1][1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.blower_fan);
    }

    /**
     * Moves the bitmap centre to the origin, scales and rotates about it, then moves it to (left +
     * w/2, top + h/2); with left = centerX - w/2, as run passes it, the centre lands on the view
     * centre, e.g. centerX 540 and w 540 give left 270 and a final x of 540.
     */
    public static void drawRotatedBitmap(SpinView spinView, Canvas canvas, Bitmap bitmap, float degrees, float left, float top, float scale) {
        spinView.getClass();
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth() / 2;
        int height = bitmap.getHeight() / 2;
        matrix.postTranslate(-width, -height);
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        matrix.postTranslate(left + width, top + height);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    public void setBkColor(int color) {
        // redraw is raised so the new color shows on the next pass even if the angle has not
        // changed.
        this.bkColor = color;
        this.redraw = true;
    }

    /**
     * Turns slider progress 0..100 into 0..360 and then a turn length of 3600 / value ms: progress
     * 10 gives 36 and 100 ms; 0 gives Long.MAX_VALUE. Does nothing while no thread exists.
     */
    public void setSpeedValue(float value) {
        value *= 3.6f;
        SpinThread spinThread = this.spinThread;
        if (spinThread != null) {
            ValueAnimator valueAnimator = spinThread.animator;
            if (valueAnimator != null) {
                value = (360.0f / value) * 10.0f;
                // Saving the current angle as the offset before restarting keeps the fan where it
                // is instead of snapping back to the animator's start value.
                spinThread.angleOffset = spinThread.angle;
                valueAnimator.cancel();
                valueAnimator.setDuration((long) value);
                valueAnimator.start();
            }
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Log.d("ywq", "surfaceChanged");
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        Log.d("ywq", "surfaceCreated");
        running = true;
        SpinThread spinThread = this.spinThread;
        if (spinThread != null) {
            spinThread.start();
        } else if (spinThread == null) {
            // Constructing SpinThread starts its animator on this thread before run begins.
            SpinThread newThread = new SpinThread();
            this.spinThread = newThread;
            if (running) {
                newThread.start();
            }
        }

    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Log.d("ywq", "surfaceDestroyed");
        this.running = false;
        SpinThread spinThread = this.spinThread;
        if (spinThread != null) {
            // Stops the loop and the angle updates, then waits for the thread so nothing draws
            // after this callback returns; dropping the reference lets surfaceCreated build a new
            // thread, since a Thread cannot be started twice.
            spinThread.stopped = true;
            spinThread.animator.cancel();
            try {
                spinThread.join();
            } catch (InterruptedException ignored) {
            }
            this.spinThread = null;
        }
    }
}
