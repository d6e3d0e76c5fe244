/*
 * Feeds the main screen. readAccount copies the stored account from Api.prefs into observable
 * fields for the drawer header, and refresh replaces conversations with the server's list. Clicks
 * come back here: a conversation opens its posts, and the avatar opens the homepage when logged in
 * or the joining test otherwise.
 */
package com.telvetor.chaoli.forum.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.binding.HistoryLayoutSelector;
import com.telvetor.chaoli.forum.model.Conversation;
import com.telvetor.chaoli.forum.network.Api;
import com.telvetor.chaoli.forum.view.HomepageActivity;
import com.telvetor.chaoli.forum.view.PostActivity;
import com.telvetor.chaoli.forum.view.QuestionActivity;

import java.util.List;

/**
 * The main screen: the logged-in member for the drawer's header, and the conversation list.
 */
public class MainActivityVM extends BaseViewModel {
    /**
     * Starts at 0, the same default readAccount uses when no memberId is stored.
     */
    public final ObservableField<Integer> myUserId = new ObservableField<>(0);
    public final ObservableField<String> myAvatarSuffix = new ObservableField<>();
    public final ObservableField<String> myUsername = new ObservableField<>();
    public final ObservableField<String> mySignature = new ObservableField<>();
    public final ObservableBoolean hasLoggedIn = new ObservableBoolean();
    public final ObservableList<Conversation> conversations = new ObservableArrayList<>();
    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    /**
     * Every conversation row uses the same layout, so getLayout ignores the item.
     */
    public final HistoryLayoutSelector selector = new HistoryLayoutSelector() {
        @Override
        public int getLayout(Object item) {
            return R.layout.conversation_view;
        }
    };

    public MainActivityVM(Activity activity) {
        super(activity);
    }

    public void readAccount() {
        SharedPreferences account = Api.prefs(activity);
        myUserId.set(account.getInt("memberId", 0));
        myAvatarSuffix.set(account.getString("avatarSuffix", null));
        myUsername.set(account.getString("username", null));
        mySignature.set(account.getString("signature", null));
        // Comes from Api.loggedIn rather than from the stored fields, and is the value
        // onClickAvatar reads.
        hasLoggedIn.set(Api.loggedIn(activity));
    }

    public void refresh() {
        isRefreshing.set(true);
        // The TypeToken carries the generic List<Conversation> type, which a plain Class cannot
        // express.
        Api.<List<Conversation>>json(activity, "conversations", null, new TypeToken<List<Conversation>>() {}.getType(), (result, error) -> {
            isRefreshing.set(false);
            if (failed(error)) return;
            // Replaced only on success; a failed refresh leaves the old list on screen.
            conversations.clear();
            conversations.addAll(result);
        });
    }

    public void onClickAvatar(View view) {
        // Uses hasLoggedIn as of the last readAccount, so readAccount must run again after logging
        // in or out for this to pick the right screen.
        activity.startActivity(new Intent(activity, hasLoggedIn.get() ? HomepageActivity.class : QuestionActivity.class));
    }

    public void onClickConversation(Conversation conversation) {
        PostActivity.start(activity, conversation.getConversationId());
    }
}
