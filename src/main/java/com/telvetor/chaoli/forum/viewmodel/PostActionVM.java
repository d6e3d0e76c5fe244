/*
 * Holds the compose form and sends it. A new conversation goes to conversations with title and
 * channel; a reply goes to conversations/{id}/posts with content only. The activity finishes on
 * success.
 */
package com.telvetor.chaoli.forum.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.google.gson.JsonObject;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.network.Api;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes a new conversation, or with a conversation id a reply to it.
 */
public class PostActionVM extends BaseViewModel {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> content = new ObservableField<>("");
    public final ObservableInt channelId = new ObservableInt();
    private final int conversationId;

    public PostActionVM(Activity activity, int conversationId) {
        super(activity);
        this.conversationId = conversationId;
    }

    public void pickChannel() {
        String[] names = activity.getResources().getStringArray(R.array.channel_names);
        // The first channel name is left out of the dialog, so which is shifted by one to index
        // the full array. With four names, tapping the second shown row (which 1) stores channelId
        // 2, so channelId 0 means no channel was picked.
        new AlertDialog.Builder(activity)
                .setItems(Arrays.copyOfRange(names, 1, names.length), (dialog, which) -> channelId.set(which + 1))
                .show();
    }

    public void send() {
        if (needLogin()) return;
        // && binds tighter than ||, so content is always required, while title and channel are
        // required only when conversationId is 0.
        if (empty(content) || conversationId == 0 && (empty(title) || channelId.get() == 0)) {
            toast(R.string.empty_fields);
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("content", content.get());
        if (conversationId == 0) {
            body.put("title", title.get());
            body.put("channelId", channelId.get());
        }
        String path = conversationId == 0 ? "conversations" : "conversations/" + conversationId + "/posts";
        Api.<JsonObject>json(activity, path, body, JsonObject.class, (result, error) -> {
            if (failed(error)) return;
            activity.finish();
        });
    }
}
