/*
 * Holds the views of the activity_integral layout, among them a RecyclerView, as public final
 * fields, and offers static factories that inflate that layout or bind an existing tree built from
 * it. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_integral, and each bind overload reaches the base bind with that id. Overloads
 * that take no component use DataBindingUtil.getDefaultComponent(). A subclass fills the fields
 * once, through the protected constructor.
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

public abstract class ActivityIntegralBinding extends ViewDataBinding {
  @NonNull
  public final TextView integralMonthTv;

  /**
   * The list view; this binding only exposes it, so adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView integralRecycler;

  @NonNull
  public final TextView integralTotalTv;

  /**
   * Declared as a plain View; cast it to use container-specific methods.
   */
  @NonNull
  public final View titleBarLayout;

  /**
   * Arguments arrive in field order, which is alphabetical, so a subclass must match this order
   * exactly; the only subclass shown passes 0 local fields.
   */
  protected ActivityIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView integralMonthTv, RecyclerView integralRecycler, TextView integralTotalTv,
      View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.integralMonthTv = integralMonthTv;
    this.integralRecycler = integralRecycler;
    this.integralTotalTv = integralTotalTv;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * With a non-null root and attachToRoot false, the root supplies layout params but the view is
   * not added to it.
   */
  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegralBinding>inflateInternal(inflater, R.layout.activity_integral, root, attachToRoot, component);
  }

  /**
   * Passes a null root and attachToRoot false through the two-argument overload, so the view has
   * no parent and no container layout params.
   */
  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegralBinding>inflateInternal(inflater, R.layout.activity_integral, null, false, component);
  }

  /**
   * The cast in the two-argument overload assumes the view was inflated from activity_integral.
   */
  public static ActivityIntegralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIntegralBinding)bind(component, view, R.layout.activity_integral);
  }
}
