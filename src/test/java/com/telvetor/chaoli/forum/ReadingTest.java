/*
 * Reads the forum as a guest against the stub server. MainActivity loads the three seeded
 * conversations, and a pull adds one posted from outside. A row opens PostActivity with its posts,
 * and with the server stopped a pull keeps the old rows and shows an error toast. setUp waits for
 * the first load and lays the screen out, so each test starts with bound rows at known positions.
 */
package com.telvetor.chaoli.forum;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.telvetor.chaoli.forum.databinding.ConversationViewBinding;
import com.telvetor.chaoli.forum.databinding.PostViewDeleteBinding;
import com.telvetor.chaoli.forum.view.MainActivity;
import com.telvetor.chaoli.forum.view.PostActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    @Rule
    public final Forum.Server forum = new Forum.Server();
    /**
     * Both are set in setUp after the first load. Rows are read by index only after Forum.layout.
     */
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.conversationList);
        Forum.await(() -> list.getAdapter().getItemCount() == 3);
        Forum.layout(activity);
    }

    private ConversationViewBinding row(int index) {
        return DataBindingUtil.getBinding(list.getChildAt(index));
    }

    @Test
    public void mainScreenListsTheServersConversationsAndANewOneAfterAPull() throws Exception {
        // Row 0 is the seeded pendulum conversation with one reply.
        assertEquals(Arrays.asList("carol", "Physics", "Measuring g with a pendulum", "1", "T = 2 pi sqrt(L / g). Measure T for a few lengths."),
                Forum.texts(row(0).getRoot()));
        assertEquals("Why is sodium so reactive?", row(1).title.getText().toString());
        // Status 200 confirms the outside post was accepted before the pull.
        assertEquals(200, Forum.post(forum.server, "conversations", "token-bob", "{title: 'Which pH meter?', channelId: 4, content: 'Any tips?'}"));

        Forum.pull((SwipyRefreshLayout) activity.findViewById(R.id.swipyRefreshLayout));
        Forum.await(() -> list.getAdapter().getItemCount() == 4);
        // Laying out again after the reload is needed to read the new rows. The new conversation
        // takes row 0 with 0 replies, and channel 4 shows as Technology.
        Forum.layout(activity);
        assertEquals(Arrays.asList("Bob", "Technology", "Which pH meter?", "0", "Any tips?"), Forum.texts(row(0).getRoot()));
    }

    @Test
    public void tappingARowOpensItsPostsWithTheDeletedOneAsSuch() throws Exception {
        row(1).getRoot().performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intent from the click is passed on, so the new activity loads the same conversation.
        PostActivity posts = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        RecyclerView postList = (RecyclerView) posts.findViewById(R.id.postList);
        Forum.await(() -> postList.getAdapter().getItemCount() == 3);
        Forum.layout(posts);
        assertEquals("Why is sodium so reactive?", posts.getTitle().toString());
        assertEquals(Arrays.asList("1", "Alice, Chemist at heart", "It gives its one outer electron away easily."), Forum.texts(postList.getChildAt(0)));
        // A normal post row has no data binding, unlike the deleted one, so it is checked only
        // through its texts.
        assertNull(DataBindingUtil.getBinding(postList.getChildAt(0)));
        PostViewDeleteBinding deleted = DataBindingUtil.getBinding(postList.getChildAt(1));
        // A deleted post shows its floor, the name without a signature, and the deleted notice.
        assertEquals(Arrays.asList("2", "Bob", activity.getString(R.string.post_deleted)), Forum.texts(deleted.getRoot()));
        assertEquals("3", Forum.texts(postList.getChildAt(2)).get(0));
        TextView withImage = (TextView) postList.getChildAt(2).findViewById(R.id.content);
        // The image in post 3 loads later, so the test waits until exactly one ImageSpan is in the
        // text.
        Forum.await(() -> ((Spanned) withImage.getText()).getSpans(0, withImage.length(), ImageSpan.class).length == 1);
        assertEquals("Its ionisation energy is low: \uFFFC", withImage.getText().toString());
        assertEquals(View.VISIBLE, posts.findViewById(R.id.reply).getVisibility());
    }

    @Test
    public void withTheServerDownTheListStaysAndAMessageShows() throws Exception {
        // Stopped before the pull so the reload fails.
        forum.server.stop();
        SwipyRefreshLayout refresh = (SwipyRefreshLayout) activity.findViewById(R.id.swipyRefreshLayout);
        Forum.pull(refresh);
        Forum.await(() -> Forum.toastShows("Could not reach the forum"));
        // After the failure the three loaded rows remain and the indicator is off.
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());
        assertTrue(row(0).title.getText().length() > 0);
    }
}
