/*
 * Holds typed references to the balance screen's views: four text views, a recycler and the title
 * bar view. The constructor assigns them once, and all fields are final. Instances come only from
 * the static inflate and bind methods, which resolve R.layout.activity_balance through
 * ViewDataBinding so the library picks the concrete subclass.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.soltenia.android.furniture.R;

public abstract class ActivityBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceMonthTv;

  @NonNull
  public final RecyclerView balanceRecycler;

  @NonNull
  public final TextView balanceTotalTv;

  @NonNull
  public final TextView balanceWithdrawalCountTv;

  @NonNull
  public final TextView balanceWithdrawalTv;

  @NonNull
  public final View titleBarLayout;

  /**
   * Parameters follow alphabetical field-name order, and the caller must pass views in this order.
   * Swapping two TextView arguments would still compile but wire the wrong views to the fields.
   */
  protected ActivityBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceMonthTv, RecyclerView balanceRecycler, TextView balanceTotalTv,
      TextView balanceWithdrawalCountTv, TextView balanceWithdrawalTv, View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceMonthTv = balanceMonthTv;
    this.balanceRecycler = balanceRecycler;
    this.balanceTotalTv = balanceTotalTv;
    this.balanceWithdrawalCountTv = balanceWithdrawalCountTv;
    this.balanceWithdrawalTv = balanceWithdrawalTv;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * Inflates into root when attachToRoot is true; otherwise root, if non-null, only provides
   * layout parameters.
   */
  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the tree is returned unattached.
   */
  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, null, false, component);
  }

  /**
   * Reuses an inflated activity_balance view tree rather than building one, using the default
   * component.
   */
  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBalanceBinding)bind(component, view, R.layout.activity_balance);
  }
}
