/*
 * Runs one of two deferred jobs chosen by type. Type 0 shows a toast through ExitDialog.showToast,
 * casting owner, context and payload to ExitDialog, Context and String. Every other type takes the
 * default branch, which works on owner. It first hands a task to the guard, then checks
 * connectivity. With a connected network it calls owner's a method directly; without one it passes
 * a deferred task to the guard. The payload runnable always runs last.
 */
package app.rating;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import j1.r_2;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class WorkRunnable implements Runnable {
    public final int type;
    public final Object owner;
    public final Object context;
    public final int duration;
    public final Object payload;

    @Override
    public final void run() {
        int duration = this.duration;
        int type = this.type;
        Object payload = this.payload;
        Object context = this.context;
        Object owner = this.owner;
        switch (type) {
            case 0:
                ExitDialog exitDialog = (ExitDialog) owner;
                Context toastContext = (Context) context;
                String msg = (String) payload;
                Intrinsics.checkNotNullParameter(exitDialog, "this$0");
                Intrinsics.checkNotNullParameter(toastContext, "$this_toast");
                Intrinsics.checkNotNullParameter(msg, "$msg");
                ExitDialog.showToast(duration, toastContext, msg);
                return;
            default:
                p1.m_2 uploader = (p1.m_2) owner;
                r_2 requestPriority = (r_2) context;
                Runnable runnable = (Runnable) payload;
                int attempt = duration;

                r1.b_2 synchronizationGuard = uploader.f;
                try {
                    q1.d_2 eventStore = uploader.c;
                    Objects.requireNonNull(eventStore);
                    // Runs before the connectivity check. If this call throws r1.a_2, the catch
                    // below reschedules the attempt.
                    synchronizationGuard.b(new p1.g_2(0, eventStore));
                    Object systemService = uploader.a.getSystemService("connectivity");
                    boolean connected = false;
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
                    // A null active network, or one that is not yet connected, counts as offline
                    // and takes the deferred path.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        connected = true;
                    }
                    if (!connected) {
                        synchronizationGuard.b(new p1.h_2(uploader, requestPriority, attempt));
                    } else {
                        uploader.a(requestPriority, attempt);
                    }
                } catch (r1.a_2 e) {
                    // Retry later with the next attempt number
                    uploader.d.b(requestPriority, attempt + 1);
                } finally {
                    // Runs in finally, so the payload executes after success, after a rescheduled
                    // failure, and even when another exception propagates. Example: a failing
                    // attempt 2 is rescheduled as attempt 3, and the payload still runs.
                    runnable.run();
                }
                break;
        }
    }

    public WorkRunnable(p1.m_2 owner, j1.j_2 context, int duration, Runnable payload) {
        // type is fixed at 1, so instances built by this constructor always take the default
        // branch in run.
        this.type = 1;
        this.owner = owner;
        this.context = context;
        this.duration = duration;
        this.payload = payload;
    }
}
