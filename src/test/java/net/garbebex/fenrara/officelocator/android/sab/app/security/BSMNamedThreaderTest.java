package net.garbebex.fenrara.officelocator.android.sab.app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class BSMNamedThreaderTest {

    @Test
    public void runsAndJoinsNamedThreads() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        String first = BSMNamedThreader.createThread(runs::incrementAndGet);
        String second = BSMNamedThreader.createThread(runs::incrementAndGet);
        assertNotEquals(first, second);
        BSMNamedThreader.join(first);
        BSMNamedThreader.join(second);
        assertEquals(2, runs.get());
    }

    @Test
    public void aThreadMadeWithoutAutoStartWaitsForStartAndRunsOnce() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        BSMNamedThreader.createThread("deferred", runs::incrementAndGet, false);
        BSMNamedThreader.join("deferred", 50);
        assertEquals(0, runs.get());

        BSMNamedThreader.start("deferred");
        BSMNamedThreader.join("deferred");
        BSMNamedThreader.start("deferred");
        BSMNamedThreader.join("deferred");
        assertEquals(1, runs.get());
    }

    @Test
    public void interruptStopsAWaitingThread() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        AtomicInteger interrupted = new AtomicInteger();
        BSMNamedThreader.createThread("sleeper", () -> {
            started.countDown();
            try {
                Thread.sleep(60_000);
            } catch (InterruptedException e) {
                interrupted.incrementAndGet();
            }
        });
        assertTrue(started.await(5, java.util.concurrent.TimeUnit.SECONDS));
        BSMNamedThreader.interrupt("sleeper");
        BSMNamedThreader.join("sleeper", 5_000);
        assertEquals(1, interrupted.get());

        BSMNamedThreader.join("no such thread");
    }
}
