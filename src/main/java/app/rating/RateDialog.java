/*
 * Builds and shows a five-star rating dialog tinted from the colors saved in RatePrefs. It also
 * supplies helpers: finishRating closes the dialog and can store the rated flag, openUrl moves an
 * OpenUrlTask off the main thread, and showMessage delivers toasts on the main thread. All the
 * work happens in the constructor, so creating an instance is what shows the dialog.
 */
package app.rating;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.evbero.blowly.blower_candleblower.R;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialog {
    public final Activity activity;
    /**
     * Compared against the saved text color to detect the first preset theme.
     */
    public final int defaultColor;
    public final androidx.appcompat.app.AlertDialog dialog;

    public RateDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.defaultColor = -13421773;
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_rate_stars, null);
        // Read once and applied to all five stars with SRC_IN, which keeps each star's shape and
        // replaces its color.
        int textColor = getPrefs(activity).getTextColor();
        ImageView[] imageViewArr = new ImageView[5];
        imageViewArr[0] = (ImageView) inflate.findViewById(R.id.star_1);
        imageViewArr[1] = (ImageView) inflate.findViewById(R.id.star_2);
        imageViewArr[2] = (ImageView) inflate.findViewById(R.id.star_3);
        imageViewArr[3] = (ImageView) inflate.findViewById(R.id.star_4);
        imageViewArr[4] = (ImageView) inflate.findViewById(R.id.star_5);
        for (int i = 0; i < 5; i++) {
            ImageView imageView = imageViewArr[i];
            Intrinsics.checkNotNullExpressionValue(imageView, "it");
            imageView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        }
        ((ImageView) inflate.findViewById(R.id.star_1)).setOnClickListener(new RateClickListener(this, 0));
        ((ImageView) inflate.findViewById(R.id.star_2)).setOnClickListener(new DismissClickListener(this, 0));
        ((ImageView) inflate.findViewById(R.id.star_3)).setOnClickListener(new RateClickListener(this, 1));
        ((ImageView) inflate.findViewById(R.id.star_4)).setOnClickListener(new DismissClickListener(this, 1));
        ((ImageView) inflate.findViewById(R.id.star_5)).setOnClickListener(new RateClickListener(this, 2));
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setTitle(R.string.app_name);
        // The negative button and cancelling each get their own listener, and both hold this
        // dialog.
        ExitClickListener listener = new ExitClickListener(1, this);
        builder.setNegativeButton(R.string.cancel, listener);
        builder.setOnCancelListener(new DismissCancelListener(this));
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        Activity dialogActivity = this.activity;
        // On a finishing or destroyed activity the showing step is skipped, so the dialog is built
        // but never shown.
        if (!(dialogActivity.isDestroyed() || dialogActivity.isFinishing())) {
            // Each getPrefs call makes a new RatePrefs and reads the stored value again; each
            // preset is a fixed triple of text, primary and background color.
            boolean defaultTheme = getPrefs(dialogActivity).getTextColor() == this.defaultColor && getPrefs(dialogActivity).getPrimaryColor() == -1 && getPrefs(dialogActivity).getBackgroundColor() == -1;
            boolean presetTheme = defaultTheme || (getPrefs(dialogActivity).getTextColor() == -1 && getPrefs(dialogActivity).getPrimaryColor() == -16777216 && getPrefs(dialogActivity).getBackgroundColor() == -16777216);
            // Preset themes color the buttons with the primary color, custom themes with the accent color
            int buttonColor = !presetTheme ? getPrefs(dialogActivity).getAccentColor() : getPrefs(dialogActivity).getPrimaryColor();
            alertDialog.setView(inflate);
            // Called before show, since window features must be requested before the dialog's
            // content is created.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCustomTitle(null);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            // getButton needs the dialog to be shown first; -1, -2 and -3 are the positive,
            // negative and neutral buttons.
            alertDialog.getButton(-1).setTextColor(buttonColor);
            alertDialog.getButton(-2).setTextColor(buttonColor);
            alertDialog.getButton(-3).setTextColor(buttonColor);
            Resources resources = dialogActivity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Drawable drawable = resources.getDrawable(R.drawable.dialog_bg);
            Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(drawable);
            }
        }
        // Assigned on both paths, so finishRating always has a dialog to dismiss.
        this.dialog = alertDialog;
    }

    /**
     * Builds a new RatePrefs on each call; no instance is cached.
     */
    public static RatePrefs getPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new RatePrefs(context);
    }

    /**
     * Dismisses first. Only a true argument shows a short thank-you toast and saves the rated
     * flag, with apply writing it to disk in the background.
     */
    public final void finishRating(boolean z) {
        this.dialog.dismiss();
        if (z) {
            Activity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "<this>");
            String string = activity.getString(R.string.thank_you);
            Intrinsics.checkNotNullExpressionValue(string, "getString(id)");
            showMessage(0, activity, string);
            RatePrefs prefs = getPrefs(activity);
            prefs.prefs.edit().putBoolean(prefs.ratedKey, true).apply();
        }
    }

    /**
     * On the main thread the task runs on a new thread through CallbackRunnable; on any other
     * thread it runs at once on that thread.
     */
    public final void openUrl(Activity activity, String str) {
        OpenUrlTask task = new OpenUrlTask(str, this, activity);
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            new Thread(new CallbackRunnable(task, 0)).start();
        } else {
            task.invoke();
        }
    }

    /**
     * i is the Toast duration. Off the main thread the toast is posted to the main looper, and any
     * exception raised while doing so is dropped.
     */
    public final void showMessage(int i, Activity activity, String str) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        try {
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                showToast(i, activity, str);
            } else {
                new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, activity, str, i, 0));
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Contexts that are not activities always get the toast; activities get it only while neither
     * finishing nor destroyed.
     */
    public static void showToast(int i, Context context, String str) {
        boolean z;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                z = false;
            } else {
                z = true;
            }
            if (!z) {
                return;
            }
        }
        Toast.makeText(context, str, i).show();
    }
}
