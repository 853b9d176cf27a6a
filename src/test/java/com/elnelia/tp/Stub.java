package com.elnelia.tp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.http.BaseHttpManager;
import app.http.JsonApiManager;

import com.android.volley.RequestQueue;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;

import stubserver.StubServer;

/**
 * Base of the Robolectric tests: starts the stand-in servers (once a JVM), runs the main looper until
 * a condition holds, and lets each test's requests (the app's open report among them) finish before
 * Robolectric ends the test, since a reply delivered after that stalls the next test's requests.
 */
public class Stub {
    @BeforeClass
    public static void startStubs() {
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void settle() throws Exception {
        Field queueField = BaseHttpManager.class.getDeclaredField("requestQueue");
        queueField.setAccessible(true);
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        Field executor = BaseHttpManager.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ThreadPoolExecutor parser = (ThreadPoolExecutor) executor.get(JsonApiManager.getInstance());
        Object queue = queueField.get(null);
        await(() -> {
            try {
                return (queue == null || ((Set<?>) current.get(queue)).isEmpty()) && parser.getActiveCount() == 0;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean await(BooleanSupplier condition) {
        return await(condition, 10000);
    }

    public static boolean await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
