/*
 * Shows a toast when run, using the owner, context, message and duration captured at construction.
 * Type 0 delegates to RateDialog.showToast. Any other type casts owner to StartActivity and
 * performs the same check inline, skipping the toast when the context is a finishing or destroyed
 * Activity. The owner must match the type, or the cast throws ClassCastException.
 */
package app.rating;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.evbero.free.blower_candleblower.main.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToastRunnable implements Runnable {
    public final int type;
    public final Object owner;
    public final Context context;
    public final String message;
    public final int duration;

    @Override
    public final void run() {
        int type = this.type;
        int duration = this.duration;
        String message = this.message;
        Context context = this.context;
        Object owner = this.owner;
        switch (type) {
            case 0:
                // The owner is only cast and null-checked here; the toast itself goes through the
                // static helper.
                Intrinsics.checkNotNullParameter((RateDialog) owner, "this$0");
                Intrinsics.checkNotNullParameter(context, "$this_toast");
                Intrinsics.checkNotNullParameter(message, "$msg");
                RateDialog.showToast(duration, context, message);
                return;
            default:
                StartActivity startActivity = (StartActivity) owner;
                Intrinsics.checkNotNullParameter(startActivity, "this$0");
                Intrinsics.checkNotNullParameter(context, "$this_toast");
                Intrinsics.checkNotNullParameter(message, "$msg");
                // Checked when the runnable runs, not when it was built, so an activity that
                // started finishing after posting gets no toast.
                boolean isClosing = false;
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        isClosing = true;
                    }
                    if (isClosing) {
                        return;
                    }
                }
                Toast.makeText(context, message, duration).show();
                return;
        }
    }

    public ToastRunnable(Object owner, Activity activity, String message, int duration, int type) {
        this.type = type;
        this.owner = owner;
        // The Activity is stored as the context, so the finishing check in run applies to it.
        this.context = activity;
        this.message = message;
        this.duration = duration;
    }
}
