/*
 * Drives sign-up. clickRefreshCaptcha fetches a captcha image along with the id that must be sent
 * with its answer, and clickSignUp checks every field locally, then posts them to members. On
 * success it stores the returned token, memberId and username in Api.prefs, clears any
 * avatarSuffix and signature left from an earlier account, and finishes the screen. Field errors
 * returned by the server appear under their fields, and a new captcha is fetched.
 */
package com.telvetor.chaoli.forum.viewmodel;

import android.app.Activity;
import android.databinding.ObservableField;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.network.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-up: fields checked here first, then by the server; success logs the new member in.
 */
public class SignUpVM extends BaseViewModel {
    public final ObservableField<String> username = new ObservableField<>("");
    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> confirm = new ObservableField<>("");
    public final ObservableField<String> captcha = new ObservableField<>("");
    public final ObservableField<String> usernameError = new ObservableField<>();
    public final ObservableField<String> emailError = new ObservableField<>();
    public final ObservableField<String> passwordError = new ObservableField<>();
    public final ObservableField<String> confirmError = new ObservableField<>();
    public final ObservableField<String> captchaError = new ObservableField<>();
    public final ObservableField<Drawable> captchaImg = new ObservableField<>();
    /**
     * Set by each successful captcha fetch and sent with the typed answer, so it names the image
     * last fetched.
     */
    private String captchaId;

    public SignUpVM(Activity activity) {
        super(activity);
    }

    public void clickRefreshCaptcha() {
        Api.<JsonObject>json(activity, "captcha", null, JsonObject.class, (result, error) -> {
            if (failed(error)) return;
            captchaId = result.get("id").getAsString();
            // The image arrives as Base64 text; it is decoded to bytes, then to a Bitmap wrapped
            // as a Drawable for captchaImg.
            byte[] png = Base64.decode(result.get("image").getAsString(), Base64.DEFAULT);
            captchaImg.set(new BitmapDrawable(activity.getResources(), BitmapFactory.decodeByteArray(png, 0, png.length)));
        });
    }

    public void clickSignUp() {
        boolean ok = check(usernameError, !empty(username), R.string.error_username)
                & check(emailError, email.get() != null && email.get().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), R.string.error_email)
                & check(passwordError, password.get() != null && password.get().length() >= 6, R.string.error_password)
                & check(confirmError, password.get() != null && password.get().equals(confirm.get()), R.string.error_confirm)
                & check(captchaError, !empty(captcha), R.string.error_captcha);
        if (!ok) return;
        Map<String, String> body = new HashMap<>();
        body.put("username", username.get());
        body.put("email", email.get());
        body.put("password", password.get());
        body.put("confirm", confirm.get());
        body.put("captcha", captcha.get());
        body.put("captchaId", captchaId);
        Api.<JsonObject>json(activity, "members", body, JsonObject.class, (result, error) -> {
            if (error == null) {
                // avatarSuffix and signature are removed so values stored for a previous account
                // do not show for the new one.
                Api.prefs(activity).edit()
                        .putString("token", result.get("token").getAsString())
                        .putInt("memberId", result.get("memberId").getAsInt())
                        .putString("username", result.get("username").getAsString())
                        .remove("avatarSuffix").remove("signature").apply();
                activity.finish();
            } else if (result != null && result.has("errors")) {
                // A failed request whose result still carries an errors object is treated as field
                // validation: each field shows the server's message or is cleared, and a fresh
                // captcha is fetched for the next attempt.
                JsonObject errors = result.getAsJsonObject("errors");
                usernameError.set(errors.has("username") ? errors.get("username").getAsString() : null);
                emailError.set(errors.has("email") ? errors.get("email").getAsString() : null);
                passwordError.set(errors.has("password") ? errors.get("password").getAsString() : null);
                confirmError.set(errors.has("confirm") ? errors.get("confirm").getAsString() : null);
                captchaError.set(errors.has("captcha") ? errors.get("captcha").getAsString() : null);
                clickRefreshCaptcha();
            } else {
                // Any other failure shows only the generic network toast.
                failed(error);
            }
        });
    }

    /**
     * Sets or clears the field's error message and returns right unchanged, so each check both
     * shows and reports its result.
     */
    private boolean check(ObservableField<String> error, boolean right, int message) {
        error.set(right ? null : activity.getString(message));
        return right;
    }
}
