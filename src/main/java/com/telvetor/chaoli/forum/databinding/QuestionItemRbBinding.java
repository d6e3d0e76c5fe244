/*
 * Shows one multiple-choice question from a BusinessQuestion: the question text in content, four
 * option strings on choice1 to choice4, and each button's checked state kept two-way with the
 * matching index of item.isChecked. Two observable lists are watched, isChecked in slot 0 and
 * options in slot 1, and each change sets its own bit in mDirtyFlags; bit 0x4 marks a new item and
 * 0x8 a full refresh. executeBindings takes and clears the bits under the lock and redraws only
 * the views whose masks match. The four checked listeners write button state back into the list by
 * index, and that write returns as bit 0x1.
 */
package com.telvetor.chaoli.forum.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvetor.chaoli.forum.BR;
import com.telvetor.chaoli.forum.R;

public class QuestionItemRbBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * choices has no binding expression, so mapBindings finds it by id; 6 is its slot in the
     * bindings array after the six tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.choices, 6);
    }
    // views
    public final com.telvetor.chaoli.forum.meta.OnlineImgRadioButton choice1;
    public final com.telvetor.chaoli.forum.meta.OnlineImgRadioButton choice2;
    public final com.telvetor.chaoli.forum.meta.OnlineImgRadioButton choice3;
    public final com.telvetor.chaoli.forum.meta.OnlineImgRadioButton choice4;
    public final android.widget.RadioGroup choices;
    public final com.telvetor.chaoli.forum.meta.OnlineImgTextView content;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.telvetor.chaoli.forum.model.BusinessQuestion mItem;
    // listeners
    private android.databinding.InverseBindingListener choice1CheckedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.isChecked.get(0)
            //         is item.isChecked.set(0, (Boolean) callbackArg_0)
            boolean callbackArg_0 = choice1.isChecked();
            // item.isChecked
            android.databinding.ObservableList<java.lang.Boolean> itemIsChecked = null;
            // item
            com.telvetor.chaoli.forum.model.BusinessQuestion item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemIsChecked = item.isChecked;

                // The resulting list change comes back through onChangeItemIsChecked as flag 0x1.
                // That rebinds all four buttons from the list.
                setTo(itemIsChecked, 0, java.lang.Boolean.valueOf(callbackArg_0));
            }
        }
    };
    /**
     * Same as choice1CheckedListener but for choice2 and index 1. The base-class setTo writes only
     * when the list is present and the index lies within it.
     */
    private android.databinding.InverseBindingListener choice2CheckedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.isChecked.get(1)
            //         is item.isChecked.set(1, (Boolean) callbackArg_0)
            boolean callbackArg_0 = choice2.isChecked();
            // item.isChecked
            android.databinding.ObservableList<java.lang.Boolean> itemIsChecked = null;
            // item
            com.telvetor.chaoli.forum.model.BusinessQuestion item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemIsChecked = item.isChecked;

                setTo(itemIsChecked, 1, java.lang.Boolean.valueOf(callbackArg_0));
            }
        }
    };
    /**
     * Same again for choice3 and index 2; the listeners differ only in button and index.
     */
    private android.databinding.InverseBindingListener choice3CheckedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.isChecked.get(2)
            //         is item.isChecked.set(2, (Boolean) callbackArg_0)
            boolean callbackArg_0 = choice3.isChecked();
            // item.isChecked
            android.databinding.ObservableList<java.lang.Boolean> itemIsChecked = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.telvetor.chaoli.forum.model.BusinessQuestion item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemIsChecked = item.isChecked;

                setTo(itemIsChecked, 2, java.lang.Boolean.valueOf(callbackArg_0));
            }
        }
    };
    /**
     * Index 3 for choice4, the last slot; a list with fewer than four entries gets no write from
     * here.
     */
    private android.databinding.InverseBindingListener choice4CheckedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.isChecked.get(3)
            //         is item.isChecked.set(3, (Boolean) callbackArg_0)
            boolean callbackArg_0 = choice4.isChecked();
            // item.isChecked
            android.databinding.ObservableList<java.lang.Boolean> itemIsChecked = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.telvetor.chaoli.forum.model.BusinessQuestion item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemIsChecked = item.isChecked;

                setTo(itemIsChecked, 3, java.lang.Boolean.valueOf(callbackArg_0));
            }
        }
    };

    public QuestionItemRbBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for item.isChecked and 1 for item.options.
        super(bindingComponent, root, 2);
        // Seven views: 0 the root, 1 content, 2 to 5 the four buttons by binding tag, and 6 the
        // RadioGroup by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.choice1 = (com.telvetor.chaoli.forum.meta.OnlineImgRadioButton) bindings[2];
        this.choice1.setTag(null);
        this.choice2 = (com.telvetor.chaoli.forum.meta.OnlineImgRadioButton) bindings[3];
        this.choice2.setTag(null);
        this.choice3 = (com.telvetor.chaoli.forum.meta.OnlineImgRadioButton) bindings[4];
        this.choice3.setTag(null);
        this.choice4 = (com.telvetor.chaoli.forum.meta.OnlineImgRadioButton) bindings[5];
        this.choice4.setTag(null);
        this.choices = (android.widget.RadioGroup) bindings[6];
        this.content = (com.telvetor.chaoli.forum.meta.OnlineImgTextView) bindings[1];
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts as a full refresh so the first pass sets texts, checked states and the four
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask executeBindings tests (0xf, 0xd, 0xe, 0xc, 0x8), so this
            // redraws everything and reinstalls the listeners.
            mDirtyFlags = 0x8L;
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
        // 19 is the id of the "item" variable
        if (BR.item == variableId) {
            setItem((com.telvetor.chaoli.forum.model.BusinessQuestion) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(com.telvetor.chaoli.forum.model.BusinessQuestion Item) {
        this.mItem = Item;
        synchronized (this) {
            // Sets only the item bit 0x4: texts, checked states and the question are reread, but
            // the listeners stay as installed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        // Several changes made before the pass runs merge into one pass through their ORed bits.
        super.requestRebind();
    }

    public com.telvetor.chaoli.forum.model.BusinessQuestion getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings: 0 for isChecked, 1 for
        // options.
        switch (localFieldId) {
            case 0:
                return onChangeItemIsChecked((android.databinding.ObservableList<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeItemOptions((android.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemIsChecked(android.databinding.ObservableList<java.lang.Boolean> itemIsChecked, int fieldId) {
        switch (fieldId) {
            // List changes arrive as fieldId 0. Only the checked-state bit 0x1 is marked, so
            // button texts and the question are not redone.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemOptions(android.databinding.ObservableList<java.lang.String> optionsItem, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 redraws the four option texts and nothing else.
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
            // Swapped under the lock, so changes made while the views update set new bits and
            // cause another rebind.
            mDirtyFlags = 0;
        }
        // item.options.get(3)
        java.lang.String itemOptionsGetInt3 = null;
        // item.options.get(1)
        java.lang.String itemOptionsGetInt1 = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.options
        android.databinding.ObservableList<java.lang.String> itemOptions = null;
        // item
        com.telvetor.chaoli.forum.model.BusinessQuestion item = mItem;
        // item.isChecked
        android.databinding.ObservableList<java.lang.Boolean> itemIsChecked = null;
        // item.question
        java.lang.String itemQuestion = null;
        // item.isChecked.get(3)
        java.lang.Boolean itemIsChecked3 = null;
        // item.isChecked.get(2)
        java.lang.Boolean itemIsChecked2 = null;
        // item.options.get(0)
        java.lang.String itemOptionsGetInt0 = null;
        // item.isChecked.get(0)
        java.lang.Boolean itemIsChecked0 = null;
        // item.options.get(2)
        java.lang.String itemOptionsGetInt2 = null;
        // item.isChecked.get(1)
        java.lang.Boolean itemIsChecked1 = null;

        // 0xf is all four bits, so any pending change enters here.
        if ((dirtyFlags & 0xfL) != 0) {

            // read item != null
            itemJavaLangObjectNull = (item) != (null);

            // 0xd = isChecked (0x1) + item (0x4) + full (0x8). Example: tapping choice2 leaves
            // 0x1; this passes while 0xe and 0xc fail, so only the checked states are redone.
            if ((dirtyFlags & 0xdL) != 0) {

                // read (item != null) ? item.isChecked : null
                if (itemJavaLangObjectNull) {

                    itemIsChecked = item.isChecked;
                }
                // Points slot 0 at the current item's list, or clears it when item is null, so an
                // old item's list stops triggering rebinds.
                updateRegistration(0, itemIsChecked);

                // getFromList returns null for an index outside the list, so with fewer than four
                // entries the later values stay null.
                if (itemIsChecked != null) {
                    // read item.isChecked.get(3)
                    itemIsChecked3 = getFromList(itemIsChecked, 3);
                    // read item.isChecked.get(2)
                    itemIsChecked2 = getFromList(itemIsChecked, 2);
                    // read item.isChecked.get(1)
                    itemIsChecked1 = getFromList(itemIsChecked, 1);
                    // read item.isChecked.get(0)
                    itemIsChecked0 = getFromList(itemIsChecked, 0);
                }
            }
            // 0xe = options (0x2) + item + full; a change to isChecked alone skips reading the
            // options.
            if ((dirtyFlags & 0xeL) != 0) {

                // read (item != null) ? item.options : null
                if (itemJavaLangObjectNull) {

                    itemOptions = item.options;
                }
                // Points slot 1 at the options list in the same way.
                updateRegistration(1, itemOptions);

                if (itemOptions != null) {
                    // Option n goes to choice n+1; a missing entry becomes null text.
                    itemOptionsGetInt0 = getFromList(itemOptions, 0);
                    itemOptionsGetInt1 = getFromList(itemOptions, 1);
                    itemOptionsGetInt2 = getFromList(itemOptions, 2);
                    itemOptionsGetInt3 = getFromList(itemOptions, 3);
                }
            }
            // question is a plain field with no slot, so it is reread only when the item changes
            // or on a full refresh.
            if ((dirtyFlags & 0xcL) != 0 && itemJavaLangObjectNull) {

                // read (item != null) ? item.question : null
                itemQuestion = item.question;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Index 0 of isChecked drives choice1, on through index 3 for choice4. The adapter
            // calls setChecked only when the state differs, which ends the round trip started by a
            // checked listener.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.choice1, itemIsChecked0);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.choice2, itemIsChecked1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.choice3, itemIsChecked2);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.choice4, itemIsChecked3);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Option texts follow the same index-to-button order.
            this.choice1.setText(itemOptionsGetInt0);
            this.choice2.setText(itemOptionsGetInt1);
            this.choice3.setText(itemOptionsGetInt2);
            this.choice4.setText(itemOptionsGetInt3);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only under 0x8, after construction or invalidateAll. The null argument
            // means no plain OnCheckedChangeListener is added beside the inverse one.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.choice1, (android.widget.CompoundButton.OnCheckedChangeListener) null, choice1CheckedListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.choice2, (android.widget.CompoundButton.OnCheckedChangeListener) null, choice2CheckedListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.choice3, (android.widget.CompoundButton.OnCheckedChangeListener) null, choice3CheckedListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.choice4, (android.widget.CompoundButton.OnCheckedChangeListener) null, choice4CheckedListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives null when item is null.
            this.content.setText(itemQuestion);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the layout in {@code question_item_rb.xml}.
     */
    public static com.telvetor.chaoli.forum.databinding.QuestionItemRbBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout in {@code question_item_rb.xml}.
     */
    public static com.telvetor.chaoli.forum.databinding.QuestionItemRbBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<QuestionItemRbBinding>inflate(inflater, com.telvetor.chaoli.forum.R.layout.question_item_rb, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout in {@code question_item_rb.xml}.
     */
    public static com.telvetor.chaoli.forum.databinding.QuestionItemRbBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout in {@code question_item_rb.xml}.
     */
    public static com.telvetor.chaoli.forum.databinding.QuestionItemRbBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(com.telvetor.chaoli.forum.R.layout.question_item_rb, null, false), bindingComponent);
    }

    /**
     * Binds the given root view into an instance of this class.
     */
    public static com.telvetor.chaoli.forum.databinding.QuestionItemRbBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given root view into an instance of this class.
     */
    public static com.telvetor.chaoli.forum.databinding.QuestionItemRbBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws with its actual
        // tag in the message.
        if ("layout/question_item_rb_0".equals(view.getTag())) {
            return new com.telvetor.chaoli.forum.databinding.QuestionItemRbBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): item.isChecked
        flag 1 (0x2L): item.options
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
