/*
 * Holds typed references to four views of the popup_share_layout resource and provides inflate and
 * bind factories that return this binding. Overloads without a component fill in DataBindingUtil's
 * default component and forward to deprecated overloads. Those overloads pass the
 * popup_share_layout id to the base class. PopupShareLayoutBindingImpl finds the views and
 * supplies them to the protected constructor.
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

public abstract class PopupShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat popupShareAnimLayout;

  @NonNull
  public final TextView popupShareCircleTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View popupShareDis;

  @NonNull
  public final TextView popupShareWchatTv;

  /**
   * Arguments follow the field order, not the slot order used by PopupShareLayoutBindingImpl,
   * where the anim layout sits in slot 2 and popupShareDis in slot 1.
   */
  protected PopupShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat popupShareAnimLayout, TextView popupShareCircleTv, View popupShareDis,
      TextView popupShareWchatTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupShareAnimLayout = popupShareAnimLayout;
    this.popupShareCircleTv = popupShareCircleTv;
    this.popupShareDis = popupShareDis;
    this.popupShareWchatTv = popupShareWchatTv;
  }

  @NonNull
  public static PopupShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the base class creates after inflating popup_share_layout into or under
    // root.
    return ViewDataBinding.<PopupShareLayoutBinding>inflateInternal(inflater, R.layout.popup_share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupShareLayoutBinding>inflateInternal(inflater, R.layout.popup_share_layout, null, false, component);
  }

  public static PopupShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from popup_share_layout.
    return (PopupShareLayoutBinding)bind(component, view, R.layout.popup_share_layout);
  }
}
