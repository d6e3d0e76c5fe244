/*
 * Holds one post's fields as Gson parses them. floor, username and signature have BR ids through
 * @Bindable, while content and deleted have only plain getters.
 */
package com.telvetor.chaoli.forum.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * One post of a conversation, filled by Gson; deleted is true for a deleted post.
 */
public class Post extends BaseObservable {
    private int floor;
    private String username;
    private String signature;
    private String content;
    private boolean deleted;

    @Bindable
    public int getFloor() {
        return floor;
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    @Bindable
    public String getSignature() {
        return signature;
    }

    public String getContent() {
        return content;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
