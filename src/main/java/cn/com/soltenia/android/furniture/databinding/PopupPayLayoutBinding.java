/*
 * Holds typed references to the views of the popup_pay_layout resource and provides static
 * factories that inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument fills in DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload hands the popup_pay_layout id to the base class's
 * inflateInternal or bind. The class is abstract, so a concrete subclass must pass the looked-up
 * views into the protected constructor.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

public abstract class PopupPayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView popupPayAliTv;

  @NonNull
  public final LinearLayoutCompat popupPayAnimLayout;

  @NonNull
  public final Button popupPayBtn;

  @NonNull
  public final View popupPayDisView;

  @NonNull
  public final TextView popupPayWchatTv;

  /**
   * Each view is stored once in a final field, so the binding keeps pointing at the views it was
   * built with. The local field count goes unchanged to ViewDataBinding.
   */
  protected PopupPayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popupPayAliTv, LinearLayoutCompat popupPayAnimLayout, Button popupPayBtn,
      View popupPayDisView, TextView popupPayWchatTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupPayAliTv = popupPayAliTv;
    this.popupPayAnimLayout = popupPayAnimLayout;
    this.popupPayBtn = popupPayBtn;
    this.popupPayDisView = popupPayDisView;
    this.popupPayWchatTv = popupPayWchatTv;
  }

  @NonNull
  public static PopupPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params to the inflated view but does not
    // receive it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPayLayoutBinding>inflateInternal(inflater, R.layout.popup_pay_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupPayLayoutBinding>inflateInternal(inflater, R.layout.popup_pay_layout, null, false, component);
  }

  public static PopupPayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup returns a binding made for popup_pay_layout.
    return (PopupPayLayoutBinding)bind(component, view, R.layout.popup_pay_layout);
  }
}
