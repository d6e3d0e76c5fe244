/*
 * Drives the app's write paths under Robolectric against the forum server rule. One test starts a
 * conversation from the main list, one replies in a thread, and one checks that nothing is sent
 * without a login or with an empty field. Each flow clicks a button and builds the
 * PostActionActivity from the intent the previous screen started. It then fills the bound form,
 * sends through the menu, and reads the refreshed list back as text.
 */
package com.telvetor.chaoli.forum;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telvetor.chaoli.forum.databinding.ConversationViewBinding;
import com.telvetor.chaoli.forum.databinding.PostActionBinding;
import com.telvetor.chaoli.forum.view.MainActivity;
import com.telvetor.chaoli.forum.view.PostActionActivity;
import com.telvetor.chaoli.forum.view.PostActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WriteTest {
    @Rule
    public final Forum.Server forum = new Forum.Server();

    /**
     * The first child of the content frame is the root of the layout the activity set, so its
     * binding is the PostActionBinding. getBinding gives null if that view carries no binding.
     */
    private static PostActionBinding form(PostActionActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void aNewConversationShowsInTheMainListWithItsChannel() throws Exception {
        Forum.logIn(1, "Alice", "token-alice");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = (RecyclerView) main.get().findViewById(R.id.conversationList);
        // The seeded list holds three conversations before anything is written, so the fourth row
        // awaited below is the one this test adds.
        Forum.await(() -> list.getAdapter().getItemCount() == 3);
        main.get().findViewById(R.id.add).performClick();
        // The form screen is built from the intent the add button started, so it sees whatever
        // extras the main screen put there.
        PostActionActivity write = Robolectric.buildActivity(PostActionActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        PostActionBinding form = form(write);
        form.title.setText("Which pH meter?");
        form.content.setText("Any tips?");
        form.channel.performClick();
        // Item 3 of the channel dialog is expected to be Technology, as the assertion after the
        // bindings run checks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        // Pushes pending binding changes to the views at once, so the channel label already shows
        // the chosen value when it is read.
        form.executePendingBindings();
        assertEquals("Technology", form.channel.getText().toString());
        shadowOf(write).clickMenuItem(R.id.menu_send);
        Forum.await(write::isFinishing);

        // The fourth row is only waited for after the main screen is paused and resumed, as it
        // would be when coming back from the form screen.
        main.pause().resume();
        Forum.await(() -> list.getAdapter().getItemCount() == 4);
        // RecyclerView creates its child rows only during layout, so getChildAt needs this step
        // first.
        Forum.layout(main.get());
        ConversationViewBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        // The new conversation is expected in the first row, with its channel name and a reply
        // count of 0.
        assertEquals(Arrays.asList("Alice", "Technology", "Which pH meter?", "0", "Any tips?"), Forum.texts(row.getRoot()));
    }

    @Test
    public void aReplyShowsAsTheLastPostWithTheNextFloor() throws Exception {
        Forum.logIn(2, "Bob", "token-bob");
        ActivityController<PostActivity> thread = Robolectric.buildActivity(PostActivity.class,
                new Intent().putExtra("conversationId", 2)).setup();
        RecyclerView posts = (RecyclerView) thread.get().findViewById(R.id.postList);
        Forum.await(() -> posts.getAdapter().getItemCount() == 2);
        thread.get().findViewById(R.id.reply).performClick();
        PostActionActivity reply = Robolectric.buildActivity(PostActionActivity.class, shadowOf(thread.get()).getNextStartedActivity()).setup().get();
        // The reply form comes prefilled with the thread's title and channel, taken from the
        // intent the reply button started.
        assertEquals("Measuring g with a pendulum", form(reply).title.getText().toString());
        assertEquals("Physics", form(reply).channel.getText().toString());
        form(reply).content.setText("Use a long string.");
        shadowOf(reply).clickMenuItem(R.id.menu_send);
        Forum.await(reply::isFinishing);

        thread.pause().resume();
        Forum.await(() -> posts.getAdapter().getItemCount() == 3);
        Forum.layout(thread.get());
        // The reply is the third row and shows floor 3 ahead of its author and text.
        assertEquals(Arrays.asList("3", "Bob", "Use a long string."), Forum.texts(posts.getChildAt(2)));
    }

    @Test
    public void nothingIsSentWithNobodyLoggedInOrAnEmptyField() throws Exception {
        // Built without intent extras and with nobody logged in.
        PostActionActivity write = Robolectric.buildActivity(PostActionActivity.class).setup().get();
        form(write).title.setText("A title");
        form(write).content.setText("Content");
        shadowOf(write).clickMenuItem(R.id.menu_send);
        assertEquals(write.getString(R.string.need_login), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        Forum.logIn(1, "Alice", "token-alice");
        shadowOf(write).clickMenuItem(R.id.menu_send);
        assertEquals(write.getString(R.string.empty_fields), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The sleep and the always-true await leave room for any request that might have started.
        // Only then does isFinishing staying false show that nothing was sent.
        Thread.sleep(200);
        Forum.await(() -> true);
        assertFalse(write.isFinishing());
    }
}
