package r1;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for the transport runtime's synchronization guard: runs critical sections under one
 * lock, and throws a_2 when it cannot take the lock within its timeout.
 */
public final class b_2 {
    public final ReentrantLock lock = new ReentrantLock();
    public final long timeoutMillis;

    public b_2(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public Object b(c_2 section) {
        try {
            if (!lock.tryLock(timeoutMillis, TimeUnit.MILLISECONDS)) {
                throw new a_2("Timed out while trying to acquire the lock.");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new a_2("Interrupted while trying to acquire the lock.");
        }
        try {
            return section.a();
        } finally {
            lock.unlock();
        }
    }
}
