/*
 * Binds one conversation row layout to a Conversation item and a MainActivityVM handler. Setting
 * either variable, or a property change reported by the observed item, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes the flags under the lock, re-reads only the
 * item properties whose bits are set, and writes them into the avatar, channel, title, reply
 * count, excerpt and username views. The handler is never rendered: a click on the root layout
 * reads the current item and handler at click time and passes the item to onClickConversation. The
 * static inflate and bind factories build instances from the conversation_view layout.
 */
package com.telvetor.chaoli.forum.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.telvetor.chaoli.forum.BR;
import com.telvetor.chaoli.forum.R;

public class ConversationViewBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array
     * (7 and 8), so mapBindings can find them by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_user, 7);
        sViewsWithIds.put(R.id.title_and_replies, 8);
    }
    // views
    public final com.telvetor.chaoli.forum.meta.AvatarView avatar;
    public final com.telvetor.chaoli.forum.meta.ChannelTextView channel;
    public final android.widget.TextView excerpt;
    public final android.widget.LinearLayout llUser;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView replyNum;
    public final android.widget.TextView title;
    public final android.widget.RelativeLayout titleAndReplies;
    public final android.widget.TextView username;
    // variables
    private com.telvetor.chaoli.forum.model.Conversation mItem;
    private com.telvetor.chaoli.forum.viewmodel.MainActivityVM mHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public ConversationViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which setItem uses for the item at local field
        // id 0.
        super(bindingComponent, root, 1);
        // mapBindings fills a 9-slot array: slots 0 to 6 hold views with expressions and slots 7
        // and 8 hold the id-only views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatar = (com.telvetor.chaoli.forum.meta.AvatarView) bindings[1];
        // Clearing the tag drops the marker that mapBindings used to locate this view, so the
        // view's tag is free again.
        this.avatar.setTag(null);
        this.channel = (com.telvetor.chaoli.forum.meta.ChannelTextView) bindings[3];
        this.channel.setTag(null);
        this.excerpt = (android.widget.TextView) bindings[6];
        this.excerpt.setTag(null);
        // llUser and titleAndReplies were located through sViewsWithIds, so their tags are left as
        // they are.
        this.llUser = (android.widget.LinearLayout) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyNum = (android.widget.TextView) bindings[5];
        this.replyNum.setTag(null);
        this.title = (android.widget.TextView) bindings[4];
        this.title.setTag(null);
        this.titleAndReplies = (android.widget.RelativeLayout) bindings[8];
        this.username = (android.widget.TextView) bindings[2];
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit, and every view mask in executeBindings includes
                // it. The next pass therefore writes all views and also runs the scale and
                // click-listener setup, which no other bit triggers. Assigning instead of ORing
                // discards the all-ones starting value.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means changes are recorded that executeBindings has not yet
            // consumed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for unknown ids, so the caller can tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // item
        if (BR.item == variableId) {
            setItem((com.telvetor.chaoli.forum.model.Conversation) variable);
        }
        // handler
        else if (BR.handler == variableId) {
            setHandler((com.telvetor.chaoli.forum.viewmodel.MainActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.telvetor.chaoli.forum.model.Conversation Item) {
        // Registers the item in slot 0 so its property changes reach onFieldChange, replacing
        // whatever slot 0 observed before.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is part of every item-derived mask, so a new item refreshes all item views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public com.telvetor.chaoli.forum.model.Conversation getItem() {
        return mItem;
    }
    public void setHandler(com.telvetor.chaoli.forum.viewmodel.MainActivityVM Handler) {
        // The handler is not observed, and no view mask tests 0x2, so a new handler only changes
        // where later clicks are sent.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public com.telvetor.chaoli.forum.viewmodel.MainActivityVM getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is observed. Any other slot returns false, which requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.telvetor.chaoli.forum.model.Conversation) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.telvetor.chaoli.forum.model.Conversation Item, int fieldId) {
        // Each property id maps to its own bit. fieldId 0 means every property changed and sets
        // 0x1, which all item masks contain. Returning true tells the caller that a rebind is
        // needed.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // startMemberId
            case BR.startMemberId: {
                synchronized(this) {
                    // Bit 0x8 feeds only the avatar mask 0x21d, because the member id is used only
                    // to load the avatar.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // channelId
            case BR.channelId: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // replies
            case BR.replies: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // startMember
            case BR.startMember: {
                synchronized(this) {
                    // Bit 0x4 appears in both the avatar mask 0x21d and the username mask 0x205.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // firstPost
            case BR.firstPost: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // startMemberAvatarSuffix
            case BR.startMemberAvatarSuffix: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // title
            case BR.title: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStartMemberId = null;
        com.telvetor.chaoli.forum.model.Conversation item = mItem;
        java.lang.String itemRepliesString = null;
        com.telvetor.chaoli.forum.viewmodel.MainActivityVM handler = mHandler;
        java.lang.String itemStartMember = null;
        java.lang.String itemStartMemberAvatarSuffix = null;
        int itemReplies = 0;
        int itemStartMemberIdParseInt = 0;
        int itemChannelId = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemFirstPost = null;

        // 0x3fd is every bit except the handler's 0x2, so a change to the handler alone skips all
        // item reads.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // 0x21d = 0x200 | 0x10 | 0x8 | 0x4 | 0x1: full refresh, avatar suffix, start member
            // id, start member, or the whole item.
            if ((dirtyFlags & 0x21dL) != 0) {

                    if (item != null) {
                        // read item.startMemberId
                        itemStartMemberId = item.getStartMemberId();
                        // read item.startMember
                        itemStartMember = item.getStartMember();
                        // read item.startMemberAvatarSuffix
                        itemStartMemberAvatarSuffix = item.getStartMemberAvatarSuffix();
                    }


                    // Converts the id string into the int form that loadImage takes. It runs on
                    // every pass that matches this mask.
                    itemStartMemberIdParseInt = java.lang.Integer.parseInt(itemStartMemberId);
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (item != null) {
                        // read item.replies
                        itemReplies = item.getReplies();
                    }


                    // replies stays 0 when item is null, so the reply view then shows "0".
                    itemRepliesString = java.lang.String.valueOf(itemReplies);
            }
            // channelId stays 0 when item is null, and that 0 is passed to setChannel.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (item != null) {
                        // read item.channelId
                        itemChannelId = item.getChannelId();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (item != null) {
                        // read item.firstPost
                        itemFirstPost = item.getFirstPost();
                    }
            }
        }
        // Runs only on a full refresh: it applies the fixed avatar scale of 20 and attaches the
        // click listener, once per invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

            com.telvetor.chaoli.forum.binding.AvatarViewBA.scale(this.avatar, 20);
            this.rootLayout.setOnClickListener(mCallback);
        }
        // The avatar reloads when any of its three inputs changes. Values read in the matching
        // block above are null or 0 when item is null.
        if ((dirtyFlags & 0x21dL) != 0) {

            com.telvetor.chaoli.forum.binding.AvatarViewBA.loadImage(this.avatar, itemStartMemberAvatarSuffix, itemStartMemberIdParseInt, itemStartMember);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            com.telvetor.chaoli.forum.binding.ChannelBA.setChannel(this.channel, itemChannelId);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.excerpt, itemFirstPost);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyNum, itemRepliesString);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
        // Reuses itemStartMember, which is read in the 0x21d block. 0x205 is a subset of 0x21d, so
        // the value is always loaded when this branch runs.
        if ((dirtyFlags & 0x205L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, itemStartMember);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.telvetor.chaoli.forum.model.Conversation item = mItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.telvetor.chaoli.forum.viewmodel.MainActivityVM handler = mHandler;



        // When no handler is set, the click does nothing. A null item is passed through as it is.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClickConversation(item);
        }
    }
    public static ConversationViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConversationViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ConversationViewBinding>inflate(inflater, com.telvetor.chaoli.forum.R.layout.conversation_view, root, attachToRoot, bindingComponent);
    }
    public static ConversationViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConversationViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.telvetor.chaoli.forum.R.layout.conversation_view, null, false), bindingComponent);
    }
    public static ConversationViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConversationViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged as this layout's root; any other view throws.
        if (!"layout/conversation_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConversationViewBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
