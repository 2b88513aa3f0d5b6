/*
 * Binds the activity_service_range layout by walking the inflated view tree once with mapBindings,
 * which puts each view it finds into a 14-entry array, then passes the entries to the parent's
 * fields. Twelve views are found by resource id through sViewsWithIds. The root ScrollView in slot
 * 0 and a LinearLayoutCompat in slot 1 are found by the tags they carry after inflation. No
 * variables or observed fields are handled, so the rebind cycle of invalidateAll, requestRebind
 * and executeBindings only sets and clears a dirty flag and never writes to a view.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

public class ActivityServiceRangeBindingImpl extends ActivityServiceRangeBinding {

    /**
     * Null, so mapBindings resolves no included layouts and treats every child as part of this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 0 and 1 are absent because
        // those views are found by tag, not by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_layout, 2);
        sViewsWithIds.put(R.id.settle_city_tv, 3);
        sViewsWithIds.put(R.id.settle_city_settled_count_tv, 4);
        sViewsWithIds.put(R.id.settle_service_code_label, 5);
        sViewsWithIds.put(R.id.settle_service_code_city_tv, 6);
        sViewsWithIds.put(R.id.settle_service_keynote_label, 7);
        sViewsWithIds.put(R.id.settle_service_keynote_city_tv, 8);
        sViewsWithIds.put(R.id.settle_transport_car_layout, 9);
        sViewsWithIds.put(R.id.settle_transport_car_model_et, 10);
        sViewsWithIds.put(R.id.settle_transport_car_load_et, 11);
        sViewsWithIds.put(R.id.settle_transport_car_size_et, 12);
        sViewsWithIds.put(R.id.service_range_btn, 13);
    }
    /**
     * Root view from slot 0, kept private because no public field exposes it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public ActivityServiceRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot used, 13, plus one, so every index in the id map fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityServiceRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order, not in slot order. For
        // example, settle_transport_car_load_et is slot 11 and settle_transport_car_model_et is
        // slot 10, yet bindings[11] comes first because Load sorts before Model.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag string that let mapBindings recognise this view, which leaves the view
        // tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the same view finds it.
        setRootTag(root);
        // Marks the new binding dirty and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value of mDirtyFlags with a single bit; only zero
                // versus nonzero is ever tested.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind instead of running it now; executePendingBindings runs it at once.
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
        // Nothing is observed, so a change notice never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. No view is written here, so the views keep
            // what the layout and activity code set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
