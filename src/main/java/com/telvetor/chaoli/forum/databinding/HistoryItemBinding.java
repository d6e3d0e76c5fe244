/*
 * Connects one history row's views to a BusinessHomepageListItem and a HistoryFragmentVM: the
 * avatar gets the item's user id, username and suffix, tvDescription gets the title, tvPostContent
 * gets the content, and a tap on the row passes the current item to the handler's clickItem.
 * Setters and changes in the item's observable fields only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs changed. The flag mapping comment at the end of the class shows which bit stands for
 * which input.
 */
package com.telvetor.chaoli.forum.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;

import com.telvetor.chaoli.forum.BR;

public class HistoryItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final com.telvetor.chaoli.forum.meta.AvatarView avatar;

    /**
     * The root RelativeLayout; the whole-row click listener is attached to it on a full refresh.
     */
    private final android.widget.RelativeLayout mboundView0;

    public final android.widget.TextView tvDescription;

    public final android.widget.TextView tvPostContent;

    // variables
    private com.telvetor.chaoli.forum.model.BusinessHomepageListItem mItem;

    /**
     * Read only when the row is tapped, never during a binding pass, so replacing it changes no
     * view.
     */
    private com.telvetor.chaoli.forum.viewmodel.HistoryFragmentVM mHandler;

    /**
     * Bit set of the inputs that changed since the last executeBindings, laid out as in the flag
     * mapping comment; every read and write is made under synchronized(this). The constructor's
     * invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1;

    public HistoryItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 5 is the number of observable slots, ids 0 to 4, that updateRegistration and
        // onFieldChange use for avatarUserId, avatarUsername, avatarSuffix, title and content.
        super(bindingComponent, root, 5);

        // Collects the layout's 4 bound views at indices 0 to 3, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.avatar = (com.telvetor.chaoli.forum.meta.AvatarView) bindings[1];

        this.avatar.setTag(null);

        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.tvDescription = (android.widget.TextView) bindings[2];

        this.tvDescription.setTag(null);

        this.tvPostContent = (android.widget.TextView) bindings[3];

        this.tvPostContent.setTag(null);

        setRootTag(root);

        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback exists, because the full-refresh pass it schedules attaches
        // mCallback to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, the full-refresh bit. It is assigned rather than ORed because every
            // mask tested in executeBindings includes it, so all inputs are rebound anyway.
            mDirtyFlags = 128;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // True from construction until the first executeBindings, and again after any
                // setter or observable change until the next pass.
                if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, so a caller setting variables by id
        // can tell which ones were accepted.
        boolean variableSet = true;
        switch(variableId) {
            case BR.item :
                setItem((com.telvetor.chaoli.forum.model.BusinessHomepageListItem) variable);
                break;
            case BR.handler :
                setHandler((com.telvetor.chaoli.forum.viewmodel.HistoryFragmentVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(com.telvetor.chaoli.forum.model.BusinessHomepageListItem Item) {
        mItem = Item;
        synchronized(this) {
            // 0x20 is part of the avatar, title and content masks, so a new item makes the next
            // pass re-read and re-register all five observables.
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public com.telvetor.chaoli.forum.model.BusinessHomepageListItem getItem() {
        return mItem;
    }

    public void setHandler(com.telvetor.chaoli.forum.viewmodel.HistoryFragmentVM Handler) {
        mHandler = Handler;
        synchronized(this) {
            // 0x40 is in no mask that executeBindings tests, so a new handler updates no view; it
            // takes effect on the next tap, which reads mHandler at that moment.
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public com.telvetor.chaoli.forum.viewmodel.HistoryFragmentVM getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0
        // avatarUserId, 1 avatarUsername, 2 avatarSuffix, 3 title, 4 content. Returning true lets
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAvatarUserId((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemAvatarUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemAvatarSuffix((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-value change an ObservableInt or ObservableField reports. Any other
     * id returns false and requests no rebind. The handlers below follow the same pattern, each
     * with its own bit.
     */
    private boolean onChangeItemAvatarUserId(android.databinding.ObservableInt itemAvatarUserId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemAvatarUsername(android.databinding.ObservableField<java.lang.String> itemAvatarUsername, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemAvatarSuffix(android.databinding.ObservableField<java.lang.String> itemAvatarSuffix, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemTitle(android.databinding.ObservableField<java.lang.String> itemTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemContent(android.databinding.ObservableField<java.lang.String> itemContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that lands during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvetor.chaoli.forum.model.BusinessHomepageListItem item = mItem;
        com.telvetor.chaoli.forum.viewmodel.HistoryFragmentVM handler = mHandler;
        // These defaults remain when item or one of its observables is null, so the views are then
        // bound with null text and user id 0.
        int itemAvatarUserIdGet = 0;
        android.databinding.ObservableInt itemAvatarUserId = null;
        android.databinding.ObservableField<java.lang.String> itemTitle = null;
        java.lang.String itemTitleGet = null;
        java.lang.String itemContentGet = null;
        java.lang.String itemAvatarUsernameGet = null;
        android.databinding.ObservableField<java.lang.String> itemAvatarUsername = null;
        java.lang.String itemAvatarSuffixGet = null;
        android.databinding.ObservableField<java.lang.String> itemAvatarSuffix = null;
        android.databinding.ObservableField<java.lang.String> itemContent = null;

        // 0xbf is every bit except the handler's 0x40, so a pass caused only by setHandler reads
        // nothing.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa7 joins the three avatar bits with the item and full-refresh bits, because
            // loadImage needs all three values together. Example: a change to avatarSuffix alone
            // gives 0x4, which re-reads and reloads the avatar; title and content are skipped
            // because 0x4 & 0xa8 and 0x4 & 0xb0 are both 0.
            if ((dirtyFlags & 0xa7L) != 0) {
                    if (item != null) {
                        // read item.avatarUserId
                        itemAvatarUserId = item.avatarUserId;
                        // read item.avatarUsername
                        itemAvatarUsername = item.avatarUsername;
                        // read item.avatarSuffix
                        itemAvatarSuffix = item.avatarSuffix;
                    }
                    // Registering each slot, even with null, moves the change listener off the
                    // previously bound item's observables, so they stop triggering rebinds of this
                    // row.
                    updateRegistration(0, itemAvatarUserId);
                    updateRegistration(1, itemAvatarUsername);
                    updateRegistration(2, itemAvatarSuffix);


                    if (itemAvatarUserId != null) {
                        // read item.avatarUserId.get()
                        itemAvatarUserIdGet = itemAvatarUserId.get();
                    }
                    if (itemAvatarUsername != null) {
                        // read item.avatarUsername.get()
                        itemAvatarUsernameGet = itemAvatarUsername.get();
                    }
                    if (itemAvatarSuffix != null) {
                        // read item.avatarSuffix.get()
                        itemAvatarSuffixGet = itemAvatarSuffix.get();
                    }
                }
            // 0xa8 is title (0x8) plus item and full refresh.
            if ((dirtyFlags & 0xa8L) != 0) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                    }
                    updateRegistration(3, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        itemTitleGet = itemTitle.get();
                    }
                }
            // 0xb0 is content (0x10) plus item and full refresh.
            if ((dirtyFlags & 0xb0L) != 0) {
                    if (item != null) {
                        // read item.content
                        itemContent = item.content;
                    }
                    updateRegistration(4, itemContent);


                    if (itemContent != null) {
                        // read item.content.get()
                        itemContentGet = itemContent.get();
                    }
                }
        }
        // Done only on a full refresh: the avatar scale and the click listener depend on no
        // variable, so later passes leave them as set.
        if ((dirtyFlags & 0x80L) != 0) {

            com.telvetor.chaoli.forum.binding.AvatarViewBA.scale(this.avatar, 20);
            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xa7L) != 0) {

            com.telvetor.chaoli.forum.binding.AvatarViewBA.loadImage(this.avatar, itemAvatarSuffixGet, itemAvatarUserIdGet, itemAvatarUsernameGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // The item's title goes to tvDescription.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, itemTitleGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPostContent, itemContentGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // item
        com.telvetor.chaoli.forum.model.BusinessHomepageListItem item = mItem;
        // handler
        com.telvetor.chaoli.forum.viewmodel.HistoryFragmentVM handler = mHandler;



        // Item and handler are read when the tap happens, so the latest setItem and setHandler
        // values are used. With no handler the tap does nothing, while a null item is passed on as
        // is. sourceId is not checked because mCallback, with id 1, is the only callback.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.clickItem(item);
        }
    }
    /**
     * Created in the constructor with id 1; its clicks come back to _internalCallbackOnClick.
     */
    private final OnClickListener mCallback;
    /**
     * Overloads without a DataBindingComponent use the DataBindingUtil default.
     */
    public static HistoryItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent, the layout is inflated through DataBindingUtil, which applies root and
     * attachToRoot. The parentless overloads inflate a detached view and go through bind.
     */
    public static HistoryItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HistoryItemBinding>inflate(inflater, com.telvetor.chaoli.forum.R.layout.history_item, root, attachToRoot, bindingComponent);
    }
    public static HistoryItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HistoryItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvetor.chaoli.forum.R.layout.history_item, null, false), bindingComponent);
    }
    public static HistoryItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HistoryItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the history_item root view carries this tag. Any other view, including one with no
        // tag, throws.
        if (!"layout/history_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HistoryItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item.avatarUserId
        flag 1 (0x2L): item.avatarUsername
        flag 2 (0x4L): item.avatarSuffix
        flag 3 (0x8L): item.title
        flag 4 (0x10L): item.content
        flag 5 (0x20L): item
        flag 6 (0x40L): handler
        flag 7 (0x80L): null
    flag mapping end*/
}
