/*
 * Two-way binding between the post_action layout and a PostActionVM. The title and content
 * EditTexts show the model's title and content fields and push typed text back into them, and the
 * channel view shows channelId. Observable changes and setViewModel set bits in mDirtyFlags (0x1
 * title, 0x2 channelId, 0x4 content, 0x8 model, 0x10 full refresh), and executeBindings copies and
 * clears them and updates only the views whose mask matches. Typed text reaches the model through
 * the two InverseBindingListener fields, which are attached as text watchers only on a full
 * refresh.
 */
package com.telvetor.chaoli.forum.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telvetor.chaoli.forum.BR;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.binding.ChannelBA;
import com.telvetor.chaoli.forum.meta.ChannelTextView;
import com.telvetor.chaoli.forum.viewmodel.PostActionVM;

@SuppressWarnings("unchecked")
public class PostActionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final AppBarLayout mboundView1;
    public final ChannelTextView channel;
    public final EditText content;
    private final LinearLayout mboundView0;
    public final EditText title;
    // variables
    private PostActionVM mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener contentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.content.set(((java.lang.String) callbackArg_0))
            String viewModelContent = TextViewBindingAdapter.getTextString(content);// callbackArg_0
            // localize variables for thread safety
            PostActionVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content
            ObservableField<String> viewModelContentField = null;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelContentField = viewModel.content;
                viewModelContentJavaLangObjectNull = (viewModelContentField) != (null);
                if (viewModelContentJavaLangObjectNull) {
                    viewModelContentField.set(viewModelContent);
                }
            }
        }
    };
    /**
     * Mirror of the content listener for the title EditText and viewModel.title; with no model or
     * no title field the typed text is dropped.
     */
    private InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            //         is viewModel.title.set(((java.lang.String) callbackArg_0))
            String viewModelTitle = TextViewBindingAdapter.getTextString(title);// callbackArg_0
            // localize variables for thread safety
            PostActionVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title
            ObservableField<String> viewModelTitleField = null;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelTitleField = viewModel.title;
                viewModelTitleJavaLangObjectNull = (viewModelTitleField) != (null);
                if (viewModelTitleJavaLangObjectNull) {
                    viewModelTitleField.set(viewModelTitle);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.channelId
        flag 2 (0x4L): viewModel.content
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    public PostActionBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: title is 0, channelId is 1 and content is 2, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Array positions are 0 for the root LinearLayout, 1 for the AppBarLayout, 2 for title, 3
        // for channel and 4 for content. The root and the AppBarLayout are held only so their tags
        // can be cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.channel = (ChannelTextView) bindings[3];
        this.channel.setTag(null);
        this.content = (EditText) bindings[4];
        this.content.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (EditText) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone is enough because it is in every mask in executeBindings, and it is the
            // only bit that attaches the text watchers.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change whose pass has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only BR.viewModel is accepted; other ids return false and change nothing.
            case BR.viewModel :
                setViewModel((PostActionVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PostActionVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model refreshes title, channel and
            // content. The watchers are not attached again, but the listeners read mViewModel each
            // time they fire, so they follow the new model anyway.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public PostActionVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its handler; a true result schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeChannelId((ObservableInt) object, fieldId);
            case 2 :
                return onChangeContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        // Only fieldId 0, the id reported when the whole value changes, sets a bit. The channel
        // and content handlers below do the same with 0x2 and 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeChannelId(ObservableInt channelId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContent(ObservableField<String> content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during the view updates
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        PostActionVM viewModel = mViewModel;
        // viewModel.title
        ObservableField<String> viewModelTitle = null;
        // viewModel.channelId
        ObservableInt viewModelChannelId = null;
        // viewModel.channelId.get()
        int viewModelChannelIdInt = 0;
        // viewModel.content
        ObservableField<String> viewModelContent = null;
        // viewModel.title.get()
        String viewModelTitleGet = null;
        // viewModel.content.get()
        String viewModelContentGet = null;

        if ((dirtyFlags & 0x1f) != 0) {
            // Mask 0x19 is title, model or full refresh. Example: a title-only change sets 0x1,
            // which passes 0x19 but neither 0x1a nor 0x1c, so only the title is read and written.
            if ((dirtyFlags & 0x19) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registering on each pass moves the slot to the current model's field; with no
                // model the field is null and the slot is cleared.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // Mask 0x1a is channel, model or full refresh. With no model or no channelId field,
            // the value stays 0 and that 0 is what ChannelBA.setChannel receives.
            if ((dirtyFlags & 0x1a) != 0) {
                if (viewModel != null) {
                    // read viewModel.channelId
                    viewModelChannelId = viewModel.channelId;
                }
                updateRegistration(1, viewModelChannelId);

                if (viewModelChannelId != null) {
                    // read viewModel.channelId.get()
                    viewModelChannelIdInt = viewModelChannelId.get();
                }
            }
            // Mask 0x1c is content, model or full refresh; a null model leaves the text null.
            if ((dirtyFlags & 0x1c) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                updateRegistration(2, viewModelContent);

                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
        }
        if ((dirtyFlags & 0x1a) != 0) {
            ChannelBA.setChannel(this.channel, viewModelChannelIdInt);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            TextViewBindingAdapter.setText(this.content, viewModelContentGet);
        }
        if ((dirtyFlags & 0x10) != 0) {
            // Run only on a full refresh (0x10), meaning the constructor or invalidateAll. The
            // listener objects are fixed fields, so attaching them once covers later model
            // changes. The null before, on and after handlers leave the inverse listener as the
            // only callback.
            TextViewBindingAdapter.setTextWatcher(this.content, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.title, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19) != 0) {
            // Uses the title string read in the 0x19 block, which is null when there is no model
            // or no title field.
            TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }
    public static PostActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PostActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PostActionBinding>inflate(inflater, R.layout.post_action, root, attachToRoot, bindingComponent);
    }
    public static PostActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PostActionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then handed to bind, which checks the root tag before the
        // views are mapped.
        return bind(inflater.inflate(R.layout.post_action, null, false), bindingComponent);
    }
    public static PostActionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PostActionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag that data binding assigns to the post_action layout. Any
        // other view, including one with no tag, makes bind throw instead of mapping the wrong
        // views.
        if (!"layout/post_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PostActionBinding(bindingComponent, view);
    }
}
