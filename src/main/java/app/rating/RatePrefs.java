/*
 * Typed reader for the color settings and the rated flag kept in the private SharedPreferences
 * file named Prefs. Each getter returns the stored int or, when the key is absent, a color from
 * resources.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbero.blowly.blower_candleblower.R;

import kotlin.jvm.internal.Intrinsics;

public final class RatePrefs {
    public final Context context;
    public final String ratedKey;
    public final String textColorKey;
    /**
     * RateDialog.finishRating writes ratedKey directly through this field.
     */
    public final SharedPreferences prefs;
    public final String primaryColorKey;
    public final String accentColorKey;
    public final String backgroundColorKey;

    public RatePrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.ratedKey = "was_app_rated";
        this.textColorKey = "text_color";
        this.primaryColorKey = "primary_color_2";
        this.accentColorKey = "accent_color";
        this.backgroundColorKey = "background_color";
        // Mode 0 is MODE_PRIVATE. The platform returns the same SharedPreferences object for the
        // same name within a process, so every RatePrefs sees the writes of the others.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(PRE\u2026EY, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public final int getAccentColor() {
        int color = this.context.getResources().getColor(R.color.black);
        return this.prefs.getInt(this.accentColorKey, color);
    }

    /**
     * Unlike the other getters, this one falls back to color_primary instead of black.
     */
    public final int getBackgroundColor() {
        int color = this.context.getResources().getColor(R.color.color_primary);
        return this.prefs.getInt(this.backgroundColorKey, color);
    }

    public final int getPrimaryColor() {
        int color = this.context.getResources().getColor(R.color.black);
        return this.prefs.getInt(this.primaryColorKey, color);
    }

    public final int getTextColor() {
        int color = this.context.getResources().getColor(R.color.black);
        return this.prefs.getInt(this.textColorKey, color);
    }
}
