/*
 * Concrete binding for the popup complete layout. A static table assigns each of fourteen view ids
 * a slot, and the public constructor lets ViewDataBinding fill a fifteen-slot array from the view
 * tree. The private constructor casts the slots into the parent's fields and keeps the root
 * separately. The layout has no variables or expressions, so the dirty flag set by invalidateAll
 * is simply cleared by executeBindings.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

public class PopupCompleteLayoutBindingImpl extends PopupCompleteLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root view, so the ids use slots 1 through 14 and mapBindings is given a
        // size of 15. Adding a view needs a new slot here and a larger size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popup_anim_layout, 1);
        sViewsWithIds.put(R.id.popup_complete_title_tv, 2);
        sViewsWithIds.put(R.id.popup_complete_cancel_ib, 3);
        sViewsWithIds.put(R.id.popup_complete_content_et, 4);
        sViewsWithIds.put(R.id.popup_complete_count_tv, 5);
        sViewsWithIds.put(R.id.popup_complete_img_recycler, 6);
        sViewsWithIds.put(R.id.popup_complete_img_layout, 7);
        sViewsWithIds.put(R.id.popup_complete_img_1, 8);
        sViewsWithIds.put(R.id.popup_complete_img_2, 9);
        sViewsWithIds.put(R.id.popup_complete_img_3, 10);
        sViewsWithIds.put(R.id.popup_complete_location_layout, 11);
        sViewsWithIds.put(R.id.popup_complete_location_tv, 12);
        sViewsWithIds.put(R.id.popup_complete_btn, 13);
        sViewsWithIds.put(R.id.popup_complete_sign_tv, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public PopupCompleteLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the views under root and stores each one whose id is in sViewsWithIds
        // at its slot. sIncludes is null because no other layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PopupCompleteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not slot order. For example,
        // popupCompleteBtn is the second view argument but reads bindings[13], and
        // popupCompleteTitleTv comes last but reads bindings[2].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root view, which is kept here rather than passed to the parent.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding there for later
        // DataBindingUtil.getBinding lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first bind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because the layout has nothing else to track. The field
                // holds all bits set until this runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind was requested but executeBindings has not yet cleared
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered, so no field change needs a rebind.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
