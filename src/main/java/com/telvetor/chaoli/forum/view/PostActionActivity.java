/*
 * Builds the compose screen by creating a PostActionVM from the intent's conversationId, binding
 * it to the layout as viewModel, and passing the send menu item to it. A nonzero id means reply
 * mode: the title and channelId come from the intent and the title field is locked. Zero means a
 * new conversation, and the channel row opens the view model's channel picker.
 */
package com.telvetor.chaoli.forum.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.telvetor.chaoli.forum.BR;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.databinding.PostActionBinding;
import com.telvetor.chaoli.forum.viewmodel.BaseViewModel;
import com.telvetor.chaoli.forum.viewmodel.PostActionVM;

/**
 * Writes a conversation, or, given a conversationId (with its title and channelId), a reply.
 */
public class PostActionActivity extends AppCompatActivity implements IView {
    private PostActionBinding binding;
    private PostActionVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.post_action);
        // 0 is the default when no id was passed, and PostActionVM also treats 0 as a new
        // conversation, so this branch and send() agree on the mode.
        int conversationId = getIntent().getIntExtra("conversationId", 0);
        setViewModel(new PostActionVM(this, conversationId));
        if (conversationId != 0) {
            setTitle(R.string.reply);
            viewModel.title.set(getIntent().getStringExtra("title"));
            viewModel.channelId.set(getIntent().getIntExtra("channelId", 0));
            binding.title.setEnabled(false);
        } else {
            setTitle(R.string.new_conversation);
            binding.channel.setOnClickListener(view -> viewModel.pickChannel());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.post_action, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the send item is handled here; any other item, such as the home button, falls
        // through to the default handling.
        if (item.getItemId() != R.id.menu_send) return super.onOptionsItemSelected(item);
        viewModel.send();
        return true;
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Only PostActionVM instances arrive here, and onCreate writes viewModel.title and
        // channelId after this call, so it must run before those lines.
        this.viewModel = (PostActionVM) viewModel;
        binding.setVariable(BR.viewModel, viewModel);
    }
}
