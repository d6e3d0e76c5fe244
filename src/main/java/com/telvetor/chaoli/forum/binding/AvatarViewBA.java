/*
 * Static adapters that hand bound values to AvatarView: a size in dp, or an avatar's suffix, user
 * id and name.
 */
package com.telvetor.chaoli.forum.binding;

import com.telvetor.chaoli.forum.meta.AvatarView;

/**
 * Binding adapters of AvatarView.
 */
public class AvatarViewBA {
    public static void scale(AvatarView view, int dp) {
        view.scale(dp);
    }

    public static void loadImage(AvatarView view, String suffix, int userId, String username) {
        view.load(suffix, userId, username);
    }

    /** Nobody logged in: a plain circle. */
    public static void loadImage(AvatarView view, String suffix, int userId, String username, Boolean loggedIn) {
        // loggedIn is a Boolean, not a boolean, so a null value counts as logged out and also
        // draws the empty circle.
        if (loggedIn != null && loggedIn) view.load(suffix, userId, username);
        else view.load(null, 0, null);
    }
}
