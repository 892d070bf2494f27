package p1;

/**
 * Stand-in for the transport runtime's critical section; type 0 runs the event store's clean-up.
 */
public final class g_2 implements r1.c_2 {
    public final int type;
    public final Object owner;

    public g_2(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        ((q1.d_2) owner).a();
        return null;
    }
}
