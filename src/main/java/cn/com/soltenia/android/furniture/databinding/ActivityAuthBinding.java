/*
 * Declares the typed view fields for the auth layout and the static ways to obtain them. Every
 * inflate overload ends in inflateInternal with R.layout.activity_auth. Both bind overloads end in
 * ViewDataBinding.bind with the same layout id. The non-deprecated overloads supply
 * DataBindingUtil's default component. A concrete subclass calls the protected constructor with
 * views it has already cast.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;
import cn.com.soltenia.android.furniture.view.widget.CircleImageView;

/**
 * Abstract: an instance comes from inflate or bind, which build the concrete binding for this
 * layout.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
  /**
   * Each field is final and set only by the constructor, so it refers to the same view for the
   * life of the binding.
   */
  @NonNull
  public final CircleImageView authAvatarIv;

  @NonNull
  public final TextView authBtn;

  @NonNull
  public final TextView authIdentityTv;

  @NonNull
  public final TextView authNameTv;

  @NonNull
  public final ImageView authPassIv;

  @NonNull
  public final TextView authPassTv;

  @NonNull
  public final TextView authStatusTv;

  /**
   * Typed as a plain View, so callers needing a specific widget must cast it themselves.
   */
  @NonNull
  public final View titleBarLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView authAvatarIv, TextView authBtn, TextView authIdentityTv, TextView authNameTv,
      ImageView authPassIv, TextView authPassTv, TextView authStatusTv, View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authAvatarIv = authAvatarIv;
    this.authBtn = authBtn;
    this.authIdentityTv = authIdentityTv;
    this.authNameTv = authNameTv;
    this.authPassIv = authPassIv;
    this.authPassTv = authPassTv;
    this.authStatusTv = authStatusTv;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
  }

  public static ActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the mapper to return this layout's binding for the given view.
    return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
  }
}
