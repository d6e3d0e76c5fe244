/*
 * Binds the history_space layout, a single Space view with no data. The item variable is accepted
 * and dropped, nothing is observed, and each binding pass only clears its flags. A caller can
 * therefore set an item on it, as on HistoryItemBinding, without an error.
 */
package com.telvetor.chaoli.forum.databinding;

import android.databinding.ViewDataBinding;

import com.telvetor.chaoli.forum.BR;

public class HistorySpaceBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.Space mboundView0;

    private long mDirtyFlags = -1;

    public HistorySpaceBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // No observable slots are registered, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.widget.Space) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag bit used. It only keeps hasPendingBindings true until the next
            // pass.
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // BR.item reports success without storing anything, consistent with the empty setItem
            // below.
            case BR.item :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(com.telvetor.chaoli.forum.model.BusinessHomepageListItem Item) {

    }
    public com.telvetor.chaoli.forum.model.BusinessHomepageListItem getItem() {
        // Always null, whatever was passed to setItem.
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view depends on a variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    public static HistorySpaceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HistorySpaceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HistorySpaceBinding>inflate(inflater, com.telvetor.chaoli.forum.R.layout.history_space, root, attachToRoot, bindingComponent);
    }
    public static HistorySpaceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HistorySpaceBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvetor.chaoli.forum.R.layout.history_space, null, false), bindingComponent);
    }
    public static HistorySpaceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HistorySpaceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the history_space root view carries this tag; any other view throws.
        if (!"layout/history_space_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HistorySpaceBinding(bindingComponent, view);
    }
}
