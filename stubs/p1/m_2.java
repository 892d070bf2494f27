package p1;

import android.content.Context;

import j1.r_2;

/**
 * Stand-in for the transport runtime's uploader: hands the event store's pending events to the
 * backend.
 */
public final class m_2 {
    public final Context a;
    public final l_2 b;
    public final q1.d_2 c;
    public final n_2 d;
    public final r1.b_2 f;

    public m_2(Context context, l_2 backend, q1.d_2 eventStore, n_2 scheduler, r1.b_2 guard) {
        this.a = context;
        this.b = backend;
        this.c = eventStore;
        this.d = scheduler;
        this.f = guard;
    }

    /**
     * Uploads the pending events for context and takes them out of the store.
     */
    public final void a(r_2 context, int attempt) {
        b.a(c.b(context));
    }
}
