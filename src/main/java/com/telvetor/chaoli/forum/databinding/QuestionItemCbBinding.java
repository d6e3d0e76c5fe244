/*
 * Binds a BusinessQuestion to a question text and four checkboxes, in both directions. Forward,
 * executeBindings copies the question, the first four options and the first four checked flags
 * into the views. It observes the isChecked and options lists in slots 0 and 1, so edits to those
 * lists trigger rebinds. Backward, each checkbox's inverse listener writes the box's new state
 * into isChecked at the matching index. setItem only sets a dirty bit and does not observe the
 * item itself, so reassigning item.question shows only after the item is set again or all bindings
 * are invalidated.
 */
package com.telvetor.chaoli.forum.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvetor.chaoli.forum.BR;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.model.BusinessQuestion;

public class QuestionItemCbBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null: there are no includes, and every view is found through binding tags
        // rather than ids.
        sViewsWithIds = null;
    }

    public final com.telvetor.chaoli.forum.meta.OnlineImgCheckBox choice1;

    public final com.telvetor.chaoli.forum.meta.OnlineImgCheckBox choice2;

    public final com.telvetor.chaoli.forum.meta.OnlineImgCheckBox choice3;

    public final com.telvetor.chaoli.forum.meta.OnlineImgCheckBox choice4;

    public final com.telvetor.chaoli.forum.meta.OnlineImgTextView content;

    private BusinessQuestion mItem;

    /**
     * Runs when choice1 is toggled and copies its state into isChecked at index 0; with no item
     * set, the toggle is not written anywhere. Writing the list fires the slot 0 observer, which
     * sets bit 0x1 and schedules a rebind that pushes the stored flags back to all four boxes.
     */
    private InverseBindingListener choice1androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Item.isChecked.get(0)
            //         is choice1.isChecked()
            java.lang.Boolean isChoice1Checked = choice1.isChecked();
            com.telvetor.chaoli.forum.model.BusinessQuestion item = mItem;

            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                setTo(item.isChecked, 0, isChoice1Checked);
            }
        }
    };

    /**
     * Same as choice1's listener, for choice2 and index 1.
     */
    private InverseBindingListener choice2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Item.isChecked.get(1)
            //         is choice2.isChecked()
            java.lang.Boolean isChoice2Checked = choice2.isChecked();
            com.telvetor.chaoli.forum.model.BusinessQuestion item = mItem;

            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                setTo(item.isChecked, 1, isChoice2Checked);
            }
        }
    };

    /**
     * Same as choice1's listener, for choice3 and index 2.
     */
    private InverseBindingListener choice3androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Item.isChecked.get(2)
            //         is choice3.isChecked()
            java.lang.Boolean isChoice3Checked = choice3.isChecked();
            com.telvetor.chaoli.forum.model.BusinessQuestion item = mItem;

            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                setTo(item.isChecked, 2, isChoice3Checked);
            }
        }
    };

    /**
     * Same as choice1's listener, for choice4 and index 3.
     */
    private InverseBindingListener choice4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Item.isChecked.get(3)
            //         is choice4.isChecked()
            java.lang.Boolean isChoice4Checked = choice4.isChecked();
            com.telvetor.chaoli.forum.model.BusinessQuestion item = mItem;

            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                setTo(item.isChecked, 3, isChoice4Checked);
            }
        }
    };
    /**
     * Dirty bits: 0x1 isChecked list changed, 0x2 options list changed, 0x4 item replaced, 0x8
     * full refresh. Only 0x8 also attaches the inverse listeners.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public QuestionItemCbBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for item.isChecked and 1 for item.options.
        super(bindingComponent, root, 2);
        // Six slots: 0 root, 1 content, 2 to 5 choice1 to choice4.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        choice1 = (com.telvetor.chaoli.forum.meta.OnlineImgCheckBox) bindings[2];
        this.choice1.setTag(null);
        choice2 = (com.telvetor.chaoli.forum.meta.OnlineImgCheckBox) bindings[3];
        this.choice2.setTag(null);
        choice3 = (com.telvetor.chaoli.forum.meta.OnlineImgCheckBox) bindings[4];
        this.choice3.setTag(null);
        choice4 = (com.telvetor.chaoli.forum.meta.OnlineImgCheckBox) bindings[5];
        this.choice4.setTag(null);
        content = (com.telvetor.chaoli.forum.meta.OnlineImgTextView) bindings[1];
        this.content.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 0x8, which every mask in executeBindings includes, so every view is rebound and
            // the listeners are attached again.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.item:
                setItem((com.telvetor.chaoli.forum.model.BusinessQuestion) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(com.telvetor.chaoli.forum.model.BusinessQuestion Item) {
        // The item is not registered for observation; only its two lists are, and that happens
        // during executeBindings.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public com.telvetor.chaoli.forum.model.BusinessQuestion getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemIsChecked((android.databinding.ObservableList<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeItemOptions((android.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 marks the checked flags dirty; any other id returns false and schedules no
     * rebind.
     */
    private boolean onChangeItemIsChecked(android.databinding.ObservableList<java.lang.Boolean> itemIsChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 marks the option labels dirty; any other id returns false.
     */
    private boolean onChangeItemOptions(android.databinding.ObservableList<java.lang.String> itemOptions, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemIsChecked0 = null;
        java.lang.Boolean itemIsChecked2 = null;
        java.lang.Boolean itemIsChecked1 = null;
        java.lang.Boolean itemIsChecked3 = null;
        com.telvetor.chaoli.forum.model.BusinessQuestion item = mItem;
        java.lang.String itemOptions2 = null;
        java.lang.String itemOptions3 = null;
        java.lang.String itemOptions0 = null;
        java.lang.String itemQuestion = null;
        android.databinding.ObservableList<java.lang.String> itemOptions = null;
        java.lang.String itemOptions1 = null;
        android.databinding.ObservableList<java.lang.Boolean> itemIsChecked = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers an isChecked change, a replaced item or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.isChecked
                    itemIsChecked = item.isChecked;
                }
                // Registering on each pass moves the observer to the current item's list, or
                // clears slot 0 when there is no item or no list.
                updateRegistration(0, itemIsChecked);


                // getFromList reads by index and yields null for an index the list does not have,
                // so a list shorter than four leaves later entries null.
                if (itemIsChecked != null) {
                    // read isChecked.get(3)
                    itemIsChecked3 = getFromList(itemIsChecked, 3);
                    // read isChecked.get(2)
                    itemIsChecked2 = getFromList(itemIsChecked, 2);
                    // read isChecked.get(1)
                    itemIsChecked1 = getFromList(itemIsChecked, 1);
                    // read isChecked.get(0)
                    itemIsChecked0 = getFromList(itemIsChecked, 0);
                }
            }

            // 0xe covers an options change, a replaced item or a full refresh; a checked-state
            // change alone (0x1) skips it.
            if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    // read item.options
                    itemOptions = item.options;
                }
                // Same as slot 0, for the options list in slot 1.
                updateRegistration(1, itemOptions);


                if (itemOptions != null) {
                    // read options.get(0)
                    itemOptions0 = getFromList(itemOptions, 0);
                    // read options.get(1)
                    itemOptions1 = getFromList(itemOptions, 1);
                    // read options.get(2)
                    itemOptions2 = getFromList(itemOptions, 2);
                    // read options.get(3)
                    itemOptions3 = getFromList(itemOptions, 3);
                }
            }
            // 0xc covers only a replaced item or a full refresh, because question is read as a
            // plain field with no observer.
            if ((dirtyFlags & 0xcL) != 0) {


                if (item != null) {
                    // read item.question
                    itemQuestion = item.question;
                }
            }
        }
        // Example: options.set(2, "x") sets only 0x2; 0x2 & 0xe is nonzero, so all four labels are
        // reset, while 0x2 & 0xd and 0x2 & 0xc are zero, so the checked states and the question
        // stay as they are.
        if ((dirtyFlags & 0xeL) != 0) {

            choice1.setText(itemOptions0);
            choice2.setText(itemOptions1);
            choice3.setText(itemOptions2);
            choice4.setText(itemOptions3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.choice1, itemIsChecked0);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.choice2, itemIsChecked1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.choice3, itemIsChecked2);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.choice4, itemIsChecked3);
        }
        // Only the full-refresh bit attaches the listeners, and the constructor's invalidateAll
        // makes sure this happens on the first bind. The null argument leaves no plain
        // OnCheckedChangeListener, only the inverse listener.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.choice1, (null), choice1androidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.choice2, (null), choice2androidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.choice3, (null), choice3androidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.choice4, (null), choice4androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            content.setText(itemQuestion);
        }
    }

    public static QuestionItemCbBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionItemCbBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<QuestionItemCbBinding>inflate(inflater, R.layout.question_item_cb, root, attachToRoot, bindingComponent);
    }

    public static QuestionItemCbBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating with a null parent gives the view no parent layout params; the result still goes
     * through bind for the tag check.
     */
    public static QuestionItemCbBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.question_item_cb, null, false), bindingComponent);
    }

    public static QuestionItemCbBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionItemCbBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from question_item_cb carries this tag, so binding another layout
        // fails here.
        if (!"layout/question_item_cb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionItemCbBinding(bindingComponent, view);
    }
}
