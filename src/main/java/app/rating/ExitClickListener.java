/*
 * Handles a dialog button by type. Type 0, used for the exit dialog's OK button, ends the whole
 * process with exit status -1. Any other type casts owner to RateDialog and ends its rating flow
 * with false.
 */
package app.rating;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter((ExitDialog) owner, "this$0");
                System.exit(-1);
                // System.exit does not return, so in practice this throw never runs; it only ends
                // the branch.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            default:
                RateDialog rateDialog = (RateDialog) owner;
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                rateDialog.finishRating(false);
                return;
        }
    }

    public ExitClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }
}
