package q1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import j1.r_2;

/**
 * Stand-in for the transport runtime's event store: pending events in memory, each with the time
 * it was stored.
 */
public final class d_2 {
    public final long maxAgeMillis;
    private final List<Entry> entries = new ArrayList<>();

    public d_2(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * Stores an event for context, stamped with storedAtMillis.
     */
    public synchronized void d(r_2 context, Object event, long storedAtMillis) {
        entries.add(new Entry(context, event, storedAtMillis));
    }

    /**
     * Clean-up: drops the events older than the maximum age.
     */
    public synchronized void a() {
        long oldest = System.currentTimeMillis() - maxAgeMillis;
        entries.removeIf(entry -> entry.storedAtMillis < oldest);
    }

    /**
     * Takes the pending events for context out of the store and returns them.
     */
    public synchronized List<Object> b(r_2 context) {
        List<Object> events = new ArrayList<>();
        for (Iterator<Entry> it = entries.iterator(); it.hasNext(); ) {
            Entry entry = it.next();
            if (entry.context == context) {
                events.add(entry.event);
                it.remove();
            }
        }
        return events;
    }

    private static final class Entry {
        final r_2 context;
        final Object event;
        final long storedAtMillis;

        Entry(r_2 context, Object event, long storedAtMillis) {
            this.context = context;
            this.event = event;
            this.storedAtMillis = storedAtMillis;
        }
    }
}
