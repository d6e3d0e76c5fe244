/*
 * Inflates each layout's generated binding inside a Robolectric QuestionActivity and feeds it a
 * model or view model that the test builds itself or parses with Gson. No server runs here. Each
 * test checks both directions: values set on the model reach the views after
 * executePendingBindings, and edits or clicks on the views land back in the model or start the
 * expected activity. Every test keeps the same order: inflate, set the variable, flush pending
 * bindings, then assert. Skipping the flush leaves the views showing their unbound defaults. The
 * last test checks only how Gson parses a notification list.
 */
package com.telvetor.chaoli.forum;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.support.design.widget.TextInputLayout;

import com.telvetor.chaoli.forum.databinding.*;
import com.telvetor.chaoli.forum.meta.AvatarView;
import com.telvetor.chaoli.forum.model.BusinessHomepageListItem;
import com.telvetor.chaoli.forum.model.BusinessQuestion;
import com.telvetor.chaoli.forum.model.Conversation;
import com.telvetor.chaoli.forum.model.NotificationList;
import com.telvetor.chaoli.forum.model.Post;
import com.telvetor.chaoli.forum.network.Api;
import com.telvetor.chaoli.forum.view.PostActivity;
import com.telvetor.chaoli.forum.view.QuestionActivity;
import com.telvetor.chaoli.forum.viewmodel.HistoryFragmentVM;
import com.telvetor.chaoli.forum.viewmodel.MainActivityVM;
import com.telvetor.chaoli.forum.viewmodel.PostActionVM;
import com.telvetor.chaoli.forum.viewmodel.SettingsVM;
import com.telvetor.chaoli.forum.viewmodel.SignUpVM;

import org.junit.Before;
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

/**
 * Each binding inflated through DataBindingUtil, so the mapper serves it, bound to its model or
 * view model.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * Hosts every inflated binding and records the activities they start. It is rebuilt before
     * each test, so intents started in one test never show up in the next.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // create() runs only onCreate. That is enough to give a Context to inflate against and to
        // let shadowOf record startActivity calls. The activity is never resumed.
        activity = Robolectric.buildActivity(QuestionActivity.class).create().get();
    }

    /**
     * The cast is unchecked because the binding class is inferred from the variable the caller
     * assigns to. The wrong layout for that type fails only at the assignment.
     */
    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T inflate(int layout) {
        // A throwaway LinearLayout parent gives the inflater layout params to resolve, and
        // attachToParent false leaves each root detached. Going through DataBindingUtil routes the
        // inflation through the generated mapper.
        return (T) DataBindingUtil.inflate(LayoutInflater.from(activity), layout, new LinearLayout(activity), false);
    }

    /**
     * Throws ClassCastException if the avatar holds any drawable other than an Initial, such as a
     * loaded bitmap.
     */
    private static String letter(AvatarView avatar) {
        return ((AvatarView.Initial) avatar.getDrawable()).letter;
    }

    @Test
    public void conversationRowShowsItsConversationAndPassesClicksToItsHandler() {
        ConversationViewBinding row = inflate(R.layout.conversation_view);
        // Gson here accepts unquoted keys and single-quoted strings. startMemberId is given as a
        // string, and channelId 3 is expected to come out as the channel name Physics.
        row.setItem(Api.gson.fromJson("{conversationId: 7, channelId: 3, title: 'Pendulum', startMemberId: '4', startMember: 'carol',"
                + " replies: 2, firstPost: 'T = 2 pi'}", Conversation.class));
        row.setHandler(new MainActivityVM(activity));
        row.executePendingBindings();
        // texts walks the tree depth-first, so the order is the layout order of the TextViews:
        // starter, channel, title, reply count, first post. The int 2 comes out as the text "2".
        assertEquals(Arrays.asList("carol", "Physics", "Pendulum", "2", "T = 2 pi"), Forum.texts(row.getRoot()));
        // The initial is the first letter of the starter's name in upper case, even though the
        // name is in lower case.
        assertEquals("C", letter(row.avatar));
        // The click goes through the MainActivityVM handler, which starts PostActivity and puts
        // the row's conversationId, 7, in the intent.
        row.getRoot().performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("conversationId", 0));
    }

    @Test
    public void headerFollowsTheViewModel() {
        NavigationHeaderBinding header = inflate(R.layout.navigation_header);
        // Flushing before any view model is set shows the layout's fallback, the login prompt.
        header.executePendingBindings();
        assertEquals(activity.getString(R.string.click_login), header.loginHWndUsername.getText().toString());
        MainActivityVM viewModel = new MainActivityVM(activity);
        header.setViewModel(viewModel);
        header.executePendingBindings();
        assertEquals(activity.getString(R.string.click_login), header.loginHWndUsername.getText().toString());
        // A fresh view model is not logged in, so the prompt stays and the avatar shows an empty
        // initial.
        assertEquals("", letter(header.avatar));

        // The fields are set after binding, so this checks that the header listens for changes
        // rather than reading them once. All three reach the views in the single flush that
        // follows.
        viewModel.myUsername.set("dora");
        viewModel.mySignature.set("Hi");
        viewModel.hasLoggedIn.set(true);
        header.executePendingBindings();
        assertEquals("dora", header.loginHWndUsername.getText().toString());
        assertEquals("Hi", header.signatureTxt.getText().toString());
        assertEquals("D", letter(header.avatar));
        // Once logged in, the avatar click opens HomepageActivity. In JoinTest the same click
        // before login opens QuestionActivity.
        header.avatar.performClick();
        assertEquals(com.telvetor.chaoli.forum.view.HomepageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletedPostShowsFloorAndNameWithOrWithoutSignature() {
        PostViewDeleteBinding row = inflate(R.layout.post_view_delete);
        row.setItem(Api.gson.fromJson("{floor: 2, username: 'Bob', signature: 'Hi there'}", Post.class));
        row.executePendingBindings();
        assertEquals("2", row.floor.getText().toString());
        // Name and signature are joined with a comma and a space. Without a signature, the name
        // stands alone with no trailing comma.
        assertEquals("Bob, Hi there", row.usernameAndSignature.getText().toString());
        row.setItem(Api.gson.fromJson("{floor: 3, username: 'Bob'}", Post.class));
        row.executePendingBindings();
        assertEquals("Bob", row.usernameAndSignature.getText().toString());
    }

    @Test
    public void homepageListShowsRowsByKindFollowsTheListAndPassesClicks() {
        HomepageHistoryBinding page = inflate(R.layout.homepage_history);
        HistoryFragmentVM viewModel = new HistoryFragmentVM(activity, 1);
        page.setViewModel(viewModel);
        BusinessHomepageListItem divider = new BusinessHomepageListItem(BusinessHomepageListItem.DIVIDER);
        divider.content.set("2026-12-16");
        BusinessHomepageListItem item = new BusinessHomepageListItem(BusinessHomepageListItem.ITEM);
        item.conversationId = 5;
        item.avatarUsername.set("alice");
        item.title.set("Started Pendulum");
        item.content.set("Swing it");
        // One list holds three kinds: a DIVIDER whose content carries the day text, an ITEM, and a
        // closing SPACE. The adapter picks a layout for each kind.
        viewModel.showingItemList.addAll(Arrays.asList(divider, item, new BusinessHomepageListItem(BusinessHomepageListItem.SPACE)));
        // isRefreshing is bound to the swipe layout's refreshing state and is checked once the
        // bindings are flushed.
        viewModel.isRefreshing.set(true);
        page.executePendingBindings();
        assertTrue(page.srlActivities.isRefreshing());

        RecyclerView list = page.rvHomepageItems;
        // A RecyclerView creates no children until it is measured and laid out. The exact 1080 by
        // 1920 size is tall enough for all three rows, so getChildCount sees every item.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        // Each child view carries its own binding, so getting the per-kind binding class back
        // shows the adapter chose the layout by item type.
        HistoryDividerBinding day = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("2026-12-16", day.tvTime.getText().toString());
        HistoryItemBinding row = DataBindingUtil.getBinding(list.getChildAt(1));
        assertEquals(Arrays.asList("Started Pendulum", "Swing it"), Forum.texts(row.getRoot()));
        assertEquals("A", letter(row.avatar));
        assertTrue(DataBindingUtil.getBinding(list.getChildAt(2)) instanceof HistorySpaceBinding);

        // Changing the bound item's observable title updates the row on its next flush, with no
        // call to the adapter.
        item.title.set("Replied to Pendulum");
        row.executePendingBindings();
        assertEquals("Replied to Pendulum", row.tvDescription.getText().toString());
        // The row click starts PostActivity with the item's conversationId, 5.
        row.getRoot().performClick();
        assertEquals(5, shadowOf(activity).getNextStartedActivity().getIntExtra("conversationId", 0));

        // Removing the item from the observable list alone drops the adapter count from 3 to 2.
        // The test makes no notify call.
        viewModel.showingItemList.remove(item);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void postActionShowsAndWritesBackItsFields() {
        PostActionBinding form = inflate(R.layout.post_action);
        PostActionVM viewModel = new PostActionVM(activity, 0);
        viewModel.title.set("Old title");
        // channelId 2 is expected to show as the channel name Biology, drawn in that channel's
        // text colour.
        viewModel.channelId.set(2);
        form.setViewModel(viewModel);
        form.executePendingBindings();
        assertEquals("Old title", form.title.getText().toString());
        assertEquals("Biology", form.channel.getText().toString());
        assertEquals(0xFF2E7D32, form.channel.getCurrentTextColor());
        // Typing into the content field writes to the view model at once, without a flush, because
        // content is bound both ways.
        form.content.setText("Some content");
        assertEquals("Some content", viewModel.content.get());
    }

    @Test
    public void questionsShowTheirChoicesAndWriteBackAnswers() {
        QuestionItemEtBinding typed = inflate(R.layout.question_item_et);
        // A text question has no choices (null) and uses the edit-text layout. Its answer is an
        // observable string filled by two-way binding.
        BusinessQuestion symbol = new BusinessQuestion("text", "Symbol of sodium?", null);
        typed.setItem(symbol);
        typed.executePendingBindings();
        assertEquals("Symbol of sodium?", typed.content.getText().toString());
        typed.answerEt.setText("Na");
        assertEquals("Na", symbol.answer.get());

        QuestionItemCbBinding several = inflate(R.layout.question_item_cb);
        // The three choices fill choice1 to choice3. choice4 has nothing to show and is hidden
        // with GONE, not just INVISIBLE.
        BusinessQuestion gases = new BusinessQuestion("multi", "Noble gases?", Arrays.asList("He", "O", "Ne"));
        several.setItem(gases);
        several.executePendingBindings();
        assertEquals("Ne", several.choice3.getText().toString());
        assertEquals(View.GONE, several.choice4.getVisibility());
        several.choice1.setChecked(true);
        several.choice3.setChecked(true);
        // isChecked always holds four entries, one per checkbox slot, even with fewer choices.
        // Ticking the first and third gives true, false, true, false.
        assertEquals(Arrays.asList(true, false, true, false), gases.isChecked);

        QuestionItemRbBinding one = inflate(R.layout.question_item_rb);
        BusinessQuestion water = new BusinessQuestion("single", "What is H2O?", Arrays.asList("Water", "Salt"));
        one.setItem(water);
        one.executePendingBindings();
        // Clicking the second radio button after the first clears the first, so a single-choice
        // question keeps at most one true entry.
        one.choice1.performClick();
        one.choice2.performClick();
        assertEquals(Arrays.asList(false, true, false, false), water.isChecked);
    }

    @Test
    public void signUpFormShowsErrorsAndImageAndWritesBackFields() {
        ActivitySignUpBinding form = inflate(R.layout.activity_sign_up);
        SignUpVM viewModel = new SignUpVM(activity);
        form.setViewModel(viewModel);
        // The error and the captcha image are set before the first flush, so both arrive in the
        // same pass as the view model.
        viewModel.usernameError.set("That name is taken.");
        viewModel.captchaImg.set(new ColorDrawable(0xFF000000));
        form.executePendingBindings();
        // The fields are reached by child index: 0 is the username layout, 1 the email layout, and
        // 4 a row whose first child is the captcha image. Reordering the layout breaks these
        // casts.
        LinearLayout root = (LinearLayout) form.getRoot();
        TextInputLayout name = (TextInputLayout) root.getChildAt(0);
        assertEquals("That name is taken.", name.getError().toString());
        // Setting the error back to null must clear it from the TextInputLayout rather than leave
        // the old message showing.
        viewModel.usernameError.set(null);
        form.executePendingBindings();
        assertNull(name.getError());
        assertTrue(((ImageView) ((LinearLayout) root.getChildAt(4)).getChildAt(0)).getDrawable() instanceof ColorDrawable);
        EditText email = ((TextInputLayout) root.getChildAt(1)).getEditText();
        // The email text reaches the view model without a flush, through two-way binding.
        email.setText("dora@example.org");
        assertEquals("dora@example.org", viewModel.email.get());
    }

    @Test
    public void settingsFormShowsAndWritesBackItsValues() {
        ActivitySettingsBinding form = inflate(R.layout.activity_settings);
        SettingsVM viewModel = new SettingsVM(activity);
        viewModel.signature.set("Chemist");
        viewModel.privateAdd.set(true);
        form.setViewModel(viewModel);
        form.executePendingBindings();
        assertEquals("Chemist", form.edtTxtSignature.getText().toString());
        assertTrue(form.chkPrivateAdd.isChecked());
        // hideOnline was never set, so its checkbox starts unchecked.
        assertFalse(form.chkHideOnline.isChecked());
        // Both the checkbox and the status text write back to the view model without a flush.
        form.chkHideOnline.setChecked(true);
        form.edtTxtUserStatus.setText("Away");
        assertTrue(viewModel.hideOnline.get());
        assertEquals("Away", viewModel.userStatus.get());
    }

    @Test
    public void notificationsReadAvatarFormatIntoAvatarSuffix() {
        // The JSON key avatarFormat ends up in the avatarSuffix field, so the model maps the
        // server's name onto its own. data is a nested object with string ids.
        NotificationList list = Api.gson.fromJson("{count: 1, results: [{avatarFormat: 'png', fromMemberName: 'Alice', fromMemberId: '1',"
                + " type: 'post', data: {conversationId: '3', postId: '9', title: 'Hello'}}]}", NotificationList.class);
        assertEquals(1, list.count);
        assertEquals("png", list.results.get(0).avatarSuffix);
        assertEquals("Hello", list.results.get(0).data.title);
    }
}
