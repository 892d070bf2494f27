/*
 * Routes a dialog button click to its owner by type. Type 0 dismisses an AboutDialog's dialog, and
 * any other type calls ExitDialog.dismiss(). Which button was pressed is ignored. A type that does
 * not match the owner's class throws ClassCastException at the cast.
 */
package app.rating;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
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

    public DialogClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }
}
