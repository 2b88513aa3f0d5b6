/*
 * Holds typed references to the seven views of the popup alert layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. The short
 * overloads fill in DataBindingUtil's default component and delegate to the overloads that take an
 * explicit component. Those overloads pass the popup_alert_layout resource to ViewDataBinding. The
 * concrete binding for this layout finds the views and passes them to the protected constructor,
 * so each field is assigned once and stays fixed for the binding's lifetime.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract with a protected constructor, so code outside the package and its subclasses gets
 * instances through inflate or bind rather than by construction.
 */
public abstract class PopupAlertLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout popupAlertAnimLayout;

  @NonNull
  public final Button popupAlertCancelBtn;

  @NonNull
  public final TextView popupAlertContentTv;

  @NonNull
  public final TextView popupAlertHtmlTv;

  @NonNull
  public final ScrollView popupAlertScroll;

  @NonNull
  public final Button popupAlertSureBtn;

  @NonNull
  public final TextView popupAlertTitleTv;

  /**
   * Receives each view in its matching parameter position. _localFieldCount tells ViewDataBinding
   * how many observable fields to track, and the alert subclass passes zero.
   */
  protected PopupAlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout popupAlertAnimLayout, Button popupAlertCancelBtn, TextView popupAlertContentTv,
      TextView popupAlertHtmlTv, ScrollView popupAlertScroll, Button popupAlertSureBtn,
      TextView popupAlertTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupAlertAnimLayout = popupAlertAnimLayout;
    this.popupAlertCancelBtn = popupAlertCancelBtn;
    this.popupAlertContentTv = popupAlertContentTv;
    this.popupAlertHtmlTv = popupAlertHtmlTv;
    this.popupAlertScroll = popupAlertScroll;
    this.popupAlertSureBtn = popupAlertSureBtn;
    this.popupAlertTitleTv = popupAlertTitleTv;
  }

  @NonNull
  public static PopupAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static PopupAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_alert_layout through DataBindingUtil and returns the binding
    // created for it, cast to this type.
    return ViewDataBinding.<PopupAlertLayoutBinding>inflateInternal(inflater, cn.com.soltenia.android.furniture.R.layout.popup_alert_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static PopupAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupAlertLayoutBinding>inflateInternal(inflater, cn.com.soltenia.android.furniture.R.layout.popup_alert_layout, null, false, component);
  }

  @NonNull
  public static PopupAlertLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated popup_alert_layout, because that layout id decides
    // which binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static PopupAlertLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this type.
    return (PopupAlertLayoutBinding)bind(component, view, cn.com.soltenia.android.furniture.R.layout.popup_alert_layout);
  }
}
