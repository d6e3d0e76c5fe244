/*
 * Static adapter that shows or hides a SwipyRefreshLayout's spinner from a bound boolean.
 */
package com.telvetor.chaoli.forum.binding;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SwipyRefreshBA {
    public static void setRefreshing(SwipyRefreshLayout view, boolean refreshing) {
        view.setRefreshing(refreshing);
    }
}
