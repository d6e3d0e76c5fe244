/*
 * Shared plumbing for the Robolectric tests. It starts a ForumServer on a free port from
 * stubs/seed.json and writes the server's address into the app's preferences, so every later Api
 * call reaches it. Login is faked by writing a token, member id and name into the same
 * preferences. The app's calls come back on the main looper, so await idles that looper and polls
 * a condition. Other helpers reach private state by reflection, lay an activity out at a fixed
 * size, and collect every TextView's text in a tree.
 */
package com.telvetor.chaoli.forum;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.telvetor.chaoli.forum.network.Api;
import com.telvetor.chaoli.forum.stub.ForumServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stub server started in process, the app pointed at it, and waiting for the
 * app's calls to come back to the main thread.
 */
public final class Forum {
    private Forum() {
    }

    /** The stub server for one test: started before it, stopped after it. */
    public static class Server extends ExternalResource {
        /**
         * Public so tests can post to the server or read its captchas. It is null until before
         * runs.
         */
        public ForumServer server;

        @Override
        protected void before() throws Exception {
            server = start();
        }

        @Override
        protected void after() {
            // Runs after every test, failing ones included, so each test gets a fresh server with
            // fresh seed data.
            server.stop();
        }
    }

    public static ForumServer start() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through port(). The seed
        // path is relative to the directory the tests run in.
        ForumServer server = new ForumServer(0, Paths.get("stubs/seed.json"));
        // commit writes synchronously, so the base URL is in place before the test builds its
        // first activity.
        Api.prefs(RuntimeEnvironment.getApplication()).edit().putString("base_url", "http://127.0.0.1:" + server.port() + "/").commit();
        return server;
    }

    /** Logs in as a seeded member. */
    public static void logIn(int memberId, String name, String token) {
        // Only preferences are written and the server is not asked. Server calls succeed only if
        // the token matches one the seed data knows.
        Api.prefs(RuntimeEnvironment.getApplication()).edit().putString("token", token).putInt("memberId", memberId).putString("username", name).commit();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds with a 10 ms sleep each, about five seconds plus idle time, before the
        // test fails.
        for (int i = 0; i < 500; i++) {
            // Idling first runs the callbacks that finished calls posted to the main thread, so
            // the condition sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        // The latest toast goes into the failure message to show what the app last reported.
        fail("timed out; last message: " + ShadowToast.getTextOfLatestToast());
    }

    public static boolean toastShows(String part) {
        // The null check is needed because no toast may have been shown yet.
        return ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(part);
    }

    /** The texts of every TextView under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A parent is read before its children, and TextView subclasses such as EditText and
        // Button count too.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** What a pull on the layout does. */
    public static void pull(SwipyRefreshLayout layout) throws Exception {
        // mListener is the library's private field. If it is renamed, this throws
        // NoSuchFieldException.
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        // Calling the listener directly skips the touch gesture. The direction passed is TOP, as a
        // pull-down reports it.
        listener.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh(SwipyRefreshLayoutDirection.TOP);
    }

    /** A call to the server made by somebody else: a JSON POST as the member with that token. */
    public static int post(ForumServer server, String path, String token, String json) throws Exception {
        // Plain HTTP that bypasses Api, so the app's preferences and login are untouched.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        // setDoOutput turns the request into a POST. getResponseCode sends the body and waits for
        // the reply.
        connection.setDoOutput(true);
        // The server identifies the member by this Token header.
        connection.setRequestProperty("Token", token);
        connection.getOutputStream().write(json.getBytes("UTF-8"));
        return connection.getResponseCode();
    }

    /** The captcha codes the server has handed out and not yet taken back. */
    @SuppressWarnings("unchecked")
    public static java.util.Map<String, String> captchas(ForumServer server) throws Exception {
        // The live map is returned, not a copy, so its size follows the codes the server issues
        // and takes back.
        Field captchas = ForumServer.class.getDeclaredField("captchas");
        captchas.setAccessible(true);
        return (java.util.Map<String, String>) captchas.get(server);
    }

    public static <T extends Activity> T layout(T activity) {
        // The same fixed 1080 by 1920 size as in BindingTest, so RecyclerViews in the activity
        // create their child rows and getChildAt works.
        activity.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        return activity;
    }
}
