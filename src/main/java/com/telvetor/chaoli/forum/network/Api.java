/*
 * Requests run on a cached thread pool, and each Callback is posted back to the main looper so
 * that callbacks may touch views. Paths are resolved against the base by url. JSON requests carry
 * the saved token as the Token header.
 */
package com.telvetor.chaoli.forum.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvetor.chaoli.forum.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The forum server's client: JSON through Gson over HttpURLConnection, off the main thread, the
 * result handed back on the main thread. The base URL is the string resource base_url, or the
 * "base_url" value of the preferences. The logged-in member is kept in the same preferences.
 */
public final class Api {
    public interface Callback<T> {
        /** error is null on success; result is read from the body either way, when it can be. */
        void done(T result, String error);
    }

    public static final Gson gson = new Gson();
    /**
     * Creates threads as needed and reuses idle ones, so requests do not queue behind each other.
     */
    private static final ExecutorService pool = Executors.newCachedThreadPool();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private Api() {
    }

    public static SharedPreferences prefs(Context context) {
        // The same private preferences file holds the token, the memberId and any base_url
        // override.
        return context.getSharedPreferences("forum", Context.MODE_PRIVATE);
    }

    public static boolean loggedIn(Context context) {
        // Logged in means only that a token string is saved.
        return prefs(context).getString("token", null) != null;
    }

    public static String url(Context context, String path) {
        String base = prefs(context).getString("base_url", context.getString(R.string.base_url));
        // Absolute http or https paths pass through unchanged. Otherwise one slash joins base and
        // path, so base "x/api" and path "avatar/7.png" give "x/api/avatar/7.png".
        return path.startsWith("http://") || path.startsWith("https://") ? path : base + (base.endsWith("/") ? "" : "/") + path;
    }

    /** GET when body is null, else POST of body as JSON. */
    public static <T> void json(Context context, final String path, final Object body, final Type type, final Callback<T> callback) {
        final String url = url(context, path);
        // Read on the calling thread, so the request uses the token that was saved when json was
        // called.
        final String token = prefs(context).getString("token", null);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                String error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (token != null) connection.setRequestProperty("Token", token);
                    if (body != null) {
                        // Enabling output makes HttpURLConnection send a POST.
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        OutputStream out = connection.getOutputStream();
                        out.write(gson.toJson(body).getBytes("UTF-8"));
                        out.close();
                    }
                    int code = connection.getResponseCode();
                    // Status 400 and above read the error stream. If that stream is null, read
                    // returns no bytes and the text is empty.
                    String text = new String(read(code < 400 ? connection.getInputStream() : connection.getErrorStream()), "UTF-8");
                    if (code >= 400) {
                        JsonObject object = gson.fromJson(text, JsonObject.class);
                        // A body such as {"error":"x"} gives error "x". Empty text parses to null
                        // and gives, for example, "HTTP 404". A body that is not JSON throws, and
                        // the exception text becomes the error.
                        error = object != null && object.has("error") ? object.get("error").getAsString() : "HTTP " + code;
                    }
                    // The body is parsed into type even after an error, so a failed call may still
                    // carry a result. A parse failure here keeps any error that was already set.
                    result = gson.fromJson(text, type);
                } catch (Exception e) {
                    if (error == null) error = e.toString();
                }
                post(callback, result, error);
            }
        });
    }

    /** An image from the server, decoded. */
    public static void image(Context context, String path, final Callback<Bitmap> callback) {
        final String url = url(context, path);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bytes = read(new URL(url).openStream());
                    // decodeByteArray returns null for data that is not an image, so the callback
                    // can receive neither a bitmap nor an error.
                    post(callback, BitmapFactory.decodeByteArray(bytes, 0, bytes.length), null);
                } catch (Exception e) {
                    post(callback, null, e.toString());
                }
            }
        });
    }

    public static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // A null stream gives an empty array. The loop ends when read returns -1 at the end of the
        // stream.
        for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        if (in != null) in.close();
        return out.toByteArray();
    }

    private static <T> void post(final Callback<T> callback, final T result, final String error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.done(result, error);
            }
        });
    }
}
