/*
 * A plain record of one notification as Gson maps it from JSON, with nested conversation and post
 * details.
 */
package com.telvetor.chaoli.forum.model;

import com.google.gson.annotations.SerializedName;

public class Notification {

    /**
     * Read from the JSON key avatarFormat, not the field name.
     */
    @SerializedName("avatarFormat")
    public String avatarSuffix;

    public String fromMemberName;

    public String fromMemberId;

    public String type;

    public Data data;

    public static class Data {
        public String conversationId;
        public String postId;
        public String title;
    }
}
