package com.alverel.app;

import com.alverel.server.StandInServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server stand-in, started once for the whole test run on a free port, with the setting that
 * points ApiConfig at it (read once, so it is set before any test loads ApiConfig).
 */
public final class TestServer {

    private static StandInServer server;
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    private TestServer() {
    }

    /** Starts the server if needed; call it first thing in a test class (e.g. a static block). */
    public static synchronized void start() {
        if (server != null) return;
        final PrintStream out = System.out;
        // The server prints the SMS codes on its console: keep a copy, and pass everything on.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void write(byte[] buf, int off, int len) {
                super.write(buf, off, len);
                synchronized (console) {
                    console.write(buf, off, len);
                }
            }
        });
        server = StandInServer.start(0);
        System.setProperty("healthmall.server", "http://127.0.0.1:" + server.port());
    }

    /** The last SMS code the server printed for this phone, or null. */
    public static String lastSmsCode(String phone) {
        String text;
        synchronized (console) {
            text = console.toString();
        }
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(text);
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Runs the main looper until the condition holds (answers come from the server's thread). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
