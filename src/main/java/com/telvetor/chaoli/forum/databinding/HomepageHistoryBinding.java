/*
 * Binds the homepage_history layout, a SwipyRefreshLayout around a RecyclerView, to a
 * HistoryFragmentVM. RecyclerViewBA.setItems gives the recycler the view model's showingItemList,
 * its layoutSelector and the view model itself. The refresh layout follows isRefreshing through
 * SwipyRefreshBA.setRefreshing. setViewModel and changes to those two observables set bits in
 * mDirtyFlags and request a rebind. executeBindings then clears the bits and updates only the view
 * whose inputs changed.
 */
package com.telvetor.chaoli.forum.databinding;

import android.databinding.ViewDataBinding;

import com.telvetor.chaoli.forum.BR;

public class HomepageHistoryBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final android.support.v7.widget.RecyclerView rvHomepageItems;

    /**
     * The layout's root, at index 0 of the bound views.
     */
    public final com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout srlActivities;

    // variables
    private com.telvetor.chaoli.forum.viewmodel.HistoryFragmentVM mViewModel;

    private long mDirtyFlags = -1;

    public HomepageHistoryBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots: 0 for isRefreshing, 1 for showingItemList.
        super(bindingComponent, root, 2);

        // Two bound views: the refresh layout at index 0 and the recycler at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.rvHomepageItems = (android.support.v7.widget.RecyclerView) bindings[1];

        this.rvHomepageItems.setTag(null);

        this.srlActivities = (com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[0];

        this.srlActivities.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 0x8, the full-refresh bit, which every mask in executeBindings includes.
            mDirtyFlags = 8;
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
            case BR.viewModel :
                setViewModel((com.telvetor.chaoli.forum.viewmodel.HistoryFragmentVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.telvetor.chaoli.forum.viewmodel.HistoryFragmentVM ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the list mask 0xe and the refresh mask 0xd, so a new view model
            // rebinds both views.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.telvetor.chaoli.forum.viewmodel.HistoryFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are the ones passed to updateRegistration in executeBindings; returning true
        // lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsRefreshing((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeShowingItemList((android.databinding.ObservableList<com.telvetor.chaoli.forum.model.BusinessHomepageListItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsRefreshing(android.databinding.ObservableBoolean isRefreshing, int fieldId) {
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
    /**
     * Field id 0 sets 0x2, after which the next pass calls setItems again with the current list
     * and selector.
     */
    private boolean onChangeShowingItemList(android.databinding.ObservableList<com.telvetor.chaoli.forum.model.BusinessHomepageListItem> showingItemList, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under one lock, so changes made during the pass trigger a
        // later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvetor.chaoli.forum.viewmodel.HistoryFragmentVM viewModel = mViewModel;
        android.databinding.ObservableList<com.telvetor.chaoli.forum.model.BusinessHomepageListItem> viewModelShowingItemList = null;
        boolean viewModelIsRefreshingGet = false;
        // layoutSelector is read as a plain field and never registered, so a new selector is
        // picked up only when the list bit, the view model bit or a full refresh is set.
        com.telvetor.chaoli.forum.binding.HistoryLayoutSelector layoutSelector = null;
        android.databinding.ObservableBoolean viewModelIsRefreshing = null;

        if ((dirtyFlags & 0xf) != 0) {


            // Example: after setViewModel the flags hold 0x4. Both 0x4 & 0xe and 0x4 & 0xd are
            // non-zero, so the list, the selector and the refreshing state are all read.
            if ((dirtyFlags & 0xe) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutSelector
                        layoutSelector = viewModel.layoutSelector;
                        // read viewModel.showingItemList
                        viewModelShowingItemList = viewModel.showingItemList;
                    }
                    // Registering null when viewModel is null removes the listener from the
                    // previously bound list.
                    updateRegistration(1, viewModelShowingItemList);
                }
            // Example: isRefreshing.set(true) gives 0x1. Since 0x1 & 0xd is non-zero, only the
            // refreshing state is read and pushed. Since 0x1 & 0xe is 0, setItems is skipped.
            if ((dirtyFlags & 0xd) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing;
                    }
                    updateRegistration(0, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.get()
                        viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model the list, selector and view model arguments are all null.
            com.telvetor.chaoli.forum.binding.RecyclerViewBA.setItems(this.rvHomepageItems, viewModelShowingItemList, layoutSelector, viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes false when viewModel or its isRefreshing is null.
            com.telvetor.chaoli.forum.binding.SwipyRefreshBA.setRefreshing(this.srlActivities, viewModelIsRefreshingGet);
        }
    }
    public static HomepageHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomepageHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HomepageHistoryBinding>inflate(inflater, com.telvetor.chaoli.forum.R.layout.homepage_history, root, attachToRoot, bindingComponent);
    }
    public static HomepageHistoryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomepageHistoryBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvetor.chaoli.forum.R.layout.homepage_history, null, false), bindingComponent);
    }
    public static HomepageHistoryBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomepageHistoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the homepage_history root view carries this tag; any other view throws.
        if (!"layout/homepage_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomepageHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshing
        flag 1 (0x2L): viewModel.showingItemList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
