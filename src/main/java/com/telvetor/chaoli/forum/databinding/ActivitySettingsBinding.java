/*
 * Keeps a settings layout and a SettingsVM in two-way sync. Six view-model observables feed the
 * views: four booleans drive check boxes and two strings drive edit texts. User edits flow back
 * through one inverse listener per view, and two buttons call the view model through numbered
 * click callbacks. Changes are tracked as bits in mDirtyFlags: bits 0–5 are the six observables,
 * 0x40 is the view model itself and 0x80 is a full rebind. onFieldChange, setViewModel and
 * invalidateAll only set bits; executeBindings later takes a snapshot of the bits, clears them and
 * refreshes just the views those bits cover.
 */
package com.telvetor.chaoli.forum.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telvetor.chaoli.forum.BR;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.meta.AvatarView;
import com.telvetor.chaoli.forum.viewmodel.SettingsVM;

/**
 * Implements OnClickListener.Listener so the two click callbacks built in the constructor can
 * route each click back here, tagged with their source id.
 */
public class ActivitySettingsBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Null because the layout has no included layouts to pass to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; only the avatar is listed, at slot 9.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnChangeAvatar;
    public final Button btnSave;
    public final CheckBox chkHideOnline;
    public final CheckBox chkPrivateAdd;
    public final CheckBox chkStarOnReply;
    public final CheckBox chkStarPrivate;
    public final EditText edtTxtSignature;
    public final EditText edtTxtUserStatus;
    public final AvatarView ivAvatar;
    /**
     * Slot 0 of the bindings array; it is not exposed publicly.
     */
    private final LinearLayout rootLayout;
    /**
     * Built with source id 1, so clicks go to clickChangeAvatar through _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener btnChangeAvatarCallback;
    /**
     * Built with source id 2, so clicks reach save through _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener btnSaveCallback;
    /**
     * Copies the check box state back into viewModel.hideOnline. If the view model or its field is
     * null, the user's change is dropped and never stored.
     */
    private InverseBindingListener hideOnlineListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = chkHideOnline.isChecked();
            SettingsVM viewModel = mViewModel;
            boolean viewModelIsNotNull = viewModel != null;
            if(viewModelIsNotNull) {
                ObservableBoolean hideOnline = viewModel.hideOnline;
                boolean hideOnlineIsNotNull = hideOnline != null;
                if(hideOnlineIsNotNull) {
                    hideOnline.set(checked);
                }
            }
        }
    };
    /**
     * Holds the pending-change bits and is read and written only under synchronized(this). The -1
     * start value is replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * May be null; each listener, the click handler and executeBindings check it before use.
     */
    private SettingsVM mViewModel;
    /**
     * Same pattern as hideOnlineListener, writing into viewModel.privateAdd.
     */
    private InverseBindingListener privateAddListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = chkPrivateAdd.isChecked();
            SettingsVM viewModel = mViewModel;
            boolean viewModelIsNotNull = viewModel != null;
            if(viewModelIsNotNull) {
                ObservableBoolean privateAdd = viewModel.privateAdd;
                boolean privateAddIsNotNull = privateAdd != null;
                if(privateAddIsNotNull) {
                    privateAdd.set(checked);
                }
            }
        }
    };
    /**
     * Same pattern, writing into viewModel.starOnReply.
     */
    private InverseBindingListener starOnReplyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = chkStarOnReply.isChecked();
            SettingsVM viewModel = mViewModel;
            boolean viewModelIsNotNull = viewModel != null;
            if(viewModelIsNotNull) {
                ObservableBoolean starOnReply = viewModel.starOnReply;
                boolean starOnReplyIsNotNull = starOnReply != null;
                if(starOnReplyIsNotNull) {
                    starOnReply.set(checked);
                }
            }
        }
    };
    /**
     * Same pattern, writing into viewModel.starPrivate.
     */
    private InverseBindingListener starPrivateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = chkStarPrivate.isChecked();
            SettingsVM viewModel = mViewModel;
            boolean viewModelIsNotNull = viewModel != null;
            if(viewModelIsNotNull) {
                ObservableBoolean starPrivate = viewModel.starPrivate;
                boolean starPrivateIsNotNull = starPrivate != null;
                if(starPrivateIsNotNull) {
                    starPrivate.set(checked);
                }
            }
        }
    };
    /**
     * Text counterpart of the check box listeners: it copies the signature box's text into
     * viewModel.signature.
     */
    private InverseBindingListener signatureListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the EditText's CharSequence into the String type that the
            // ObservableField holds.
            String text = TextViewBindingAdapter.getTextString(edtTxtSignature);
            SettingsVM viewModel = mViewModel;
            boolean viewModelIsNotNull = viewModel != null;
            if(viewModelIsNotNull) {
                ObservableField<String> signature = viewModel.signature;
                boolean signatureIsNotNull = signature != null;
                if(signatureIsNotNull) {
                    signature.set(text);
                }
            }
        }
    };
    /**
     * Same pattern, writing the user status box's text into viewModel.userStatus.
     */
    private InverseBindingListener userStatusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtTxtUserStatus);
            SettingsVM viewModel = mViewModel;
            boolean viewModelIsNotNull = viewModel != null;
            if(viewModelIsNotNull) {
                ObservableField<String> userStatus = viewModel.userStatus;
                boolean userStatusIsNotNull = userStatus != null;
                if(userStatusIsNotNull) {
                    userStatus.set(text);
                }
            }
        }
    };
    /**
     * The 6 passed to super is the number of observable slots, matching local field ids 0–5 in
     * onFieldChange. mapBindings fills a 10-element array whose indexes are the slot numbers used
     * below.
     */
    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        // Views are found by their binding tags, plus by id for the one entry in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnChangeAvatar = (Button) bindings[1];
        // Each view found by a binding tag has that tag cleared once captured. The avatar is
        // skipped because it was found by id.
        this.btnChangeAvatar.setTag(null);
        this.btnSave = (Button) bindings[8];
        this.btnSave.setTag(null);
        this.chkHideOnline = (CheckBox) bindings[5];
        this.chkHideOnline.setTag(null);
        this.chkPrivateAdd = (CheckBox) bindings[2];
        this.chkPrivateAdd.setTag(null);
        this.chkStarOnReply = (CheckBox) bindings[3];
        this.chkStarOnReply.setTag(null);
        this.chkStarPrivate = (CheckBox) bindings[4];
        this.chkStarPrivate.setTag(null);
        this.edtTxtSignature = (EditText) bindings[6];
        this.edtTxtSignature.setTag(null);
        this.edtTxtUserStatus = (EditText) bindings[7];
        this.edtTxtUserStatus.setTag(null);
        this.ivAvatar = (AvatarView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the root view so this binding can be found from it later.
        this.setRootTag(root);
        // These source ids must match the cases in _internalCallbackOnClick.
        this.btnSaveCallback = new OnClickListener(this, 2);
        this.btnChangeAvatarCallback = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches every listener and reads
        // every field.
        this.invalidateAll();
    }

    /**
     * Uses the app's default binding component.
     */
    public static ActivitySettingsBinding bind(View view) {
        return ActivitySettingsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so a view from another layout
        // can't be bound with the wrong slot mapping.
        if(!"layout/activity_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivitySettingsBinding(bindingComponent, view);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return ActivitySettingsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching, then checks the root tag through bind.
        return ActivitySettingsBinding.bind(inflater.inflate(R.layout.activity_settings, null, false), bindingComponent);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ActivitySettingsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into the given parent, which may attach the new view to it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }

    @Override  // android.databinding.generated.callback.OnClickListener$Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SettingsVM viewModel;
        boolean viewModelIsNotNull;
        switch(sourceId) {
            case 1: {
                viewModel = mViewModel;
                viewModelIsNotNull = viewModel != null;
                if(viewModelIsNotNull) {
                    viewModel.clickChangeAvatar();
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;
                viewModelIsNotNull = viewModel != null;
                if(viewModelIsNotNull) {
                    viewModel.save();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override  // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onChangeSignature(((ObservableField<String>) object), fieldId);
            }
            case 1: {
                return this.onChangeStarOnReply(((ObservableBoolean) object), fieldId);
            }
            case 2: {
                return this.onChangePrivateAdd(((ObservableBoolean) object), fieldId);
            }
            case 3: {
                return this.onChangeStarPrivate(((ObservableBoolean) object), fieldId);
            }
            case 4: {
                return this.onChangeUserStatus(((ObservableField<String>) object), fieldId);
            }
            case 5: {
                return this.onChangeHideOnline(((ObservableBoolean) object), fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only fieldId 0 marks the check box dirty, using bit 0x20, which matches local slot 5. Any
     * other id returns false and causes no rebind.
     */
    private boolean onChangeHideOnline(ObservableBoolean hideOnline, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 32;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Sets bit 0x04, matching local slot 2.
     */
    private boolean onChangePrivateAdd(ObservableBoolean privateAdd, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 4;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Sets bit 0x01, matching local slot 0.
     */
    private boolean onChangeSignature(ObservableField<String> signature, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Sets bit 0x02, matching local slot 1.
     */
    private boolean onChangeStarOnReply(ObservableBoolean starOnReply, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 2;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Sets bit 0x08, matching local slot 3.
     */
    private boolean onChangeStarPrivate(ObservableBoolean starPrivate, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 8;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Sets bit 0x10, matching local slot 4.
     */
    private boolean onChangeUserStatus(ObservableField<String> userStatus, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 16;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    @Override  // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingsVM viewModel = this.mViewModel;
        String vmSignatureGet = null;
        boolean vmStarOnReplyGet = false;
        boolean vmPrivateAddGet = false;
        boolean vmStarPrivateGet = false;
        String vmUserStatusGet = null;
        boolean vmHideOnlineGet = false;
        // True when any of the eight bits is set; values read below keep their null or false
        // defaults otherwise.
        if((0xFFL & dirtyFlags) != 0) {
            // The mask 0xC1 is the signature bit plus the view-model bit 0x40 and the full-rebind
            // bit 0x80. For example, setViewModel sets 0x40, so 0x40 & 0xC1 is non-zero and this
            // field and the other five are all re-read.
            if((dirtyFlags & 0xC1) != 0L) {
                ObservableField<String> signature = viewModel == null ? null : viewModel.signature;
                // Moves slot 0's listener onto the current observable, or drops it when the
                // observable is null, so a replaced view model's fields stop triggering rebinds.
                this.updateRegistration(0, signature);
                // A null observable leaves vmSignatureGet null, so the edit text is set with null.
                if(signature != null) {
                    vmSignatureGet = signature.get();
                }
            }
            if((dirtyFlags & 0xC2) != 0L) {
                ObservableBoolean starOnReply = viewModel == null ? null : viewModel.starOnReply;
                this.updateRegistration(1, starOnReply);
                if(starOnReply != null) {
                    vmStarOnReplyGet = starOnReply.get();
                }
            }
            if((dirtyFlags & 0xC4) != 0L) {
                ObservableBoolean privateAdd = viewModel == null ? null : viewModel.privateAdd;
                this.updateRegistration(2, privateAdd);
                if(privateAdd != null) {
                    vmPrivateAddGet = privateAdd.get();
                }
            }
            if((dirtyFlags & 0xC8) != 0L) {
                ObservableBoolean starPrivate = viewModel == null ? null : viewModel.starPrivate;
                this.updateRegistration(3, starPrivate);
                if(starPrivate != null) {
                    vmStarPrivateGet = starPrivate.get();
                }
            }
            // The mask 0xD0 is the userStatus bit 0x10 plus 0x40 and 0x80.
            if((dirtyFlags & 0xD0) != 0L) {
                ObservableField<String> userStatus = viewModel == null ? null : viewModel.userStatus;
                this.updateRegistration(4, userStatus);
                if(userStatus != null) {
                    vmUserStatusGet = userStatus.get();
                }
            }
            // The mask 0xE0 is the hideOnline bit 0x20 plus 0x40 and 0x80.
            if((dirtyFlags & 0xE0) != 0L) {
                ObservableBoolean hideOnline = viewModel == null ? null : viewModel.hideOnline;
                this.updateRegistration(5, hideOnline);
                if(hideOnline != null) {
                    vmHideOnlineGet = hideOnline.get();
                }
            }
        }
        // Only invalidateAll sets bit 0x80, so listeners are attached on a full rebind and not on
        // each value change.
        if((dirtyFlags & 128) != 0) {
            this.btnChangeAvatar.setOnClickListener(this.btnChangeAvatarCallback);
            this.btnSave.setOnClickListener(this.btnSaveCallback);
            // No plain checked-change listener is passed; only the inverse listener is attached,
            // which keeps the view model updated from the check box.
            CompoundButtonBindingAdapter.setListeners(this.chkHideOnline, ((CompoundButton.OnCheckedChangeListener)null), this.hideOnlineListener);
            CompoundButtonBindingAdapter.setListeners(this.chkPrivateAdd, ((CompoundButton.OnCheckedChangeListener)null), this.privateAddListener);
            CompoundButtonBindingAdapter.setListeners(this.chkStarOnReply, ((CompoundButton.OnCheckedChangeListener)null), this.starOnReplyListener);
            CompoundButtonBindingAdapter.setListeners(this.chkStarPrivate, ((CompoundButton.OnCheckedChangeListener)null), this.starPrivateListener);
            // All three text-change callbacks are null, so the watcher only drives the inverse
            // listener for the signature.
            TextViewBindingAdapter.setTextWatcher(this.edtTxtSignature, ((TextViewBindingAdapter.BeforeTextChanged)null), ((TextViewBindingAdapter.OnTextChanged)null), ((TextViewBindingAdapter.AfterTextChanged)null), this.signatureListener);
            TextViewBindingAdapter.setTextWatcher(this.edtTxtUserStatus, ((TextViewBindingAdapter.BeforeTextChanged)null), ((TextViewBindingAdapter.OnTextChanged)null), ((TextViewBindingAdapter.AfterTextChanged)null), this.userStatusListener);
        }
        // Each setter below uses the same mask as the matching read above, so a view is written
        // only when its value was re-read this pass.
        if((dirtyFlags & 0xE0) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chkHideOnline, vmHideOnlineGet);
        }
        if((dirtyFlags & 0xC4) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chkPrivateAdd, vmPrivateAddGet);
        }
        if((dirtyFlags & 0xC2) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chkStarOnReply, vmStarOnReplyGet);
        }
        if((dirtyFlags & 0xC8) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chkStarPrivate, vmStarPrivateGet);
        }
        // Uses the same 0xC1 mask as the read, so vmSignatureGet is never the unread default when
        // this runs.
        if((dirtyFlags & 0xC1) != 0) {
            TextViewBindingAdapter.setText(this.edtTxtSignature, vmSignatureGet);
        }
        if((dirtyFlags & 0xD0) != 0) {
            TextViewBindingAdapter.setText(this.edtTxtUserStatus, vmUserStatusGet);
        }
    }

    @Override  // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override  // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x80;
        }
        this.requestRebind();
    }

    @Override  // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch(variableId) {
            case BR.viewModel: {
                this.setViewModel(((SettingsVM) variable));
                break;
            }
            default: {
                handled = false;
                break;
            }
        }
        return handled;
    }

    /**
     * The new view model is stored before bit 0x40 is set, so the rebind that follows reads its
     * fields and re-registers every slot against them.
     */
    public void setViewModel(SettingsVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x40;
        }
        // Notifies observers of this binding's own viewModel property, then schedules
        // executeBindings.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public SettingsVM getViewModel() {
        return this.mViewModel;
    }

    static  {
        // The avatar has no binding tag, so it is located by its id and placed in slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 9);
    }
}
