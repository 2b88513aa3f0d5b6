/*
 * Ties the registration layout to its fields: the static table gives fourteen view ids slots 1 to
 * 14, mapBindings fills a fifteen-slot array with the root in slot 0, and the private constructor
 * passes the fourteen views in the superclass's order. No variables or expressions are bound, so
 * the only state is a dirty flag that invalidateAll sets and executeBindings clears, both under
 * the instance lock.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.soltenia.android.furniture.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_layout, 1);
        sViewsWithIds.put(R.id.register_phone_et, 2);
        sViewsWithIds.put(R.id.register_name_et, 3);
        sViewsWithIds.put(R.id.register_code_et, 4);
        sViewsWithIds.put(R.id.register_code_tv, 5);
        sViewsWithIds.put(R.id.register_pwd_et, 6);
        sViewsWithIds.put(R.id.register_pwd_again_et, 7);
        sViewsWithIds.put(R.id.register_references_et, 8);
        sViewsWithIds.put(R.id.register_emergency_et, 9);
        sViewsWithIds.put(R.id.register_rule_check_iv, 10);
        sViewsWithIds.put(R.id.register_agreement_tv, 11);
        sViewsWithIds.put(R.id.register_law_tv, 12);
        sViewsWithIds.put(R.id.register_btn, 13);
        // Slots follow the order the ids are listed here, which differs from the superclass's
        // parameter order.
        sViewsWithIds.put(R.id.register_login_tv, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is routed to its parameter by id: bindings[11], the register_agreement_tv
        // view, goes first, bindings[13] for register_btn second, bindings[4] for register_code_et
        // third, and slot 1, the title bar, last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag after its slot has been read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes one bit over the all-ones starting value; any non-zero value means dirty.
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
        // This layout has no variables: the value is ignored and true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are watched, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
