/*
 * Holds typed references to the views of R.layout.popup_sign_layout: a LinearLayout container, a
 * Button and a TextView for the content. The static inflate overloads build the view tree from
 * that layout and return the binding, while bind wraps a view that already exists. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the ones that take
 * it, so every route ends in inflateInternal or the inherited bind with the same layout id.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

/**
 * 签到弹窗布局
 */
public abstract class PopupSignLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout popupSignAnimLayout;

  @NonNull
  public final Button popupSignBtn;

  @NonNull
  public final TextView popupSignContentTv;

  /**
   * Hands the component, root view and local field count to ViewDataBinding, then keeps the three
   * views as final fields so callers reach them without looking them up by id.
   */
  protected PopupSignLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout popupSignAnimLayout, Button popupSignBtn, TextView popupSignContentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupSignAnimLayout = popupSignAnimLayout;
    this.popupSignBtn = popupSignBtn;
    this.popupSignContentTv = popupSignContentTv;
  }

  @NonNull
  public static PopupSignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupSignLayoutBinding>inflateInternal(inflater, R.layout.popup_sign_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent, and the
    // caller has to add it to a container or window.
    return ViewDataBinding.<PopupSignLayoutBinding>inflateInternal(inflater, R.layout.popup_sign_layout, null, false, component);
  }

  public static PopupSignLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSignLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupSignLayoutBinding)bind(component, view, R.layout.popup_sign_layout);
  }
}
