/*
 * Runs a WorkRunnable once against a d_2 seeded with one current entry and one old entry, then
 * checks the outcome on l_2, d_2 and n_2. Online, the current entry is sent and both transports
 * end empty. Offline, or while another thread holds b_2's lock, nothing is sent and attempt plus
 * one is scheduled. Every case also requires the completion callback to have run.
 */
package app.rating;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import j1.j_2;
import p1.l_2;
import p1.m_2;
import p1.n_2;
import q1.d_2;
import r1.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final j_2 transport = new j_2();
    private final j_2 otherTransport = new j_2();
    private final l_2 backend = new l_2();
    private final d_2 store = new d_2(60_000);
    private final n_2 scheduler = new n_2();
    private final b_2 guard = new b_2(50);
    private final m_2 uploader = new m_2(context, backend, store, scheduler, guard);
    /**
     * A one-element array, so the callback lambda can set it; a plain local boolean could not be
     * changed from inside the lambda.
     */
    private final boolean[] callbackRan = {false};

    private void run(int attempt) {
        long now = System.currentTimeMillis();
        store.d(transport, "fresh", now);
        // Stored 120_000 ms back, twice the 60_000 given to d_2, while the other entry is stored
        // at the current time.
        store.d(otherTransport, "expired", now - 120_000);
        new WorkRunnable(uploader, transport, attempt, () -> callbackRan[0] = true).run();
        assertTrue(callbackRan[0]);
    }

    @Test
    public void onlineCleansUpAndUploads() {
        run(0);
        assertEquals(Arrays.asList("fresh"), backend.sent);
        assertTrue(store.b(transport).isEmpty());
        assertTrue(store.b(otherTransport).isEmpty());
        assertTrue(scheduler.scheduled.isEmpty());
    }

    @Test
    public void offlineSchedulesTheNextAttempt() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        run(2);
        assertTrue(backend.sent.isEmpty());
        assertEquals(1, scheduler.scheduled.size());
        // Attempt 2 goes in, and attempt 3 is scheduled for the same transport.
        assertArrayEquals(new Object[]{transport, 3}, scheduler.scheduled.get(0));
    }

    @Test
    public void lockedGuardSchedulesTheNextAttemptAndRunsTheCallback() throws Exception {
        CountDownLatch locked = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        Thread holder = new Thread(() -> {
            guard.lock.lock();
            locked.countDown();
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
            guard.lock.unlock();
        });
        holder.start();
        // Waits until the other thread holds the lock, so run(4) always finds it taken.
        locked.await();
        try {
            run(4);
        } finally {
            // Released in finally so the holder can unlock and end even if run fails; join keeps
            // that thread from outliving the test.
            release.countDown();
            holder.join();
        }
        assertTrue(backend.sent.isEmpty());
        assertArrayEquals(new Object[]{transport, 5}, scheduler.scheduled.get(0));
    }
}
