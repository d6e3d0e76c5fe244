/*
 * Keeps one question row in step with a BusinessQuestion: the question text flows into content and
 * back into item.question on edit, and the answer is two-way between answerEt and the observable
 * item.answer. setItem, onFieldChange and invalidateAll only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and redraws only the
 * views whose bits are set. The inverse listeners carry edits from the views back into the item,
 * and a write to item.answer returns through onChangeItemAnswer as bit 0x1.
 */
package com.telvetor.chaoli.forum.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvetor.chaoli.forum.BR;

public class QuestionItemEtBinding extends ViewDataBinding {
    /**
     * With no included layouts and no views found by id alone, mapBindings finds the three views
     * by their binding tags only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.EditText answerEt;
    public final com.telvetor.chaoli.forum.meta.OnlineImgTextView content;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.telvetor.chaoli.forum.model.BusinessQuestion mItem;
    // listeners
    private android.databinding.InverseBindingListener answerEtTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.answer.get()
            //         is item.answer.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(answerEt);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.telvetor.chaoli.forum.model.BusinessQuestion item = mItem;
            // item.answer != null
            boolean itemAnswerJavaLangObjectNull = false;
            // item.answer
            android.databinding.ObservableField<java.lang.String> itemAnswer = null;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemAnswer = item.answer;

                itemAnswerJavaLangObjectNull = (itemAnswer) != (null);
                if (itemAnswerJavaLangObjectNull) {

                    // This set notifies item.answer's listeners, which reach onChangeItemAnswer
                    // and schedule a rebind that writes the same text back to answerEt.
                    itemAnswer.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes edits of content into item.question. That is a plain field, so this write registers
     * no change and schedules no rebind; content is reset from item.question only when bit 0x2 or
     * 0x4 is set.
     */
    private android.databinding.InverseBindingListener contentTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.question
            //         is item.question = text of content
            java.lang.String itemQuestion = android.databinding.adapters.TextViewBindingAdapter.getTextString(content);
            // item
            com.telvetor.chaoli.forum.model.BusinessQuestion item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.question = itemQuestion;
            }
        }
    };

    public QuestionItemEtBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds item.answer and is filled by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 1);
        // Collects the 3 tagged views of the layout by binding index: 0 the root, 1 content, 2
        // answerEt.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.answerEt = (android.widget.EditText) bindings[2];
        this.answerEt.setTag(null);
        this.content = (com.telvetor.chaoli.forum.meta.OnlineImgTextView) bindings[1];
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings fills both views and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 is the full-refresh bit, included in each mask
            // executeBindings tests (0x7, 0x6, 0x4), and it replaces the all-ones start value of
            // mDirtyFlags.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet consumed a change.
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
            // Any other variable id does not belong to this layout; false tells the caller it was
            // not taken.
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(com.telvetor.chaoli.forum.model.BusinessQuestion Item) {
        this.mItem = Item;
        synchronized (this) {
            // Sets only bit 0x2, so the next pass rereads item.answer and item.question but does
            // not reinstall the text watchers.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its item property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public com.telvetor.chaoli.forum.model.BusinessQuestion getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the item.answer slot registered by updateRegistration(0, ...); no
        // other slot exists here.
        switch (localFieldId) {
            case 0:
                return onChangeItemAnswer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemAnswer(android.databinding.ObservableField<java.lang.String> itemAnswer, int fieldId) {
        // Only fieldId 0 marks the answer dirty. Returning true makes the base class schedule a
        // rebind, while false for any other id leaves the views as they are.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.answer
        android.databinding.ObservableField<java.lang.String> itemAnswer = null;
        // item
        com.telvetor.chaoli.forum.model.BusinessQuestion item = mItem;
        // item.question
        java.lang.String itemQuestion = null;
        // item.answer.get()
        java.lang.String itemAnswerGet = null;

        // 0x7 covers every bit, so any pending change rereads item.answer and re-registers it.
        // Example: setItem leaves 0x2, which passes here and at 0x6, so both texts are set. It
        // fails 0x4, so the watchers are left alone.
        if ((dirtyFlags & 0x7L) != 0) {

            // read (item != null) ? item.answer : null
            itemJavaLangObjectNull = (item) != (null);
            // read item != null
            if (itemJavaLangObjectNull) {

                itemAnswer = item.answer;
            }

            // Points slot 0 at the current item's answer field, or at none when item is null, so
            // changes to a replaced item's answer no longer reach this binding.
            updateRegistration(0, itemAnswer);

            // The question is read only when the item itself changed or on a full refresh; a
            // change of answer alone (0x1) leaves content untouched.
            if ((dirtyFlags & 0x6L) != 0 && itemJavaLangObjectNull) {

                // read (item != null) ? item.question : null
                itemQuestion = item.question;
            }

            // read item.answer.get()
            if (itemAnswer != null) {
                itemAnswerGet = itemAnswer.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips the call when the text is unchanged, which ends the round trip
            // started by answerEtTextListener; with a null item or answer it is passed null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.answerEt, itemAnswerGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Watchers are installed only on a full refresh (0x4), that is after construction or
            // invalidateAll, not on each data change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.answerEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, answerEtTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, contentTextListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // itemQuestion is null here only when item is null, since it is read under this same
            // 0x6 mask.
            this.content.setText(itemQuestion);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the layout in {@code question_item_et.xml}.
     */
    public static com.telvetor.chaoli.forum.databinding.QuestionItemEtBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout in {@code question_item_et.xml}.
     */
    public static com.telvetor.chaoli.forum.databinding.QuestionItemEtBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<QuestionItemEtBinding>inflate(inflater, com.telvetor.chaoli.forum.R.layout.question_item_et, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout in {@code question_item_et.xml}.
     */
    public static com.telvetor.chaoli.forum.databinding.QuestionItemEtBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout in {@code question_item_et.xml}.
     */
    public static com.telvetor.chaoli.forum.databinding.QuestionItemEtBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(com.telvetor.chaoli.forum.R.layout.question_item_et, null, false), bindingComponent);
    }

    /**
     * Binds the given root view into an instance of this class.
     */
    public static com.telvetor.chaoli.forum.databinding.QuestionItemEtBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given root view into an instance of this class.
     */
    public static com.telvetor.chaoli.forum.databinding.QuestionItemEtBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; a view from any other layout fails here, with its
        // actual tag in the message.
        if ("layout/question_item_et_0".equals(view.getTag())) {
            return new com.telvetor.chaoli.forum.databinding.QuestionItemEtBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): item.answer
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
