/*
 * Covers the settings screen against the stub server. The drawer entry needs a login first. Loaded
 * values show, and saved edits come back both on the next open and in the navigation header. A
 * picked image is uploaded as the avatar and later appears on that member's conversation row.
 * open() waits for the loaded settings, signalled by avatarSuffix leaving null, then flushes so
 * the form shows them. The image pick is played back through Robolectric's record of
 * startActivityForResult.
 */
package com.telvetor.chaoli.forum;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telvetor.chaoli.forum.databinding.ActivitySettingsBinding;
import com.telvetor.chaoli.forum.databinding.ConversationViewBinding;
import com.telvetor.chaoli.forum.databinding.NavigationHeaderBinding;
import com.telvetor.chaoli.forum.view.MainActivity;
import com.telvetor.chaoli.forum.view.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final Forum.Server forum = new Forum.Server();

    /**
     * The login must be written before this is called. avatarSuffix becoming non-null is taken as
     * the sign that the settings load has come back.
     */
    private static ActivitySettingsBinding open() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ActivitySettingsBinding form = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        Forum.await(() -> form.getViewModel().avatarSuffix.get() != null);
        form.executePendingBindings();
        return form;
    }

    @Test
    public void theDrawerEntryAsksForALoginFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = (NavigationView) main.findViewById(R.id.navigationView);
        // Selects the menu item directly, without opening the drawer.
        drawer.getMenu().performIdentifierAction(R.id.menu_settings, 0);
        // While logged out, nothing starts and a need-login toast shows instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(Forum.toastShows(main.getString(R.string.need_login)));
        // Logging in only writes preferences, yet the same drawer now opens settings without a
        // restart.
        Forum.logIn(1, "Alice", "token-alice");
        drawer.getMenu().performIdentifierAction(R.id.menu_settings, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadedValuesShowAndSavedEditsComeBack() throws Exception {
        Forum.logIn(1, "Alice", "token-alice");
        ActivitySettingsBinding form = open();
        assertEquals("Chemist at heart", form.edtTxtSignature.getText().toString());
        assertFalse(form.chkStarOnReply.isChecked());
        form.edtTxtSignature.setText("Organic now");
        form.edtTxtUserStatus.setText("Away");
        form.chkStarOnReply.setChecked(true);
        form.chkHideOnline.setChecked(true);
        // Save sends all four edits. The test waits for the confirmation toast before reading them
        // back anywhere.
        form.btnSave.performClick();
        Forum.await(() -> Forum.toastShows("Settings saved."));
        // A fresh main activity shows the saved signature in its header.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationHeaderBinding header = DataBindingUtil.getBinding(((NavigationView) main.findViewById(R.id.navigationView)).getHeaderView(0));
        header.executePendingBindings();
        assertEquals("Organic now", header.signatureTxt.getText().toString());

        // A second SettingsActivity loads the values anew, and every edit comes back.
        ActivitySettingsBinding again = open();
        assertEquals("Organic now", again.edtTxtSignature.getText().toString());
        assertEquals("Away", again.edtTxtUserStatus.getText().toString());
        assertTrue(again.chkStarOnReply.isChecked());
        assertTrue(again.chkHideOnline.isChecked());
        // privateAdd was never touched and stays off.
        assertFalse(again.chkPrivateAdd.isChecked());
    }

    @Test
    public void aPickedImageBecomesTheMembersAvatar() throws Exception {
        Forum.logIn(3, "carol", "token-carol");
        ActivitySettingsBinding form = open();
        // The change-avatar button asks for any image through ACTION_GET_CONTENT.
        form.btnChangeAvatar.performClick();
        // The form's context is the settings activity that open() built.
        Activity activity = (Activity) form.getRoot().getContext();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // A real 8 by 8 PNG on disk, so the app has an actual image to decode when the result
        // comes back.
        File image = File.createTempFile("avatar", ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the result as a picker would, with the file's Uri as the data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Forum.await(() -> form.ivAvatar.getDrawable() instanceof BitmapDrawable);
        // A width of 8 shows the picked image itself is displayed.
        assertEquals(8, ((BitmapDrawable) form.ivAvatar.getDrawable()).getBitmap().getWidth());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.conversationList);
        Forum.await(() -> list.getAdapter().getItemCount() == 3);
        Forum.layout(main);
        // Row 0 was started by the member logged in here, so its avatar should switch from an
        // initial to the uploaded bitmap.
        ConversationViewBinding carols = DataBindingUtil.getBinding(list.getChildAt(0));
        Forum.await(() -> carols.avatar.getDrawable() instanceof BitmapDrawable);
    }
}
