/*
 * Ends its RateDialog's rating flow with true on any click. Both branches do the same thing, so
 * type has no effect on behavior. A null owner throws before finishRating is called.
 */
package app.rating;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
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
            default:
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                rateDialog.finishRating(true);
                return;
        }
    }

    public DismissClickListener(RateDialog rateDialog, int type) {
        this.type = type;
        this.owner = rateDialog;
    }
}
