/*
 * Runs the member homepage against the stub server. One seeded member posts a new conversation and
 * a reply over raw HTTP, the app is logged in as that member, and HomepageActivity is opened. The
 * test checks the activity list: grouped by day, newest first, a divider row before each day and a
 * space row at the end. It then checks that a row click opens the right conversation and that a
 * pull reloads the list with one more reply. All waits go through Forum.await, and layout comes
 * after the wait so the rows exist.
 */
package com.telvetor.chaoli.forum;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.telvetor.chaoli.forum.databinding.HistoryDividerBinding;
import com.telvetor.chaoli.forum.databinding.HistoryItemBinding;
import com.telvetor.chaoli.forum.databinding.HistorySpaceBinding;
import com.telvetor.chaoli.forum.databinding.HomepageHistoryBinding;
import com.telvetor.chaoli.forum.view.HomepageActivity;
import com.telvetor.chaoli.forum.view.PostActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomepageTest {
    @Rule
    public final Forum.Server forum = new Forum.Server();

    @Test
    public void aMembersActivityShowsByDayEndsWithTheSpaceAndOpensItsConversation() throws Exception {
        // Logged in before the activity is built, so the first load already runs as this member.
        Forum.logIn(2, "Bob", "token-bob");
        Forum.post(forum.server, "conversations", "token-bob", "{title: 'Which pH meter?', channelId: 4, content: 'Any tips?'}");
        // The reply goes to seeded conversation 1, so its row names that seeded title rather than
        // the new one.
        Forum.post(forum.server, "conversations/1/posts", "token-bob", "{content: 'Sorry for the spam.'}");
        HomepageActivity activity = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        HomepageHistoryBinding page = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Six rows: today's divider, the reply and the start made above, an older day's divider,
        // the seeded start, and the closing space.
        Forum.await(() -> page.rvHomepageItems.getAdapter().getItemCount() == 6);
        Forum.layout(activity);
        // Loading has finished, so the refresh indicator is off.
        assertFalse(page.srlActivities.isRefreshing());

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(today, ((HistoryDividerBinding) DataBindingUtil.getBinding(page.rvHomepageItems.getChildAt(0))).tvTime.getText().toString());
        // The reply sits above the start even though it was posted later, so rows within a day are
        // newest first.
        HistoryItemBinding reply = DataBindingUtil.getBinding(page.rvHomepageItems.getChildAt(1));
        assertEquals(Arrays.asList("Replied to Why is sodium so reactive?", "Sorry for the spam."), Forum.texts(reply.getRoot()));
        HistoryItemBinding start = DataBindingUtil.getBinding(page.rvHomepageItems.getChildAt(2));
        assertEquals(Arrays.asList("Started Which pH meter?", "Any tips?"), Forum.texts(start.getRoot()));
        // The older day's divider is formatted with the same pattern and the JVM's default time
        // zone as today's.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(1764900000000L)),
                ((HistoryDividerBinding) DataBindingUtil.getBinding(page.rvHomepageItems.getChildAt(3))).tvTime.getText().toString());
        assertEquals(Arrays.asList("Started Hello everyone", "Glad to be here."), Forum.texts(page.rvHomepageItems.getChildAt(4)));
        assertTrue(DataBindingUtil.getBinding(page.rvHomepageItems.getChildAt(5)) instanceof HistorySpaceBinding);

        reply.getRoot().performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), opened.getComponent().getClassName());
        // The reply row opens conversation 1, the one replied to, not the member's own new
        // conversation.
        assertEquals(1, opened.getIntExtra("conversationId", 0));

        // This activity is made after the page loaded, so it shows only after the pull. It falls
        // on today, which already has a divider, so the count goes from 6 to 7.
        Forum.post(forum.server, "conversations/2/posts", "token-bob", "{content: 'Nice.'}");
        Forum.pull(page.srlActivities);
        // The flush carries the bound refreshing flag to the layout before it is checked.
        page.executePendingBindings();
        assertTrue(page.srlActivities.isRefreshing());
        Forum.await(() -> page.rvHomepageItems.getAdapter().getItemCount() == 7);
    }
}
