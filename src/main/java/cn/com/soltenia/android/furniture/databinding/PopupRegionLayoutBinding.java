/*
 * Provides typed handles to the six views of the popup_region_layout resource, including a
 * RecyclerView, and static factories to obtain them. Inflate and bind overloads lacking a
 * component pass DataBindingUtil's default one to deprecated overloads. Those overloads supply the
 * popup_region_layout id to the base class, which creates or finds the views and the binding.
 * Because the class is abstract, a concrete subclass performs the view lookup and calls the
 * protected constructor with the views in declared order.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.com.soltenia.android.furniture.R;

public abstract class PopupRegionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout popupRegionAnimLayout;

  @NonNull
  public final TextView popupRegionAreaTv;

  @NonNull
  public final TextView popupRegionCancel;

  @NonNull
  public final TextView popupRegionProvinceTv;

  @NonNull
  public final RecyclerView popupRegionRecycler;

  @NonNull
  public final TextView popupRegionSure;

  /**
   * Fields are final and assigned only here; a subclass that swaps two TextView arguments would
   * still compile but attach each field to the wrong view.
   */
  protected PopupRegionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout popupRegionAnimLayout, TextView popupRegionAreaTv, TextView popupRegionCancel,
      TextView popupRegionProvinceTv, RecyclerView popupRegionRecycler, TextView popupRegionSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupRegionAnimLayout = popupRegionAnimLayout;
    this.popupRegionAreaTv = popupRegionAreaTv;
    this.popupRegionCancel = popupRegionCancel;
    this.popupRegionProvinceTv = popupRegionProvinceTv;
    this.popupRegionRecycler = popupRegionRecycler;
    this.popupRegionSure = popupRegionSure;
  }

  @NonNull
  public static PopupRegionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, leaving root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRegionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupRegionLayoutBinding>inflateInternal(inflater, R.layout.popup_region_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupRegionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRegionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root carries no layout params from a
    // container.
    return ViewDataBinding.<PopupRegionLayoutBinding>inflateInternal(inflater, R.layout.popup_region_layout, null, false, component);
  }

  public static PopupRegionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupRegionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup produced a binding for popup_region_layout.
    return (PopupRegionLayoutBinding)bind(component, view, R.layout.popup_region_layout);
  }
}
