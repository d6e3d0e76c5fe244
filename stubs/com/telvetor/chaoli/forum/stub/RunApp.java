package com.telvetor.chaoli.forum.stub;

import android.databinding.DataBindingUtil;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import com.telvetor.chaoli.forum.Forum;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.databinding.ConversationViewBinding;
import com.telvetor.chaoli.forum.databinding.NavigationHeaderBinding;
import com.telvetor.chaoli.forum.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as it runs here; not a test, it asserts nothing. The stub server starts on a
 * free port and MainActivity under Robolectric, the stand-in for a device, is pointed at it;
 * what the main screen shows is printed. Run:
 * mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        ForumServer server = Forum.start();
        System.out.println("Forum stub server on http://127.0.0.1:" + server.port() + "/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.conversationList);
        Forum.await(() -> list.getAdapter().getItemCount() > 0);
        Forum.layout(activity);
        NavigationHeaderBinding header = DataBindingUtil.getBinding(((NavigationView) activity.findViewById(R.id.navigationView)).getHeaderView(0));
        System.out.println("Header: " + header.loginHWndUsername.getText() + " " + header.signatureTxt.getText());
        for (int i = 0; i < list.getChildCount(); i++) {
            ConversationViewBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            System.out.println("Row: " + row.title.getText() + " | " + row.channel.getText() + " | " + row.username.getText()
                    + " | " + row.replyNum.getText() + " replies | " + row.excerpt.getText());
        }
        server.stop();
    }
}
