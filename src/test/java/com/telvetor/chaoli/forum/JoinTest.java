/*
 * Covers joining the forum end to end against the stub server: answering the entry questions,
 * signing up, and ending up logged in on the main screen. questions() answers the three seeded
 * questions and submits. signUp() opens the form and waits until the captcha image has loaded,
 * which is when the server has issued a code. Values are either typed into the views, which
 * exercises two-way binding, or set straight on SignUpVM to test its checks. The captcha answer is
 * read from the server's map by reflection.
 */
package com.telvetor.chaoli.forum;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvetor.chaoli.forum.databinding.ActivitySignUpBinding;
import com.telvetor.chaoli.forum.databinding.NavigationHeaderBinding;
import com.telvetor.chaoli.forum.databinding.QuestionItemCbBinding;
import com.telvetor.chaoli.forum.databinding.QuestionItemEtBinding;
import com.telvetor.chaoli.forum.databinding.QuestionItemRbBinding;
import com.telvetor.chaoli.forum.meta.AvatarView;
import com.telvetor.chaoli.forum.network.Api;
import com.telvetor.chaoli.forum.view.MainActivity;
import com.telvetor.chaoli.forum.view.QuestionActivity;
import com.telvetor.chaoli.forum.view.SignUpActivity;
import com.telvetor.chaoli.forum.viewmodel.SignUpVM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JoinTest {
    @Rule
    public final Forum.Server forum = new Forum.Server();

    /**
     * Waits for the three questions before laying out, so the list children exist. The typed
     * answer is the only part that varies; the multi-choice one always gets choices 1 and 3, and
     * the single-choice one gets choice 1.
     */
    private QuestionActivity questions(String typedAnswer) throws Exception {
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.questionList);
        Forum.await(() -> list.getAdapter().getItemCount() == 3);
        Forum.layout(activity);
        ((QuestionItemEtBinding) DataBindingUtil.getBinding(list.getChildAt(0))).answerEt.setText(typedAnswer);
        QuestionItemCbBinding gases = DataBindingUtil.getBinding(list.getChildAt(1));
        gases.choice1.performClick();
        gases.choice3.performClick();
        ((QuestionItemRbBinding) DataBindingUtil.getBinding(list.getChildAt(2))).choice1.performClick();
        activity.findViewById(R.id.submit).performClick();
        return activity;
    }

    private SignUpActivity signUp() throws Exception {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // An image only appears once the server has handed out a code, so the captcha map can be
        // read after this.
        Forum.await(() -> viewModel(activity).captchaImg.get() != null);
        return activity;
    }

    private static ActivitySignUpBinding binding(SignUpActivity activity) {
        // The form's root is the first child of the content frame, and its binding is found from
        // that view.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static SignUpVM viewModel(SignUpActivity activity) {
        return binding(activity).getViewModel();
    }

    /**
     * Email and password are fixed valid values, so each test varies only the name, the
     * confirmation and the captcha.
     */
    private static void fill(SignUpVM form, String name, String confirm, String captcha) {
        form.username.set(name);
        form.email.set("new@example.org");
        form.password.set("secret1");
        form.confirm.set(confirm);
        form.captcha.set(captcha);
    }

    @Test
    public void answersThenSignUpLogTheNewMemberIn() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The header binding is read once and reused after the activity resumes.
        NavigationHeaderBinding header = DataBindingUtil.getBinding(((NavigationView) main.get().findViewById(R.id.navigationView)).getHeaderView(0));
        // Not logged in yet, so the avatar click starts the question screen.
        header.avatar.performClick();
        assertEquals(QuestionActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // The padded, lower-case answer is accepted, as the finished screen below shows.
        QuestionActivity questions = questions(" na ");
        // Passing every question finishes the question screen and starts sign-up.
        Forum.await(questions::isFinishing);
        assertEquals(SignUpActivity.class.getName(), shadowOf(questions).getNextStartedActivity().getComponent().getClassName());

        SignUpActivity signUp = signUp();
        LinearLayout form = (LinearLayout) binding(signUp).getRoot();
        // The captcha is the first value in the server's map. signUp() waited for the image, so a
        // code is there.
        String[] typed = {"dora", "dora@example.org", "secret1", "secret1", Forum.captchas(forum.server).values().iterator().next()};
        // Child indexes of the TextInputLayouts in the form. Index 4 is the captcha image row, so
        // the captcha field sits at 5, and 6 is the submit button.
        int[] layouts = {0, 1, 2, 3, 5};
        for (int i = 0; i < typed.length; i++) ((TextInputLayout) form.getChildAt(layouts[i])).getEditText().setText(typed[i]);
        form.getChildAt(6).performClick();
        Forum.await(signUp::isFinishing);

        // Pausing and resuming makes the main screen pick up the login that was written while it
        // was in the background. The header is then flushed.
        main.pause().resume();
        header.executePendingBindings();
        assertEquals("dora", header.loginHWndUsername.getText().toString());
        assertEquals("D", ((AvatarView.Initial) header.avatar.getDrawable()).letter);
        assertTrue(Api.loggedIn(RuntimeEnvironment.getApplication()));
        header.avatar.performClick();
        Intent homepage = shadowOf(main.get()).getNextStartedActivity();
        // Compared by class name string. Once logged in, the same avatar click goes to the
        // homepage.
        assertEquals("com.telvetor.chaoli.forum.view.HomepageActivity", homepage.getComponent().getClassName());
    }

    @Test
    public void aWrongAnswerFailsAndKeepsTheAnswers() throws Exception {
        QuestionActivity activity = questions("K");
        // Only the typed answer is wrong, so the toast reports 2 of 3 right and the screen stays
        // open.
        Forum.await(() -> Forum.toastShows("2 of 3 right"));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.questionList);
        // The typed answer survives the failed submit.
        assertEquals("K", ((QuestionItemEtBinding) DataBindingUtil.getBinding(list.getChildAt(0))).answerEt.getText().toString());
    }

    @Test
    public void localFieldErrorsStopTheSending() throws Exception {
        SignUpVM form = viewModel(signUp());
        // An empty name and a mismatched confirmation are caught before any request. The email is
        // valid, so its error stays null.
        fill(form, "", "other1", "ABCD");
        form.clickSignUp();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_username), form.usernameError.get());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_confirm), form.confirmError.get());
        assertNull(form.emailError.get());
        // Gives any stray request time to arrive. The map still holds only the code from loading,
        // so neither a sign-up nor a new captcha was requested.
        Thread.sleep(200);
        assertEquals(1, Forum.captchas(forum.server).size());

        // Correcting both fields and clicking again clears both errors.
        form.username.set("dora");
        form.confirm.set("secret1");
        form.clickSignUp();
        assertNull(form.usernameError.get());
        assertNull(form.confirmError.get());
    }

    @Test
    public void aWrongCaptchaAndATakenNameComeBackAsFieldErrors() throws Exception {
        SignUpVM form = viewModel(signUp());
        android.graphics.drawable.Drawable first = form.captchaImg.get();
        // The upper-case name collides with a seeded member, and the captcha is wrong, so two
        // errors are due from one request.
        fill(form, "ALICE", "secret1", "wrong");
        form.clickSignUp();
        // Waits on the captcha error, then reads the name error straight away, which relies on
        // both coming back in the same reply.
        Forum.await(() -> form.captchaError.get() != null);
        assertEquals("That name is taken.", form.usernameError.get());
        assertNull(form.emailError.get());
        // A failed sign-up loads a fresh captcha image, compared by reference with the first.
        Forum.await(() -> form.captchaImg.get() != first);
        assertNotEquals(null, form.captchaImg.get());
        assertFalse(Api.loggedIn(RuntimeEnvironment.getApplication()));
    }
}
