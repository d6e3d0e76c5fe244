/*
 * Binds a divider row layout to a BusinessHomepageListItem and shows the string in the item's
 * content ObservableField in tvTime. Setting the item sets bit 0x2, a change inside the observed
 * content field sets 0x1, and invalidateAll sets 0x4. All three fall under the single mask 0x7, so
 * any of them makes executeBindings re-read item.content, re-register it for observation, and set
 * the text. The divider view has no binding and is only located by id.
 */
package com.telvetor.chaoli.forum.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvetor.chaoli.forum.BR;
import com.telvetor.chaoli.forum.R;

public class HistoryDividerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no expression, so it is placed in slot 2 by id.
        sViewsWithIds.put(R.id.divider, 2);
    }
    // views
    public final android.view.View divider;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvTime;
    // variables
    private com.telvetor.chaoli.forum.model.BusinessHomepageListItem mItem;

    public HistoryDividerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, used for item.content rather than for the item itself.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.divider = (android.view.View) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit. Assigning it replaces the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // item
        if (BR.item == variableId) {
            setItem((com.telvetor.chaoli.forum.model.BusinessHomepageListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.telvetor.chaoli.forum.model.BusinessHomepageListItem Item) {
        // The item itself is not registered. Observation of its content field is set up in
        // executeBindings, so it follows whichever item is current at the next pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public com.telvetor.chaoli.forum.model.BusinessHomepageListItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the content field registered during executeBindings.
                return onChangeItemContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemContent(android.databinding.ObservableField<java.lang.String> ItemContent, int fieldId) {
        // ObservableField reports its changes with field id 0 (all properties). Any other id
        // returns false and triggers no rebind.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvetor.chaoli.forum.model.BusinessHomepageListItem item = mItem;
        android.databinding.ObservableField<java.lang.String> itemContent = null;
        java.lang.String itemContentGet = null;

        // 0x7 covers every flag bit, so any pending change re-reads the content.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.content
                    itemContent = item.content;
                }
                // Registration is redone on every pass. When item or content is null, slot 0 is
                // registered with null, which stops observing the previous item's field.
                updateRegistration(0, itemContent);


                // itemContentGet stays null when item or its content field is null.
                if (itemContent != null) {
                    // read item.content.get()
                    itemContentGet = itemContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the read above, so the text is written exactly when the
            // content was re-read, and it is null when nothing was available.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemContentGet);
        }
    }
    public static HistoryDividerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HistoryDividerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HistoryDividerBinding>inflate(inflater, com.telvetor.chaoli.forum.R.layout.history_divider, root, attachToRoot, bindingComponent);
    }
    public static HistoryDividerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HistoryDividerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.telvetor.chaoli.forum.R.layout.history_divider, null, false), bindingComponent);
    }
    public static HistoryDividerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HistoryDividerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged as this layout's root is accepted; any other view throws.
        if (!"layout/history_divider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HistoryDividerBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
