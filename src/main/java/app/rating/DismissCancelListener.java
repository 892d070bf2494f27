/*
 * Ends its RateDialog's rating flow with false when the dialog is cancelled. A null owner fails
 * the parameter check before finishRating runs.
 */
package app.rating;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissCancelListener implements DialogInterface.OnCancelListener {
    public final RateDialog owner;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        RateDialog rateDialog = this.owner;
        Intrinsics.checkNotNullParameter(rateDialog, "this$0");
        rateDialog.finishRating(false);
    }

    public DismissCancelListener(RateDialog rateDialog) {
        this.owner = rateDialog;
    }
}
