/*
 * Holds typed references to the views of R.layout.popup_version_layout: a LinearLayout container,
 * a Button, two TextViews for the content and the name, and a ProgressBar. The inflate overloads
 * build that layout and return the binding, and bind wraps a view already inflated from it. The
 * overloads without a component fall through to the ones that take one, using
 * DataBindingUtil.getDefaultComponent(), so the layout id appears only in the inflateInternal
 * calls and the final bind.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

/**
 * 版本弹窗
 */
public abstract class PopupVersionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout popupVersionAnimLayout;

  @NonNull
  public final Button popupVersionBtn;

  @NonNull
  public final TextView popupVersionContentTv;

  @NonNull
  public final TextView popupVersionName;

  @NonNull
  public final ProgressBar popupVersionProgress;

  /**
   * Lets the base class record the component, root and local field count first, then stores the
   * five views passed in; the fields are final and set only here.
   */
  protected PopupVersionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout popupVersionAnimLayout, Button popupVersionBtn, TextView popupVersionContentTv,
      TextView popupVersionName, ProgressBar popupVersionProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupVersionAnimLayout = popupVersionAnimLayout;
    this.popupVersionBtn = popupVersionBtn;
    this.popupVersionContentTv = popupVersionContentTv;
    this.popupVersionName = popupVersionName;
    this.popupVersionProgress = popupVersionProgress;
  }

  @NonNull
  public static PopupVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so this overload and the four-argument one
    // yield the same kind of binding for the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root directly.
    // With a null root, attachToRoot has no effect.
    return ViewDataBinding.<PopupVersionLayoutBinding>inflateInternal(inflater, R.layout.popup_version_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupVersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the view is inflated detached and the layout
    // params of the XML root are not taken from any parent.
    return ViewDataBinding.<PopupVersionLayoutBinding>inflateInternal(inflater, R.layout.popup_version_layout, null, false, component);
  }

  public static PopupVersionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupVersionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupVersionLayoutBinding)bind(component, view, R.layout.popup_version_layout);
  }
}
