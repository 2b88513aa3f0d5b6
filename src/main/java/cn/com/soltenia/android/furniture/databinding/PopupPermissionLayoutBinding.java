/*
 * Exposes the views of the popup_permission_layout resource as typed final fields and offers
 * static factories that build such a binding. The inflate and bind overloads that take no
 * component look up DataBindingUtil's default one and delegate to deprecated overloads. Those pass
 * the popup_permission_layout id to the base class, which inflates or looks up the views and
 * returns the binding. The abstract class leaves the view lookup to a concrete subclass, which
 * hands the views to the protected constructor in the declared parameter order.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

public abstract class PopupPermissionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat popupPermissionAnimLayout;

  @NonNull
  public final TextView popupPermissionCancel;

  @NonNull
  public final TextView popupPermissionContentTv;

  @NonNull
  public final TextView popupPermissionPermissionTv;

  @NonNull
  public final TextView popupPermissionSure;

  @NonNull
  public final TextView popupPermissionTitleTv;

  /**
   * The parameter order must match what the subclass passes; two TextViews swapped here would
   * still compile but wire each field to the wrong view.
   */
  protected PopupPermissionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat popupPermissionAnimLayout, TextView popupPermissionCancel,
      TextView popupPermissionContentTv, TextView popupPermissionPermissionTv,
      TextView popupPermissionSure, TextView popupPermissionTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupPermissionAnimLayout = popupPermissionAnimLayout;
    this.popupPermissionCancel = popupPermissionCancel;
    this.popupPermissionContentTv = popupPermissionContentTv;
    this.popupPermissionPermissionTv = popupPermissionPermissionTv;
    this.popupPermissionSure = popupPermissionSure;
    this.popupPermissionTitleTv = popupPermissionTitleTv;
  }

  @NonNull
  public static PopupPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which resource is inflated; the type argument only sets the type the
    // base method returns.
    return ViewDataBinding.<PopupPermissionLayoutBinding>inflateInternal(inflater, R.layout.popup_permission_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form called with a null parent and attachToRoot false.
    return ViewDataBinding.<PopupPermissionLayoutBinding>inflateInternal(inflater, R.layout.popup_permission_layout, null, false, component);
  }

  public static PopupPermissionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPermissionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup returning a binding made for popup_permission_layout.
    return (PopupPermissionLayoutBinding)bind(component, view, R.layout.popup_permission_layout);
  }
}
