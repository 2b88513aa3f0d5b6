/*
 * Builds the activity_settle binding by walking the inflated view tree once with mapBindings,
 * which collects views into a 49-entry array. It then passes 48 entries to the parent's fields and
 * keeps the root privately. Slots 1 to 48 are found by view id through sViewsWithIds. Slot 0, the
 * root ConstraintLayout, is found by its layout tag. No variables or observed fields are handled.
 * The constructor invalidates, requestRebind schedules executeBindings, and executeBindings clears
 * the dirty flag without touching any view.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

public class ActivitySettleBindingImpl extends ActivitySettleBinding {

    /**
     * Null, so mapBindings resolves no included layouts; every mapped view belongs to
     * activity_settle itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table that mapBindings consults; slot 0 is left out because the root is found
        // by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_layout, 1);
        sViewsWithIds.put(R.id.settle_btn_layout, 2);
        sViewsWithIds.put(R.id.settle_back_btn, 3);
        sViewsWithIds.put(R.id.settle_next_btn, 4);
        sViewsWithIds.put(R.id.settle_progress, 5);
        sViewsWithIds.put(R.id.settle_type_tv, 6);
        sViewsWithIds.put(R.id.settle_process_1_tv, 7);
        sViewsWithIds.put(R.id.settle_range_tv, 8);
        sViewsWithIds.put(R.id.settle_process_2_tv, 9);
        sViewsWithIds.put(R.id.settle_auth_tv, 10);
        sViewsWithIds.put(R.id.settle_process_3_tv, 11);
        sViewsWithIds.put(R.id.settle_service_tv, 12);
        sViewsWithIds.put(R.id.settle_service_type_tv, 13);
        sViewsWithIds.put(R.id.settle_service_type_recycler, 14);
        sViewsWithIds.put(R.id.settle_service_type_layout, 15);
        sViewsWithIds.put(R.id.settle_transport_layout, 16);
        sViewsWithIds.put(R.id.settle_transport_tv, 17);
        sViewsWithIds.put(R.id.settle_install_layout, 18);
        sViewsWithIds.put(R.id.settle_install_tv, 19);
        sViewsWithIds.put(R.id.settle_repair_layout, 20);
        sViewsWithIds.put(R.id.settle_repair_tv, 21);
        sViewsWithIds.put(R.id.settle_service_range_layout, 22);
        sViewsWithIds.put(R.id.settle_city_tv, 23);
        sViewsWithIds.put(R.id.settle_city_settled_count_tv, 24);
        sViewsWithIds.put(R.id.settle_service_code_label, 25);
        sViewsWithIds.put(R.id.settle_service_code_city_tv, 26);
        sViewsWithIds.put(R.id.settle_service_keynote_label, 27);
        sViewsWithIds.put(R.id.settle_service_keynote_city_tv, 28);
        sViewsWithIds.put(R.id.settle_identify_layout, 29);
        sViewsWithIds.put(R.id.settle_identify_positive_label, 30);
        sViewsWithIds.put(R.id.settle_identify_positive_layout, 31);
        sViewsWithIds.put(R.id.settle_identify_positive_iv, 32);
        sViewsWithIds.put(R.id.settle_identify_positive_tv, 33);
        sViewsWithIds.put(R.id.settle_identify_back_label, 34);
        sViewsWithIds.put(R.id.settle_identify_back_layout, 35);
        sViewsWithIds.put(R.id.settle_identify_back_iv, 36);
        sViewsWithIds.put(R.id.settle_drivers_license_tv, 37);
        sViewsWithIds.put(R.id.settle_drivers_license_layout, 38);
        sViewsWithIds.put(R.id.settle_drivers_license_iv, 39);
        sViewsWithIds.put(R.id.settle_drivers_license_reference, 40);
        sViewsWithIds.put(R.id.settle_driving_license_tv, 41);
        sViewsWithIds.put(R.id.settle_driving_license_layout, 42);
        sViewsWithIds.put(R.id.settle_driving_license_iv, 43);
        sViewsWithIds.put(R.id.settle_driving_license_reference, 44);
        sViewsWithIds.put(R.id.settle_transport_car_layout, 45);
        sViewsWithIds.put(R.id.settle_transport_car_model_et, 46);
        sViewsWithIds.put(R.id.settle_transport_car_load_et, 47);
        sViewsWithIds.put(R.id.settle_transport_car_size_et, 48);
    }
    /**
     * Root view from slot 0, kept private because no public field exposes it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the highest slot, 48, plus one, so every entry of sViewsWithIds has room in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivitySettleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order. For example,
        // settle_auth_tv is slot 10 but is passed first, and the car edit texts go as slots 47, 46
        // and 48 for Load, Model and Size. A wrong index between different types fails its cast at
        // run time, while a wrong index between two TextViews silently swaps fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.ScrollView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.EditText) bindings[47]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[48]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag string that let mapBindings recognise the root, which leaves the view tag
        // free.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the same view returns
        // this instance.
        setRootTag(root);
        // Marks the new binding dirty and schedules a rebind; hasPendingBindings stays true until
        // that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value of mDirtyFlags with one bit; only zero
                // versus nonzero is ever tested.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now; executePendingBindings runs it at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so the
            // check sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notice never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does. No view is written here, so the views keep
            // the values set by the layout and by activity code.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
