/*
 * Serves ButterKnife's ViewBinder contract for PostActivity: each bind call creates a
 * PostActivity_ViewBinding, which finds the views and is returned for later unbinding.
 */
package com.telvetor.chaoli.forum.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostActivity_ViewBinder implements ViewBinder<PostActivity> {
    public PostActivity_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, PostActivity target, Object source) {
        return new PostActivity_ViewBinding<>(target, finder, source);
    }
}
