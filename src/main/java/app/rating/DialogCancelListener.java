/*
 * Routes a dialog cancel, such as a Back press, to its owner by type. Type 0 dismisses an
 * AboutDialog's dialog, and any other type calls ExitDialog.dismiss(). A type that does not match
 * the owner's class throws ClassCastException at the cast, and a null owner fails the null check.
 */
package app.rating;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int type;
    public final Object owner;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0:
                AboutDialog aboutDialog = (AboutDialog) owner;
                Intrinsics.checkNotNullParameter(aboutDialog, "this$0");
                aboutDialog.dialog.dismiss();
                return;
            default:
                ExitDialog exitDialog = (ExitDialog) owner;
                Intrinsics.checkNotNullParameter(exitDialog, "this$0");
                exitDialog.dismiss();
                return;
        }
    }

    public DialogCancelListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }
}
