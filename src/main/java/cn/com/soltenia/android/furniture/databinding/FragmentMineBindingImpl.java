/*
 * Binds the fragment_mine view tree with one mapBindings walk into a 21-slot array. Slot 0 is the
 * root FrameLayout and slots 1 to 20 are the views in the static id map. The private constructor
 * casts each slot into the parent's typed fields. The layout has no variables or observed fields,
 * so the dirty flag only marks a pending pass. It is set at construction and by invalidateAll, and
 * executeBindings clears it without updating any view.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.soltenia.android.furniture.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot, so changing a number here requires changing the matching cast
        // below, or the wrong view reaches the field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine_refresh_layout, 1);
        sViewsWithIds.put(R.id.mine_avatar_iv, 2);
        sViewsWithIds.put(R.id.mine_name_tv, 3);
        sViewsWithIds.put(R.id.mine_phone_tv, 4);
        sViewsWithIds.put(R.id.mine_star_rule, 5);
        sViewsWithIds.put(R.id.mine_sign_in_ib, 6);
        sViewsWithIds.put(R.id.mine_balance_layout, 7);
        sViewsWithIds.put(R.id.mine_balance_tv, 8);
        sViewsWithIds.put(R.id.mine_integral_layout, 9);
        sViewsWithIds.put(R.id.mine_integral_tv, 10);
        sViewsWithIds.put(R.id.mine_order_layout, 11);
        sViewsWithIds.put(R.id.mine_order_tv, 12);
        sViewsWithIds.put(R.id.mine_my_order_layout, 13);
        sViewsWithIds.put(R.id.mine_info_tv, 14);
        sViewsWithIds.put(R.id.mine_service_tv, 15);
        sViewsWithIds.put(R.id.mine_bond_tv, 16);
        sViewsWithIds.put(R.id.mine_help_tv, 17);
        sViewsWithIds.put(R.id.mine_invite_tv, 18);
        sViewsWithIds.put(R.id.mine_us_tv, 19);
        sViewsWithIds.put(R.id.mine_setting_tv, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus the twenty ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so slots are taken out of sequence: the
        // avatar at slot 2 is passed first, and the refresh layout at slot 1 is passed fifteenth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain view tag, which the layout used as a marker for mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups from the view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it replaces the all-ones start value so that
                // a pass is pending.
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
        // Reports success for any id, even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
