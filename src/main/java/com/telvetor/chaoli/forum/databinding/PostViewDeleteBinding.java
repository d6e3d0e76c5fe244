/*
 * Binds one Post to a row that shows its floor number and a line combining username and signature.
 * setItem stores the post, observes it in slot 0 and sets a dirty bit. Property-change callbacks
 * from the post set one bit per property. executeBindings later snapshots and clears the bits and
 * rewrites only the text views whose inputs changed. Instances come from the static inflate and
 * bind methods, and bind rejects a view that lacks this layout's tag.
 */
package com.telvetor.chaoli.forum.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvetor.chaoli.forum.BR;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.model.Post;

public class PostViewDeleteBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no nested binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots in the bindings array, so firstLineInPost is found by its id and
     * placed at slot 3, while the other views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstLineInPost, 3);
    }

    public final LinearLayout firstLineInPost;

    public final TextView floor;

    private Post mItem;

    /**
     * Dirty bits: 0x1 item replaced or whole item changed, 0x2 floor, 0x4 signature, 0x8 username,
     * 0x10 full refresh; 0x20 and 0x40 are only ever set on the local copy inside executeBindings.
     * Starts at -1 (all bits set) until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public final TextView usernameAndSignature;

    public PostViewDeleteBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the current Post.
        super(bindingComponent, root, 1);
        // Four slots: 0 root, 1 floor, 2 username/signature, 3 firstLineInPost.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        firstLineInPost = (LinearLayout) bindings[3];
        floor = (TextView) bindings[1];
        // Clearing the tag removes the binding marker once the view has been located.
        this.floor.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        usernameAndSignature = (TextView) bindings[2];
        this.usernameAndSignature.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until setItem is called the item is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which every mask in executeBindings includes, so both text views get
            // rewritten.
            mDirtyFlags = 16;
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
                setItem((com.telvetor.chaoli.forum.model.Post) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(com.telvetor.chaoli.forum.model.Post Item) {
        // Moves observation from the previous post to the new one; with null, slot 0 is left
        // empty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public com.telvetor.chaoli.forum.model.Post getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((com.telvetor.chaoli.forum.model.Post) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the whole object changed, so it sets the same bit as replacing the item; an
     * unknown property id returns false and schedules no rebind.
     */
    private boolean onChangeItem(com.telvetor.chaoli.forum.model.Post Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.floor: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.signature: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.username: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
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
            // Taking and clearing the bits under the lock means changes that arrive while binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String usernameAndSignatureText = null;
        com.telvetor.chaoli.forum.model.Post item = mItem;
        java.lang.String itemSignature = null;
        java.lang.String itemUsername = null;
        int itemFloor = 0;
        java.lang.String stringItemFloor = null;
        boolean itemSignatureNull = false;
        java.lang.String usernameCommaSignature = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 covers item, floor or full refresh; a username-only change (0x8) skips this
            // block and leaves the floor text alone.
            if ((dirtyFlags & 0x13L) != 0) {

                // With no item, itemFloor stays 0, so the floor view shows "0".
                if (item != null) {
                    // read item.floor
                    itemFloor = item.getFloor();
                }
                // read String.valueOf(item.floor)
                stringItemFloor = String.valueOf(itemFloor);
            }
            // 0x1d covers item, signature, username or full refresh, since the combined text
            // depends on both strings.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (item != null) {
                    // read item.signature
                    itemSignature = item.getSignature();
                }


                if ((dirtyFlags & 0x1dL) != 0) {
                    if (itemSignature == null) {
                        // read itemSignature == null
                        itemSignatureNull = true;
                    } else {
                        // read itemSignature == null ? true : false
                        itemSignatureNull = false;
                    }
                    // Records the branch of the null test in the local bits: 0x40 for no
                    // signature, 0x20 for a signature, so later blocks know which text to build.
                    if (itemSignatureNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // Both branches need the username, so it is read whenever the null test ran.
        if ((dirtyFlags & 0x60L) != 0) {

            if (item != null) {
                // read item.username
                itemUsername = item.getUsername();
            }
        }

        // Example: a username change sets 0x8; 0x8 & 0x1d is nonzero, so the signature is read; if
        // it is null, 0x40 is set, this block is skipped and the text becomes the bare username.
        if ((dirtyFlags & 0x20L) != 0) {

            // read @string/comma, item.username, item.signature
            usernameCommaSignature = usernameAndSignature.getResources().getString(R.string.comma, itemUsername, itemSignature);
        }

        if ((dirtyFlags & 0x1dL) != 0) {

            // read itemSignature == null ? item.username : usernameCommaSignature
            usernameAndSignatureText = itemSignatureNull ? itemUsername : usernameCommaSignature;
        }

        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.floor, stringItemFloor);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameAndSignature, usernameAndSignatureText);
        }
    }

    public static PostViewDeleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PostViewDeleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PostViewDeleteBinding>inflate(inflater, R.layout.post_view_delete, root, attachToRoot, bindingComponent);
    }

    public static PostViewDeleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating with a null parent gives the view no parent layout params; the result still passes
     * through bind for the tag check.
     */
    public static PostViewDeleteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.post_view_delete, null, false), bindingComponent);
    }

    public static PostViewDeleteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PostViewDeleteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from post_view_delete carries this tag, so binding another layout
        // fails here.
        if (!"layout/post_view_delete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PostViewDeleteBinding(bindingComponent, view);
    }
}
