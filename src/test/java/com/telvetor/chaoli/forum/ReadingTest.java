package com.telvetor.chaoli.forum;

import android.support.v7.widget.RecyclerView;

import com.telvetor.chaoli.forum.stub.ForumServer;
import com.telvetor.chaoli.forum.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    private ForumServer server;

    @Before
    public void setUp() throws Exception {
        server = Forum.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mainScreenListsTheServersConversations() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.conversationList);
        Forum.await(() -> list.getAdapter().getItemCount() == 3);
        Forum.layout(activity);
        System.out.println(Forum.texts(list));
        assertTrue(Forum.texts(list.getChildAt(0)).contains("Measuring g with a pendulum"));
    }
}
