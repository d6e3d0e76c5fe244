/*
 * Backs the settings screen: load fills the observable fields from the settings endpoint, and save
 * sends them back. The avatar flow starts in clickChangeAvatar, returns through the activity's
 * onActivityResult, and ends in upload. After a successful save or upload, the changed signature
 * or avatarSuffix is also written to Api.prefs, where MainActivityVM.readAccount reads it.
 */
package com.telvetor.chaoli.forum.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.network.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in member's settings, read from and saved to the server, and their avatar.
 */
public class SettingsVM extends BaseViewModel {
    /**
     * Request code shared with SettingsActivity.onActivityResult to recognise the picker's result.
     */
    public static final int PICK_AVATAR = 1;
    public final ObservableField<String> signature = new ObservableField<>();
    public final ObservableField<String> userStatus = new ObservableField<>();
    public final ObservableBoolean starOnReply = new ObservableBoolean();
    public final ObservableBoolean privateAdd = new ObservableBoolean();
    public final ObservableBoolean starPrivate = new ObservableBoolean();
    public final ObservableBoolean hideOnline = new ObservableBoolean();
    public final ObservableField<String> avatarSuffix = new ObservableField<>();

    public SettingsVM(Activity activity) {
        super(activity);
    }

    public void load() {
        Api.<JsonObject>json(activity, "settings", null, JsonObject.class, (result, error) -> {
            if (failed(error)) return;
            signature.set(result.get("signature").getAsString());
            userStatus.set(result.get("status").getAsString());
            starOnReply.set(result.get("starOnReply").getAsBoolean());
            privateAdd.set(result.get("privateAdd").getAsBoolean());
            starPrivate.set(result.get("starPrivate").getAsBoolean());
            hideOnline.set(result.get("hideOnline").getAsBoolean());
            // Setting this fires SettingsActivity's callback, which reloads the avatar image.
            avatarSuffix.set(result.get("avatarSuffix").getAsString());
        });
    }

    public void save() {
        // avatarSuffix is not sent here; the avatar changes only through upload.
        Map<String, Object> body = new HashMap<>();
        body.put("signature", signature.get());
        body.put("status", userStatus.get());
        body.put("starOnReply", starOnReply.get());
        body.put("privateAdd", privateAdd.get());
        body.put("starPrivate", starPrivate.get());
        body.put("hideOnline", hideOnline.get());
        Api.<JsonObject>json(activity, "settings", body, JsonObject.class, (result, error) -> {
            if (failed(error)) return;
            // Only the signature is copied into the prefs; this code keeps the other settings only
            // in the observable fields.
            Api.prefs(activity).edit().putString("signature", signature.get()).apply();
            toast(R.string.saved);
        });
    }

    public void clickChangeAvatar() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR);
    }

    public void upload(Uri image) {
        Map<String, String> body = new HashMap<>();
        try {
            // The whole image is read into memory and Base64-encoded with NO_WRAP, so the string
            // contains no newline characters.
            body.put("image", Base64.encodeToString(Api.read(activity.getContentResolver().openInputStream(image)), Base64.NO_WRAP));
        } catch (Exception e) {
            toast(R.string.network_error, e.toString());
            return;
        }
        Api.<JsonObject>json(activity, "avatar", body, JsonObject.class, (result, error) -> {
            if (failed(error)) return;
            // The new suffix goes into the prefs for other screens and into the field, whose
            // change makes SettingsActivity reload the avatar.
            Api.prefs(activity).edit().putString("avatarSuffix", result.get("avatarSuffix").getAsString()).apply();
            avatarSuffix.set(result.get("avatarSuffix").getAsString());
        });
    }
}
