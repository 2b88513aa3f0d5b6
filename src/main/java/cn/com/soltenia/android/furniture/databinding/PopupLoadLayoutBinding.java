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

import cn.com.soltenia.android.furniture.view.widget.LoadView;

/**
 * Holds the loading popup's container, animated indicator and message text from popup_load_layout.
 * All three fields are final and non-null.
 */
public abstract class PopupLoadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout popupLoadAnimLayout;

  /**
   * This is the app's own LoadView widget rather than a platform view, so the layout must declare
   * that same class for this field.
   */
  @NonNull
  public final LoadView popupLoadIv;

  @NonNull
  public final TextView popupLoadMsg;

  /**
   * Parameters follow the field order: the container, then the indicator, then the message.
   */
  protected PopupLoadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout popupLoadAnimLayout, LoadView popupLoadIv, TextView popupLoadMsg) {
    // The parent is built first with the root and the observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.popupLoadAnimLayout = popupLoadAnimLayout;
    this.popupLoadIv = popupLoadIv;
    this.popupLoadMsg = popupLoadMsg;
  }

  @NonNull
  public static PopupLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static PopupLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLoadLayoutBinding>inflateInternal(inflater, cn.com.soltenia.android.furniture.R.layout.popup_load_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static PopupLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and left unattached, for the caller to place inside
    // its popup window.
    return ViewDataBinding.<PopupLoadLayoutBinding>inflateInternal(inflater, cn.com.soltenia.android.furniture.R.layout.popup_load_layout, null, false, component);
  }

  @NonNull
  public static PopupLoadLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static PopupLoadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from popup_load_layout, because the lookup is keyed by that layout id.
    return (PopupLoadLayoutBinding)bind(component, view, cn.com.soltenia.android.furniture.R.layout.popup_load_layout);
  }
}
