package p1;

import j1.r_2;

/**
 * Stand-in for the transport runtime's critical section that asks the uploader's scheduler for
 * the next attempt.
 */
public final class h_2 implements r1.c_2 {
    public final m_2 uploader;
    public final r_2 context;
    public final int attempt;

    public h_2(m_2 uploader, r_2 context, int attempt) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public final Object a() {
        uploader.d.b(context, attempt + 1);
        return null;
    }
}
