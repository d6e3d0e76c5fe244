/*
 * Serves ButterKnife's ViewBinder contract for MainActivity: each bind call hands its arguments to
 * a new MainActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.telvetor.chaoli.forum.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
    public MainActivity_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, MainActivity target, Object source) {
        return new MainActivity_ViewBinding<>(target, finder, source);
    }
}
