/*
 * Fills MainActivity's view fields by id and clears them again. The fields are package-private so
 * that this class, in the same package, can set them.
 */
package com.telvetor.chaoli.forum.view;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvetor.chaoli.forum.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    public MainActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType throws when a view is missing or has another type, and its
        // message names the field.
        target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.navigationView = finder.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
        target.conversationList = finder.findRequiredViewAsType(source, R.id.conversationList, "field 'conversationList'", RecyclerView.class);
        target.swipyRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
        target.add = finder.findRequiredViewAsType(source, R.id.add, "field 'add'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        // Clears every field and then target, so a second unbind finds target null and throws.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.drawerLayout = null;
            target.navigationView = null;
            target.conversationList = null;
            target.swipyRefreshLayout = null;
            target.add = null;
            this.target = null;
        }
    }
}
