package com.ai.ipu.ca.basic.util;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * SystemProperties reads its properties once when it loads, so they are set before its first use;
 * no other test class touches it.
 */
public class SystemPropertiesTest {

    @BeforeClass
    public static void setProperties() {
        System.setProperty("batch.commit.value", "300");
        System.setProperty("maximum.pool.size", "50");
        System.setProperty("thread.name.format", "worker");
    }

    @Test
    public void settingsAreReadFromTheirOwnProperties() {
        assertEquals(300, SystemProperties.BATCH_COMMIT_VALUE);
        assertEquals(50, ((ThreadPoolExecutor) SystemProperties.CACHED_THREAD_POOL).getMaximumPoolSize());
    }

    @Test
    public void tasksRunOnNamedPoolThreads() throws Exception {
        String name = SystemProperties.CACHED_THREAD_POOL.submit(() -> Thread.currentThread().getName()).get();
        assertTrue(name, name.matches("worker-\\d+"));
    }

}
