/*
 * Fills the parent's sixteen view fields for fragment_home. The static table assigns each view ID
 * a slot from 1 to 16, and mapBindings walks the inflated tree into a 17-slot array. The private
 * constructor casts the slots in the order the parent constructor expects and keeps slot 0 as the
 * root LinearLayout. The layout binds no variables and observes no fields, so rebinding only
 * changes a dirty-flag word. invalidateAll sets that word and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.soltenia.android.furniture.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put fixes the slot a view lands in, and the constructor's casts index by these
        // numbers, so changing a number here means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_bar_layout, 2);
        sViewsWithIds.put(R.id.home_banner, 3);
        sViewsWithIds.put(R.id.home_notice_ib, 4);
        sViewsWithIds.put(R.id.home_notice_tv, 5);
        sViewsWithIds.put(R.id.home_system_notice, 6);
        sViewsWithIds.put(R.id.home_location_tv, 7);
        sViewsWithIds.put(R.id.home_tab_layout, 8);
        sViewsWithIds.put(R.id.home_tab_transport_tv, 9);
        sViewsWithIds.put(R.id.home_tab_install_tv, 10);
        sViewsWithIds.put(R.id.home_tab_three_tv, 11);
        sViewsWithIds.put(R.id.home_tab_four_tv, 12);
        sViewsWithIds.put(R.id.home_tab_line, 13);
        sViewsWithIds.put(R.id.home_pager, 14);
        sViewsWithIds.put(R.id.home_no_order_layout, 15);
        sViewsWithIds.put(R.id.home_settle_in_btn, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the sixteen table entries; the count must reach past the
        // highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, the second
        // parameter, homeLocationTv, takes slot 7, which the table assigns to home_location_tv.
        super(bindingComponent, root, 0
            , (cn.com.soltenia.android.furniture.view.widget.BannerView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageButton) bindings[4]
            , (cn.com.soltenia.android.furniture.view.widget.ScrollTextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Always false: nothing is observed, which matches the local field count of 0 passed to
        // the parent.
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
