/*
 * Handles clicks on RateDialog views by type. Types 0 and 1 just end the rating flow with true.
 * Any other type first opens the app's store page, using the market: scheme or, if that fails, the
 * web URL, and then also ends the flow with true.
 */
package app.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RateClickListener implements View.OnClickListener {
    public final int type;
    public final RateDialog owner;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        RateDialog rateDialog = this.owner;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                rateDialog.finishRating(true);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                rateDialog.finishRating(true);
                return;
            default:
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                Activity activity = rateDialog.activity;
                try {
                    // The market: scheme is tried first, here on the main thread, so that its
                    // ActivityNotFoundException reaches the web fallback.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // No store app installed, fall back to the web page
                    rateDialog.openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                }
                // Reached after either the store-app path or the web path completes, so the flow
                // ends with true whichever one opened.
                rateDialog.finishRating(true);
                return;
        }
    }

    public RateClickListener(RateDialog rateDialog, int type) {
        this.type = type;
        this.owner = rateDialog;
    }
}
