/*
 * Data of one homepage row. type and conversationId are plain fields that are read when the row is
 * bound. The other fields are observable, so a bound row updates when they are set later.
 */
package com.telvetor.chaoli.forum.model;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

/**
 * One row of a member's homepage: an activity (ITEM), the day above a day's first activity
 * (DIVIDER, its content is the day) or the space that closes the list (SPACE).
 */
public class BusinessHomepageListItem {
    public static final int ITEM = 0, DIVIDER = 1, SPACE = 2;

    public int type;
    public int conversationId;
    public ObservableInt avatarUserId = new ObservableInt();
    public ObservableField<String> avatarUsername = new ObservableField<>();
    public ObservableField<String> avatarSuffix = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();

    public BusinessHomepageListItem(int type) {
        this.type = type;
    }
}
