/*
 * Loads a member's activity from members/{id}/activity and turns it into the flat list the
 * homepage binds through layoutSelector. Each refresh rebuilds showingItemList from scratch: a
 * DIVIDER row whenever the calendar day changes, an ITEM row per entry, and one SPACE row at the
 * end. Tapping an ITEM opens its conversation via PostActivity.start.
 */
package com.telvetor.chaoli.forum.viewmodel;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.binding.HistoryLayoutSelector;
import com.telvetor.chaoli.forum.model.BusinessHomepageListItem;
import com.telvetor.chaoli.forum.network.Api;
import com.telvetor.chaoli.forum.view.PostActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A member's homepage: their activity, newest first, a divider above each day's first row.
 */
public class HistoryFragmentVM extends BaseViewModel {
    public final HistoryLayoutSelector layoutSelector = new HistoryLayoutSelector();
    public final ObservableList<BusinessHomepageListItem> showingItemList = new ObservableArrayList<>();
    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    private final int memberId;

    public HistoryFragmentVM(Activity activity, int memberId) {
        super(activity);
        this.memberId = memberId;
    }

    public void refresh() {
        isRefreshing.set(true);
        Api.<JsonArray>json(activity, "members/" + memberId + "/activity", null, JsonArray.class, (result, error) -> {
            isRefreshing.set(false);
            if (failed(error)) return;
            // Days are formatted in the device's default time zone, so the day boundaries follow
            // the phone's clock.
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Holds the day of the previous entry; starting at null makes the first entry always
            // get a divider. Entries are grouped in the order received: entries 1 and 2 on one day
            // and entry 3 on the next give divider, 1, 2, divider, 3.
            String lastDay = null;
            // Cleared only after a successful answer, so a failed refresh keeps the previous rows.
            showingItemList.clear();
            for (JsonElement element : result) {
                JsonObject entry = element.getAsJsonObject();
                // time is read as milliseconds since the epoch, which is what Date(long) expects.
                String thisDay = day.format(new Date(entry.get("time").getAsLong()));
                if (!thisDay.equals(lastDay)) {
                    BusinessHomepageListItem divider = new BusinessHomepageListItem(BusinessHomepageListItem.DIVIDER);
                    divider.content.set(lastDay = thisDay);
                    showingItemList.add(divider);
                }
                BusinessHomepageListItem item = new BusinessHomepageListItem(BusinessHomepageListItem.ITEM);
                item.conversationId = entry.get("conversationId").getAsInt();
                item.avatarUserId.set(entry.get("memberId").getAsInt());
                item.avatarUsername.set(entry.get("username").getAsString());
                // avatarSuffix may be absent, and null is stored then.
                item.avatarSuffix.set(entry.has("avatarSuffix") ? entry.get("avatarSuffix").getAsString() : null);
                // An entry whose type is start uses history_start; every other type is shown as a
                // reply.
                item.title.set(activity.getString("start".equals(entry.get("type").getAsString()) ? R.string.history_start : R.string.history_reply,
                        entry.get("title").getAsString()));
                item.content.set(entry.get("content").getAsString());
                showingItemList.add(item);
            }
            // The SPACE row is added even when there are no entries.
            showingItemList.add(new BusinessHomepageListItem(BusinessHomepageListItem.SPACE));
        });
    }

    public void clickItem(BusinessHomepageListItem item) {
        PostActivity.start(activity, item.conversationId);
    }
}
