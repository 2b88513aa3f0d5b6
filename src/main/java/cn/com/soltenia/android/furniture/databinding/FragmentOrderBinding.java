/*
 * Gives typed access to the fragment_order layout through twelve final view fields: a
 * LinearLayout, six TextViews, a HorizontalScrollView, a ViewPager, a Button and two plain Views.
 * The concrete subclass fills the fields once at construction from a single walk of the tree. The
 * static factories inflate the layout or wrap an existing tree. The overloads without a component
 * add DataBindingUtil's default component and delegate to the deprecated ones, which pass the
 * fixed layout id to ViewDataBinding.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.soltenia.android.furniture.R;

public abstract class FragmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout orderErrorLayout;

  @NonNull
  public final TextView orderErrorTv;

  @NonNull
  public final HorizontalScrollView orderHeaderScroll;

  @NonNull
  public final TextView orderHistoryTv;

  /**
   * This is the androidx.viewpager ViewPager, and the subclass cast requires this class or a
   * subclass of it in the layout.
   */
  @NonNull
  public final ViewPager orderPager;

  @NonNull
  public final Button orderRefreshBtn;

  @NonNull
  public final TextView orderTabFour;

  @NonNull
  public final TextView orderTabInstall;

  /**
   * Held as a plain View, as is statusBarView, so type-specific methods need a cast.
   */
  @NonNull
  public final View orderTabLine;

  @NonNull
  public final TextView orderTabRepair;

  @NonNull
  public final TextView orderTabTransport;

  @NonNull
  public final View statusBarView;

  /**
   * Parameters follow the alphabetical order of the fields, which the subclass matches when it
   * casts array slots.
   */
  protected FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout orderErrorLayout, TextView orderErrorTv, HorizontalScrollView orderHeaderScroll,
      TextView orderHistoryTv, ViewPager orderPager, Button orderRefreshBtn, TextView orderTabFour,
      TextView orderTabInstall, View orderTabLine, TextView orderTabRepair,
      TextView orderTabTransport, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderErrorLayout = orderErrorLayout;
    this.orderErrorTv = orderErrorTv;
    this.orderHeaderScroll = orderHeaderScroll;
    this.orderHistoryTv = orderHistoryTv;
    this.orderPager = orderPager;
    this.orderRefreshBtn = orderRefreshBtn;
    this.orderTabFour = orderTabFour;
    this.orderTabInstall = orderTabInstall;
    this.orderTabLine = orderTabLine;
    this.orderTabRepair = orderTabRepair;
    this.orderTabTransport = orderTabTransport;
    this.statusBarView = statusBarView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged, so with attachToRoot true the result is
    // already a child of root.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have no container to apply to until the view
    // is added to one.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, null, false, component);
  }

  public static FragmentOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for view, and the result is narrowed to this type.
    return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order);
  }
}
