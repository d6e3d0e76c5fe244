/*
 * Holds one conversation's fields, which Gson sets through reflection because there are no
 * setters. Nothing calls notifyPropertyChanged, so bound views read each value once per binding.
 */
package com.telvetor.chaoli.forum.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * One conversation of the server's list, filled by Gson.
 */
public class Conversation extends BaseObservable {
    private int conversationId;
    private int channelId;
    private String title;
    private String startMemberId;
    private String startMember;
    private String startMemberAvatarSuffix;
    private int replies;
    private String firstPost;

    public int getConversationId() {
        return conversationId;
    }

    @Bindable
    public int getChannelId() {
        return channelId;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getStartMemberId() {
        return startMemberId;
    }

    @Bindable
    public String getStartMember() {
        return startMember;
    }

    @Bindable
    public String getStartMemberAvatarSuffix() {
        return startMemberAvatarSuffix;
    }

    @Bindable
    public int getReplies() {
        return replies;
    }

    @Bindable
    public String getFirstPost() {
        return firstPost;
    }
}
