/*
 * Builds the about dialog for a StartActivity. It inflates the dialog layout and adds a cancel
 * button and a cancel listener, which both dismiss the dialog. Only while the activity is still
 * alive does it show the dialog, color the button text from stored theme preferences and set a
 * custom window background. Colors come from the "Prefs" shared preferences. An exact match on the
 * text, primary and background values selects a light or dark preset, and any other combination
 * uses the accent color.
 */
package app.rating;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.evbero.blowly.blower_candleblower.R;
import com.evbero.free.blower_candleblower.main.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutDialog {
    /**
     * Created in every case, but shown and styled only when the activity was alive during
     * construction.
     */
    public final AlertDialog dialog;

    public AboutDialog(StartActivity startActivity) {
        boolean isClosing;
        boolean isLightTheme;
        int color;
        boolean isDarkTheme;
        View view = startActivity.getLayoutInflater().inflate(R.layout.dialog_about_us, (ViewGroup) null);
        AlertDialog.Builder builder = new AlertDialog.Builder(startActivity);
        builder.setTitle(R.string.store_name);
        // The listener receives this before dialog is assigned. It reads dialog only when clicked,
        // which happens after the constructor has returned.
        DialogClickListener onClickListener = new DialogClickListener(0, this);
        builder.setNegativeButton(R.string.cancel, onClickListener);
        builder.setOnCancelListener(new DialogCancelListener(0, this));
        AlertDialog alertDialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // A finishing or destroyed activity skips the whole show-and-style block, so the stored
        // dialog is never shown.
        if (!startActivity.isDestroyed() && !startActivity.isFinishing()) {
            isClosing = false;
        } else {
            isClosing = true;
        }
        if (!isClosing) {
            String prefsName = "Prefs";
            String prefsMessage = "getSharedPreferences(PRE\u2026EY, Context.MODE_PRIVATE)";
            // Light preset: dark grey text on white primary and background
            SharedPreferences textPrefs = startActivity.getSharedPreferences(prefsName, 0);
            Intrinsics.checkNotNullExpressionValue(textPrefs, prefsMessage);
            // Each read passes a resource color as the fallback, so with nothing stored the test
            // compares against those resource values. Example: stored text_color -13421773 with
            // primary_color_2 and background_color both -1 sets isLightTheme to true, and color
            // then becomes -1.
            if (textPrefs.getInt("text_color", startActivity.getResources().getColor(R.color.black)) == -13421773) {
                SharedPreferences primaryPrefs = startActivity.getSharedPreferences(prefsName, 0);
                Intrinsics.checkNotNullExpressionValue(primaryPrefs, prefsMessage);
                if (primaryPrefs.getInt("primary_color_2", startActivity.getResources().getColor(R.color.black)) == -1) {
                    SharedPreferences backgroundPrefs = startActivity.getSharedPreferences(prefsName, 0);
                    Intrinsics.checkNotNullExpressionValue(backgroundPrefs, prefsMessage);
                    if (backgroundPrefs.getInt("background_color", startActivity.getResources().getColor(R.color.color_primary)) == -1) {
                        isLightTheme = true;
                    } else {
                        isLightTheme = false;
                    }
                } else {
                    isLightTheme = false;
                }
            } else {
                isLightTheme = false;
            }
            if (!isLightTheme) {
                // Dark preset: white text on black primary and background
                SharedPreferences darkTextPrefs = startActivity.getSharedPreferences(prefsName, 0);
                Intrinsics.checkNotNullExpressionValue(darkTextPrefs, prefsMessage);
                if (darkTextPrefs.getInt("text_color", startActivity.getResources().getColor(R.color.black)) == -1) {
                    SharedPreferences darkPrimaryPrefs = startActivity.getSharedPreferences(prefsName, 0);
                    Intrinsics.checkNotNullExpressionValue(darkPrimaryPrefs, prefsMessage);
                    if (darkPrimaryPrefs.getInt("primary_color_2", startActivity.getResources().getColor(R.color.black)) == -16777216) {
                        SharedPreferences darkBackgroundPrefs = startActivity.getSharedPreferences(prefsName, 0);
                        Intrinsics.checkNotNullExpressionValue(darkBackgroundPrefs, prefsMessage);
                        if (darkBackgroundPrefs.getInt("background_color", startActivity.getResources().getColor(R.color.color_primary)) == -16777216) {
                            isDarkTheme = true;
                        } else {
                            isDarkTheme = false;
                        }
                    } else {
                        isDarkTheme = false;
                    }
                } else {
                    isDarkTheme = false;
                }
                // Buttons use the accent color unless a light or dark preset is active
                if (!isDarkTheme) {
                    SharedPreferences accentPrefs = startActivity.getSharedPreferences(prefsName, 0);
                    Intrinsics.checkNotNullExpressionValue(accentPrefs, prefsMessage);
                    color = accentPrefs.getInt("accent_color", startActivity.getResources().getColor(R.color.black));
                } else {
                    SharedPreferences colorPrefs = startActivity.getSharedPreferences(prefsName, 0);
                    Intrinsics.checkNotNullExpressionValue(colorPrefs, prefsMessage);
                    color = colorPrefs.getInt("primary_color_2", startActivity.getResources().getColor(R.color.black));
                }
            } else {
                SharedPreferences colorPrefs = startActivity.getSharedPreferences(prefsName, 0);
                Intrinsics.checkNotNullExpressionValue(colorPrefs, prefsMessage);
                // Light preset reached: primary_color_2 was just checked to be -1, so every button
                // gets -1.
                color = colorPrefs.getInt("primary_color_2", startActivity.getResources().getColor(R.color.black));
            }
            alertDialog.setView(view);
            // Requested before show(), because window features must be set before the dialog
            // installs its content.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCustomTitle(null);
            // Touches outside do not close the dialog; Back and the cancel button still do,
            // through the listeners above.
            alertDialog.setCanceledOnTouchOutside(false);
            // show() must come before getButton, because the buttons are created on first show and
            // getButton returns null before then.
            alertDialog.show();
            // -1, -2 and -3 are DialogInterface's positive, negative and neutral button ids, and
            // all three get the same color.
            alertDialog.getButton(-1).setTextColor(color);
            alertDialog.getButton(-2).setTextColor(color);
            alertDialog.getButton(-3).setTextColor(color);
            Resources resources = startActivity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Drawable drawable = resources.getDrawable(R.drawable.dialog_bg);
            Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
            Window window = alertDialog.getWindow();
            // getWindow can return null, so the background is set only when a window exists.
            if (window != null) {
                window.setBackgroundDrawable(drawable);
            }
        }
        this.dialog = alertDialog;
    }
}
