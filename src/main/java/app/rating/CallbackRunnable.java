package app.rating;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both type values take identical paths: a null callback throws, otherwise callback.invoke() runs once.
 * The type has no effect on behavior.
 */
public final class CallbackRunnable implements Runnable {
    public final int type;
    public final kotlin.jvm.functions.Function0 callback;

    @Override
    public final void run() {
        int type = this.type;
        kotlin.jvm.functions.Function0 action = this.callback;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(action, "$callback");
                action.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(action, "$callback");
                action.invoke();
                return;
        }
    }

    public CallbackRunnable(kotlin.jvm.functions.Function0 action, int type) {
        this.type = type;
        this.callback = action;
    }
}
