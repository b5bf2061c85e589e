/*
 * JUnit rule that, for each test, clears the SandboxSPF singleton, starts BackendStandIn over a
 * JSON data file and publishes the address it returns as backend.url, which Service.url reads.
 * After the test it stops the server and clears the property. serve and serveJson swap the data
 * during a test, down makes later calls fail, and idleUntil lets a test wait on the main looper
 * for replies.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.tools.SandboxSPF;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.BackendStandIn;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test rule: serves the backend stand-in on the test data (or on given JSON) for one test and
 * points the app at it; also drops the preference store that a previous test's app opened.
 */
public class Backend extends ExternalResource {
    public static final String TEST_DATA = "src/test/resources/backend-test.json";
    private BackendStandIn server;

    @Override
    protected void before() throws Exception {
        resetSandbox();
        serve(TEST_DATA);
    }

    @Override
    protected void after() {
        if (server != null) {
            server.stop();
        }
        // Clearing the property sends Service.url back to the unchanged base URLs for the next
        // test.
        System.clearProperty("backend.url");
    }

    /** Serves the given data file instead. */
    public void serve(String dataFile) {
        // Stopping the old server first means one rule holds at most one running server.
        if (server != null) {
            server.stop();
        }
        server = new BackendStandIn(Paths.get(dataFile));
        System.setProperty("backend.url", server.start(0));
    }

    /** Serves the given JSON text instead. */
    public void serveJson(String json) throws Exception {
        Path file = Files.createTempFile("backend", ".json");
        Files.write(file, json.getBytes("UTF-8"));
        serve(file.toString());
    }

    /** Stops the server and leaves the app pointed at its closed port, so that every call fails. */
    public void down() {
        // Needs a running server; because server is then null, after() skips the stop.
        server.stop();
        server = null;
    }

    /** SandboxSPF keeps its file of the app that first asked; each test has a new app. */
    public static void resetSandbox() throws Exception {
        // Nulls the private static field named instance by reflection, so renaming that field
        // breaks every test that uses this rule.
        Field instance = SandboxSPF.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Each round advances looper time by 10 ms and sleeps 20 ms of real time; the sleep gives
        // server replies, which arrive off the main thread, time to come in, and the final idle
        // runs whatever the last round posted.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }
}
