/*
 * Binds the navigation header layout to a MainActivityVM. The constructor maps four views, and
 * both setViewModel and the model's five observable fields set bits in mDirtyFlags.
 * executeBindings later copies and clears those bits and refreshes only the views whose mask
 * overlaps them. Bits 0x1 to 0x10 stand for myUserId, myAvatarSuffix, myUsername, hasLoggedIn and
 * mySignature, 0x20 for the model itself, and 0x40 for a full refresh. The observable fields are
 * watched through updateRegistration slots 0 to 4, and onFieldChange maps each slot back to its
 * bit.
 */
package com.telvetor.chaoli.forum.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvetor.chaoli.forum.BR;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.binding.AvatarViewBA;
import com.telvetor.chaoli.forum.meta.AvatarView;
import com.telvetor.chaoli.forum.viewmodel.MainActivityVM;

@SuppressWarnings("unchecked")
public class NavigationHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first pass that has a non-null model and reused after that; each later pass
     * only changes the model it forwards clicks to.
     */
    private OnClickListenerImpl mAvatarClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final AvatarView avatar;
    public final LinearLayout loginHWnd;
    public final TextView loginHWndUsername;
    public final TextView signatureTxt;

    private MainActivityVM mViewModel;

    /**
     * Overwritten with 0x40 by the invalidateAll call at the end of the constructor, so the first
     * executeBindings runs as a full refresh.
     */
    private long mDirtyFlags = -1L;
    public NavigationHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots; it matches ids 0 to 4 passed to
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 5);
        // Array positions 0 to 3 hold the root LinearLayout, the avatar, the username text and the
        // signature text; their tags are cleared once they are cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatar = (AvatarView)bindings[1];
        this.avatar.setTag(null);
        this.loginHWnd = (LinearLayout)bindings[0];
        this.loginHWnd.setTag(null);
        this.loginHWndUsername = (TextView)bindings[2];
        this.loginHWndUsername.setTag(null);
        this.signatureTxt = (TextView)bindings[3];
        this.signatureTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x40 alone is enough, because every mask tested in
            // executeBindings includes it, so each view is refreshed and the avatar scale is
            // applied again.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a change whose pass has not run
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
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable is not declared here.
        switch(variableId) {
            case BR.viewModel :
                setViewModel((MainActivityVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MainActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in the masks of every view step except the one-time avatar scale, so a
            // new model refreshes both texts, the avatar image and the click listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public MainActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true asks the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMyUserId((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeMyAvatarSuffix((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeMyUsername((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeHasLoggedIn((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMySignature((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyUserId(ObservableField<Integer> myUserId, int fieldId) {
        // Only fieldId 0, the id these observables report when their whole value changes, sets bit
        // 0x1; any other id returns false and triggers nothing. The four handlers below follow the
        // same rule with bits 0x2, 0x4, 0x8 and 0x10.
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
    private boolean onChangeMyAvatarSuffix(ObservableField<String> myAvatarSuffix, int fieldId) {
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
    private boolean onChangeMyUsername(ObservableField<String> myUsername, int fieldId) {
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
    private boolean onChangeHasLoggedIn(ObservableBoolean hasLoggedIn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMySignature(ObservableField<String> mySignature, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits, so the next pass handles it instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableField<Integer> myUserIdField = null;
        OnClickListenerImpl avatarClickListener = null;
        MainActivityVM viewModel = mViewModel;
        String myAvatarSuffixString = null;
        ObservableField<String> mySignatureField = null;
        String mySignatureString = null;
        String usernameText = null;
        String myUsernameString = null;
        boolean hasLoggedIn = false;
        ObservableField<String> myAvatarSuffixField = null;
        ObservableBoolean hasLoggedInField = null;
        ObservableField<String> myUsernameField = null;
        Integer myUserIdInteger = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x6f covers id, avatar suffix, username, login state, model and full refresh,
            // but not the signature, so a signature-only change (0x10) skips re-reading these four
            // fields. Example: a username change sets 0x4. It passes this mask and 0x6c, so the
            // username text and avatar image are redone, while the listener (0x60) and signature
            // (0x70) steps are skipped.
            if ((dirtyFlags & 0x6fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.myUserId
                    myUserIdField = viewModel.myUserId;
                    // read viewModel.myAvatarSuffix
                    myAvatarSuffixField = viewModel.myAvatarSuffix;
                    // read viewModel.myUsername
                    myUsernameField = viewModel.myUsername;
                    // read viewModel.hasLoggedIn
                    hasLoggedInField = viewModel.hasLoggedIn;
                }
                // Registering on every pass moves each slot to the current model's fields; with no
                // model the fields stay null and the slots are cleared.
                updateRegistration(0, myUserIdField);
                updateRegistration(1, myAvatarSuffixField);
                updateRegistration(2, myUsernameField);
                updateRegistration(3, hasLoggedInField);

                if (myUserIdField != null) {
                    // read viewModel.myUserId.get()
                    myUserIdInteger = myUserIdField.get();
                }
                if (myAvatarSuffixField != null) {
                    // read viewModel.myAvatarSuffix.get()
                    myAvatarSuffixString = myAvatarSuffixField.get();
                }
                if (myUsernameField != null) {
                    // read viewModel.myUsername.get()
                    myUsernameString = myUsernameField.get();
                }
                if (hasLoggedInField != null) {
                    // read viewModel.hasLoggedIn.get()
                    hasLoggedIn = hasLoggedInField.get();
                }

                // Only the username, login-state, model and full-refresh bits affect which text is
                // chosen. The choice is recorded in the local copy as 0x100 for logged in or 0x80
                // for logged out.
                if ((dirtyFlags & 0x6cL) != 0) {
                    if (hasLoggedIn) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            // Mask 0x70 is signature, model or full refresh, which makes this the only block a
            // signature-only change reaches.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mySignature
                    mySignatureField = viewModel.mySignature;
                }
                updateRegistration(4, mySignatureField);

                if (mySignatureField != null) {
                    // read viewModel.mySignature.get()
                    mySignatureString = mySignatureField.get();
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                // With no model avatarClickListener stays null, so the avatar's click listener is
                // removed further down.
                if (viewModel != null) {
                    // reuse the cached listener bound to viewModel::onClickAvatar
                    avatarClickListener = (mAvatarClickListener == null) ? (mAvatarClickListener = new OnClickListenerImpl()) : mAvatarClickListener;
                    avatarClickListener = avatarClickListener.setValue(viewModel);
                }
            }
        }
        // With no model hasLoggedIn stays false, so the click_login string is shown rather than a
        // null name.
        if ((dirtyFlags & 0x6cL) != 0) {
            // show the user name when logged in, otherwise the login prompt
            usernameText = hasLoggedIn ? myUsernameString : loginHWndUsername.getResources().getString(R.string.click_login);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Bit 0x40 alone, so the scale of 72 is applied only on the constructor's full refresh
            // or on an explicit invalidateAll.
            AvatarViewBA.scale(this.avatar, 72);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.avatar.setOnClickListener(avatarClickListener);
        }
        if ((dirtyFlags & 0x6fL) != 0) {
            // A missing user id is passed as 0, and the login state is boxed into a Boolean for
            // the adapter.
            AvatarViewBA.loadImage(this.avatar, myAvatarSuffixString, myUserIdInteger == null ? 0 : myUserIdInteger.intValue(), myUsernameString, Boolean.valueOf(hasLoggedIn));
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            TextViewBindingAdapter.setText(this.loginHWndUsername, usernameText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.signatureTxt, mySignatureString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MainActivityVM value;
        public OnClickListenerImpl setValue(MainActivityVM value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener rather than one
            // with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickAvatar(arg0);
        }
    }
    public static NavigationHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NavigationHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NavigationHeaderBinding>inflate(inflater, R.layout.navigation_header, root, attachToRoot, bindingComponent);
    }
    public static NavigationHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NavigationHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then handed to bind, which checks the root tag before the
        // views are mapped.
        return bind(inflater.inflate(R.layout.navigation_header, null, false), bindingComponent);
    }
    public static NavigationHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NavigationHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag that data binding assigns to the navigation_header layout.
        // Any other view, including one with no tag, makes bind throw instead of mapping the wrong
        // views.
        if (!"layout/navigation_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavigationHeaderBinding(bindingComponent, view);
    }
}
