/*
 * Wraps the views of the popup_photo_layout resource in typed fields and supplies inflate and bind
 * factories for it. Overloads without a component substitute DataBindingUtil's default component
 * and route to deprecated overloads. Those overloads call the base class with the
 * popup_photo_layout id. A concrete subclass fills the four fields through the protected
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

public abstract class PopupPhotoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView popupPhotoAlbum;

  @NonNull
  public final LinearLayout popupPhotoAnimLayout;

  @NonNull
  public final TextView popupPhotoCamera;

  /**
   * Declared as a plain View rather than a TextView, so callers get only View methods, such as
   * click listeners, without a cast.
   */
  @NonNull
  public final View popupPhotoCancel;

  /**
   * All four fields are final and assigned exactly once here, after the base constructor has run.
   */
  protected PopupPhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popupPhotoAlbum, LinearLayout popupPhotoAnimLayout, TextView popupPhotoCamera,
      View popupPhotoCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupPhotoAlbum = popupPhotoAlbum;
    this.popupPhotoAnimLayout = popupPhotoAnimLayout;
    this.popupPhotoCamera = popupPhotoCamera;
    this.popupPhotoCancel = popupPhotoCancel;
  }

  @NonNull
  public static PopupPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPhotoLayoutBinding>inflateInternal(inflater, R.layout.popup_photo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and leaves the view unattached, so placing it is up to the caller.
    return ViewDataBinding.<PopupPhotoLayoutBinding>inflateInternal(inflater, R.layout.popup_photo_layout, null, false, component);
  }

  public static PopupPhotoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPhotoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from popup_photo_layout.
    return (PopupPhotoLayoutBinding)bind(component, view, R.layout.popup_photo_layout);
  }
}
