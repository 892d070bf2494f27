package p1;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the transport runtime's backend: keeps every event handed to it.
 */
public final class l_2 {
    public final List<Object> sent = new ArrayList<>();

    public synchronized void a(List<Object> events) {
        sent.addAll(events);
    }
}
