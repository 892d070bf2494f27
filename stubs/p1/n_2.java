package p1;

import java.util.ArrayList;
import java.util.List;

import j1.r_2;

/**
 * Stand-in for the transport runtime's work scheduler: keeps each retry it is asked for, as the
 * context and the attempt number.
 */
public final class n_2 {
    public final List<Object[]> scheduled = new ArrayList<>();

    public synchronized void b(r_2 context, int attempt) {
        scheduled.add(new Object[]{context, attempt});
    }
}
