/*
 * Builds the exit dialog and shows it if the activity is still alive. The dialog holds a
 * horizontal list of demo items, an OK button that ends the process, and a cancel button and Back
 * press that only dismiss it. Button text color follows the same preset rules as the about dialog,
 * read through getThemeColors. showToast is a static helper that skips the toast for a finishing
 * or destroyed activity, and dismiss lets the listeners close the dialog.
 */
package app.rating;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.blowly.blower_candleblower.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialog {
    public final AlertDialog dialog;

    public ExitDialog(Activity activity) {
        boolean isClosing;
        boolean isLightTheme;
        int color;
        boolean isDarkTheme;
        // Throws at once on a null activity, before any view is inflated.
        Intrinsics.checkNotNullParameter(activity, "activity");
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_exit, (ViewGroup) null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvGalleryList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recyclerView.smoothScrollBy(0, 6);
        // A new list of the ten fixed demo entries is built each time this dialog is constructed.
        ArrayList<DemoItem> demoList = DemoItem.createDemoList();
        recyclerView.setAdapter(new GalleryAdapter(demoList, activity));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setTitle(R.string.app_name);
        // Type 0 makes ExitClickListener end the process. Type 1 on the click and cancel listeners
        // routes them to dismiss().
        ExitClickListener exitClickListener = new ExitClickListener(0, this);
        builder.setPositiveButton(android.R.string.ok, exitClickListener);
        DialogClickListener dialogClickListener = new DialogClickListener(1, this);
        builder.setNegativeButton(R.string.cancel, dialogClickListener);
        builder.setOnCancelListener(new DialogCancelListener(1, this));
        AlertDialog alertDialog = builder.create();
        // A finishing or destroyed activity leaves the dialog built but never shown or styled.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            isClosing = false;
        } else {
            isClosing = true;
        }
        // Each getThemeColors call builds a new RatePrefs, so each preset test may construct up
        // to three. -13421773 is 0xFF333333 and -1 is 0xFFFFFFFF.
        if (!isClosing) {
            // Light preset: dark grey text on white primary and background
            if (getThemeColors(activity).getTextColor() != -13421773 || getThemeColors(activity).getPrimaryColor() != -1 || getThemeColors(activity).getBackgroundColor() != -1) {
                isLightTheme = false;
            } else {
                isLightTheme = true;
            }
            if (!isLightTheme) {
                // Dark preset: white text on black primary and background
                if (getThemeColors(activity).getTextColor() != -1 || getThemeColors(activity).getPrimaryColor() != -16777216 || getThemeColors(activity).getBackgroundColor() != -16777216) {
                    isDarkTheme = false;
                } else {
                    isDarkTheme = true;
                }
                // Buttons use the accent color unless a light or dark preset is active
                if (!isDarkTheme) {
                    // Neither preset matched, so the buttons take the accent color.
                    color = getThemeColors(activity).getAccentColor();
                } else {
                    color = getThemeColors(activity).getPrimaryColor();
                }
            } else {
                // Light preset reached: the primary color was just checked to be -1.
                color = getThemeColors(activity).getPrimaryColor();
            }
            alertDialog.setView(view);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCustomTitle(null);
            alertDialog.setCanceledOnTouchOutside(false);
            // The buttons exist only after show(), so the coloring below must follow it.
            alertDialog.show();
            alertDialog.getButton(-1).setTextColor(color);
            alertDialog.getButton(-2).setTextColor(color);
            alertDialog.getButton(-3).setTextColor(color);
            Resources resources = activity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Drawable drawable = resources.getDrawable(R.drawable.dialog_bg);
            Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(drawable);
            }
        }
        this.dialog = alertDialog;
    }

    /**
     * Returns a fresh RatePrefs on every call. Nothing is cached.
     */
    public static RatePrefs getThemeColors(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new RatePrefs(context);
    }

    /**
     * Shows a toast unless context is an Activity that is finishing or destroyed. Any non-Activity
     * context always gets the toast. duration is passed straight to Toast.makeText.
     */
    public static void showToast(int duration, Context context, String message) {
        boolean isClosing;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                isClosing = true;
            } else {
                isClosing = false;
            }
            if (isClosing) {
                return;
            }
        }
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Called by the negative button and by the cancel listener, both created with type 1.
     */
    public final void dismiss() {
        this.dialog.dismiss();
    }
}
