/*
 * Fills PostActivity's reply button, post list and refresh layout from the source when
 * constructed, and clears them on unbind. The target is held until unbind, so a second unbind
 * throws.
 */
package com.telvetor.chaoli.forum.view;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvetor.chaoli.forum.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class PostActivity_ViewBinding<T extends PostActivity> implements Unbinder {
    protected T target;

    public PostActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup is required, so findRequiredViewAsType fails on a missing view, and the
        // quoted field name is used in its error message.
        target.reply = finder.findRequiredViewAsType(source, R.id.reply, "field 'reply'", FloatingActionButton.class);
        target.postListRv = finder.findRequiredViewAsType(source, R.id.postList, "field 'postListRv'", RecyclerView.class);
        target.swipyRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.reply = null;
            target.postListRv = null;
            target.swipyRefreshLayout = null;
            // Nulling the target last marks the binding as spent, so any later unbind throws.
            this.target = null;
        }
    }
}
