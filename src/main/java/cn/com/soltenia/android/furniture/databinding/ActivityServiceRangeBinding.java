/*
 * Gives an activity typed access to the views of the activity_service_range layout: one button,
 * six text views, three edit texts, a linear layout and a title bar view. Each static inflate and
 * bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind for the one layout
 * id R.layout.activity_service_range. Those calls return the binding built for that layout, and
 * its views are read through the public final fields. The fields are set once in the constructor
 * and never change, so a caller can keep them for as long as it holds the binding.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

/**
 * Abstract with a protected constructor, so instances come only from the static factories below,
 * which return the concrete binding for this layout.
 */
public abstract class ActivityServiceRangeBinding extends ViewDataBinding {
  @NonNull
  public final Button serviceRangeBtn;

  @NonNull
  public final TextView settleCitySettledCountTv;

  @NonNull
  public final TextView settleCityTv;

  @NonNull
  public final TextView settleServiceCodeCityTv;

  @NonNull
  public final TextView settleServiceCodeLabel;

  @NonNull
  public final TextView settleServiceKeynoteCityTv;

  @NonNull
  public final TextView settleServiceKeynoteLabel;

  @NonNull
  public final LinearLayout settleTransportCarLayout;

  @NonNull
  public final EditText settleTransportCarLoadEt;

  @NonNull
  public final EditText settleTransportCarModelEt;

  @NonNull
  public final EditText settleTransportCarSizeEt;

  /**
   * Typed as plain View, so any view class with id title_bar_layout fits here; a caller that needs
   * a narrower type must cast.
   */
  @NonNull
  public final View titleBarLayout;

  /**
   * Views arrive in alphabetical field order. Several neighbouring parameters are TextView or
   * EditText, so passing two of them in swapped order still compiles but crosses the fields.
   */
  protected ActivityServiceRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button serviceRangeBtn, TextView settleCitySettledCountTv, TextView settleCityTv,
      TextView settleServiceCodeCityTv, TextView settleServiceCodeLabel,
      TextView settleServiceKeynoteCityTv, TextView settleServiceKeynoteLabel,
      LinearLayout settleTransportCarLayout, EditText settleTransportCarLoadEt,
      EditText settleTransportCarModelEt, EditText settleTransportCarSizeEt, View titleBarLayout) {
    // _localFieldCount sizes the parent's table of observed fields; a caller that passes 0
    // registers none.
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceRangeBtn = serviceRangeBtn;
    this.settleCitySettledCountTv = settleCitySettledCountTv;
    this.settleCityTv = settleCityTv;
    this.settleServiceCodeCityTv = settleServiceCodeCityTv;
    this.settleServiceCodeLabel = settleServiceCodeLabel;
    this.settleServiceKeynoteCityTv = settleServiceKeynoteCityTv;
    this.settleServiceKeynoteLabel = settleServiceKeynoteLabel;
    this.settleTransportCarLayout = settleTransportCarLayout;
    this.settleTransportCarLoadEt = settleTransportCarLoadEt;
    this.settleTransportCarModelEt = settleTransportCarModelEt;
    this.settleTransportCarSizeEt = settleTransportCarSizeEt;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ActivityServiceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null. With attachToRoot
    // false, root only supplies layout params and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one call; the result is the concrete subclass,
    // returned under this type.
    return ViewDataBinding.<ActivityServiceRangeBinding>inflateInternal(inflater, R.layout.activity_service_range, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, as the overload below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceRangeBinding>inflateInternal(inflater, R.layout.activity_service_range, null, false, component);
  }

  public static ActivityServiceRangeBinding bind(@NonNull View view) {
    // Wraps an already inflated view in a new binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of an inflated activity_service_range. A binding already
    // tagged on it is not looked up; a new one is built.
    return (ActivityServiceRangeBinding)bind(component, view, R.layout.activity_service_range);
  }
}
