/*
 * Exposes five views of the popup_select_head resource as typed fields and supplies inflate and
 * bind factories for it. Overloads without a component fill in DataBindingUtil's default component
 * and call deprecated overloads. Those overloads hand the popup_select_head id to the base class.
 * PopupSelectHeadBindingImpl looks up the views and passes them to the protected constructor.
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

public abstract class PopupSelectHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView popupPhotoTitle;

  /**
   * Although it shares its name with the layout resource, this is a LinearLayout below the root,
   * which PopupSelectHeadBindingImpl keeps separately.
   */
  @NonNull
  public final LinearLayout popupSelectHead;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Arguments are taken in alphabetical field order, which differs from the slot order used by
   * PopupSelectHeadBindingImpl.
   */
  protected PopupSelectHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popupPhotoTitle, LinearLayout popupSelectHead, TextView tvAlbum, TextView tvCancel,
      TextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupPhotoTitle = popupPhotoTitle;
    this.popupSelectHead = popupSelectHead;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvTakePhoto = tvTakePhoto;
  }

  @NonNull
  public static PopupSelectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSelectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupSelectHeadBinding>inflateInternal(inflater, R.layout.popup_select_head, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSelectHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSelectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root stays detached until it is placed somewhere.
    return ViewDataBinding.<PopupSelectHeadBinding>inflateInternal(inflater, R.layout.popup_select_head, null, false, component);
  }

  public static PopupSelectHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSelectHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by the base class to this type.
    return (PopupSelectHeadBinding)bind(component, view, R.layout.popup_select_head);
  }
}
