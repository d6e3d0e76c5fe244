/*
 * Shows one conversation's posts in a RecyclerView, loading the whole page from conversations/{id}
 * each time the screen resumes or is swiped. The load callback replaces the shared posts list and
 * conversation, then tells the adapter to redraw. The adapter reads that same list, using a
 * data-bound layout for deleted posts and a plainly inflated one for the rest. The reply button
 * opens PostActionActivity with the conversation's id, title and channel, but only after a load
 * has set conversation.
 */
package com.telvetor.chaoli.forum.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.databinding.PostViewDeleteBinding;
import com.telvetor.chaoli.forum.meta.OnlineImgTextView;
import com.telvetor.chaoli.forum.model.Conversation;
import com.telvetor.chaoli.forum.model.Post;
import com.telvetor.chaoli.forum.network.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation's posts; a deleted post shows as post_view_delete.
 */
public class PostActivity extends AppCompatActivity {
    FloatingActionButton reply;
    RecyclerView postListRv;
    SwipyRefreshLayout swipyRefreshLayout;
    /**
     * Read by Adapter and changed only in load's callback, always by clear-then-addAll on this
     * same instance.
     */
    private final List<Post> posts = new ArrayList<>();
    /**
     * Null until the first successful load; while it is null, the reply button does nothing.
     */
    private Conversation conversation;
    private int conversationId;

    /** What the server answers for one conversation. */
    static class Page {
        Conversation conversation;
        List<Post> posts;
    }

    /**
     * MainActivityVM and HistoryFragmentVM open posts through this, so the conversationId extra
     * key is written in one place.
     */
    public static void start(Context context, int conversationId) {
        context.startActivity(new Intent(context, PostActivity.class).putExtra("conversationId", conversationId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        ButterKnife.bind(this);
        conversationId = getIntent().getIntExtra("conversationId", 0);
        postListRv.setLayoutManager(new LinearLayoutManager(this));
        postListRv.setAdapter(new Adapter());
        // Either swipe direction reloads the whole page; there is no paging.
        swipyRefreshLayout.setOnRefreshListener(direction -> load());
        reply.setOnClickListener(view -> {
            if (conversation != null) startActivity(new Intent(this, PostActionActivity.class)
                    .putExtra("conversationId", conversationId)
                    .putExtra("title", conversation.getTitle())
                    .putExtra("channelId", conversation.getChannelId()));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also refreshes the list after returning from
        // PostActionActivity, which finishes itself after a successful send.
        load();
    }

    private void load() {
        swipyRefreshLayout.setRefreshing(true);
        Api.<Page>json(this, "conversations/" + conversationId, null, Page.class, (result, error) -> {
            swipyRefreshLayout.setRefreshing(false);
            // On error the old posts and conversation are kept; only the spinner stops and a toast
            // shows.
            if (error != null) {
                Toast.makeText(this, getString(R.string.network_error, error), Toast.LENGTH_SHORT).show();
                return;
            }
            conversation = result.conversation;
            setTitle(conversation.getTitle());
            // Clearing and refilling keeps the list instance the adapter reads, and
            // notifyDataSetChanged redraws every row because no per-item change is tracked.
            posts.clear();
            posts.addAll(result.posts);
            postListRv.getAdapter().notifyDataSetChanged();
        });
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // The layout id doubles as the view type, so onCreateViewHolder receives it directly
            // as its layout argument.
            return posts.get(position).isDeleted() ? R.layout.post_view_delete : R.layout.post_view;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
            // Deleted rows are inflated through PostViewDeleteBinding so onBindViewHolder can
            // recover that binding from the view; other rows are plain inflations with no binding
            // attached.
            View row = layout == R.layout.post_view_delete
                    ? PostViewDeleteBinding.inflate(getLayoutInflater(), parent, false).getRoot()
                    : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Post post = posts.get(position);
            PostViewDeleteBinding deleted = DataBindingUtil.getBinding(holder.itemView);
            // getBinding gives null for views not inflated through data binding, so a non-null
            // result marks a deleted-post row. Otherwise the row is filled through findViewById:
            // only the username shows when there is no signature, or the username and signature
            // are joined through the comma string.
            if (deleted != null) {
                deleted.setItem(post);
                // Applies the new item now instead of on the next frame, so a recycled row never
                // briefly shows the previous post.
                deleted.executePendingBindings();
                return;
            }
            ((TextView) holder.itemView.findViewById(R.id.floor)).setText(String.valueOf(post.getFloor()));
            ((TextView) holder.itemView.findViewById(R.id.usernameAndSignature)).setText(post.getSignature() == null
                    ? post.getUsername() : getString(R.string.comma, post.getUsername(), post.getSignature()));
            ((OnlineImgTextView) holder.itemView.findViewById(R.id.content)).setText(post.getContent());
        }

        @Override
        public int getItemCount() {
            return posts.size();
        }
    }
}
