/*
 * Checks the generated view binders of MainActivity and PostActivity. After create(), the
 * annotated fields hold the same views that findViewById finds. A second bind over the activity
 * returns an Unbinder, unbinding nulls the fields, and a second unbind throws
 * IllegalStateException.
 */
package com.telvetor.chaoli.forum.view;

import com.telvetor.chaoli.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class ViewBinderTest {
    @Test
    public void viewBindersBindTheirActivitysViewsAndUnbindOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertSame(main.findViewById(R.id.conversationList), main.conversationList);
        assertSame(main.findViewById(R.id.navigationView), main.navigationView);
        // Finder.ACTIVITY looks the views up in the activity itself, which is both the target and
        // the source here.
        Unbinder mainViews = new MainActivity_ViewBinder().bind(Finder.ACTIVITY, main, main);
        mainViews.unbind();
        assertNull(main.swipyRefreshLayout);
        assertThrows(IllegalStateException.class, mainViews::unbind);

        PostActivity post = Robolectric.buildActivity(PostActivity.class).create().get();
        assertSame(post.findViewById(R.id.postList), post.postListRv);
        assertSame(post.findViewById(R.id.reply), post.reply);
        Unbinder postViews = new PostActivity_ViewBinder().bind(Finder.ACTIVITY, post, post);
        postViews.unbind();
        assertNull(post.swipyRefreshLayout);
        assertThrows(IllegalStateException.class, postViews::unbind);
    }
}
