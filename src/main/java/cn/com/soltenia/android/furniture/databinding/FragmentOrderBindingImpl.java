/*
 * Binds the fragment_order view tree with one mapBindings walk into a 13-slot array. Slot 0 is the
 * root LinearLayout and slots 1 to 12 are the views in the static id map. The private constructor
 * casts each slot into the parent's fields. The layout has no variables or observed fields, so the
 * dirty flag only marks a pending pass. It is set at construction and by invalidateAll, and
 * executeBindings clears it without updating any view.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.soltenia.android.furniture.R;

public class FragmentOrderBindingImpl extends FragmentOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must stay in step with the casts below, or a field receives the wrong
        // view or the cast throws ClassCastException.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.order_header_scroll, 2);
        sViewsWithIds.put(R.id.order_tab_transport, 3);
        sViewsWithIds.put(R.id.order_tab_install, 4);
        sViewsWithIds.put(R.id.order_tab_repair, 5);
        sViewsWithIds.put(R.id.order_tab_four, 6);
        sViewsWithIds.put(R.id.order_tab_line, 7);
        sViewsWithIds.put(R.id.order_history_tv, 8);
        sViewsWithIds.put(R.id.order_pager, 9);
        sViewsWithIds.put(R.id.order_error_layout, 10);
        sViewsWithIds.put(R.id.order_error_tv, 11);
        sViewsWithIds.put(R.id.order_refresh_btn, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in field order, so slot 10 (the error LinearLayout) is passed
        // first and slot 1 (the status-bar view) last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, and it replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // No observed fields exist, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
