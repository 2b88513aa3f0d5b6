/*
 * Exposes the ten id-bearing views of the activity_my_order layout, three LinearLayouts, six
 * TextViews and a plain View, as public final fields. Static inflate overloads create the layout
 * through ViewDataBinding.inflateInternal with R.layout.activity_my_order, and bind overloads wrap
 * a tree already inflated from it through the base bind. Overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(). A subclass sets every field once, through the protected
 * constructor.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

public abstract class ActivityMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAllType;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llOrderState;

  /**
   * Typed as plain View, so a cast is needed to use container methods.
   */
  @NonNull
  public final View titleBarLayout;

  /**
   * The four number fields sort as Four, One, Three, Two, so their order here says nothing about
   * their place in the layout.
   */
  @NonNull
  public final TextView tvNumberFour;

  @NonNull
  public final TextView tvNumberOne;

  @NonNull
  public final TextView tvNumberThree;

  @NonNull
  public final TextView tvNumberTwo;

  /**
   * A text view; its text is set by callers, not by this binding.
   */
  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Parameters follow the alphabetical field order, so a subclass must pass tvNumberFour before
   * tvNumberOne; swapping two TextView arguments compiles but fills the wrong fields.
   */
  protected ActivityMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAllType, LinearLayout layoutTop, LinearLayout llOrderState,
      View titleBarLayout, TextView tvNumberFour, TextView tvNumberOne, TextView tvNumberThree,
      TextView tvNumberTwo, TextView tvOrderState, TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAllType = layoutAllType;
    this.layoutTop = layoutTop;
    this.llOrderState = llOrderState;
    this.titleBarLayout = titleBarLayout;
    this.tvNumberFour = tvNumberFour;
    this.tvNumberOne = tvNumberOne;
    this.tvNumberThree = tvNumberThree;
    this.tvNumberTwo = tvNumberTwo;
    this.tvOrderState = tvOrderState;
    this.tvOrderType = tvOrderType;
  }

  /**
   * A non-null root with attachToRoot false supplies layout params without adding the view.
   */
  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyOrderBinding>inflateInternal(inflater, R.layout.activity_my_order, root, attachToRoot, component);
  }

  /**
   * Uses a null root and no attachment through the two-argument overload.
   */
  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyOrderBinding>inflateInternal(inflater, R.layout.activity_my_order, null, false, component);
  }

  /**
   * The cast in the two-argument overload assumes the view was inflated from activity_my_order.
   */
  public static ActivityMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyOrderBinding)bind(component, view, R.layout.activity_my_order);
  }
}
