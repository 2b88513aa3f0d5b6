/*
 * Exposes the views of the activity_identity layout as public final fields and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Every inflate path ends in ViewDataBinding.inflateInternal with R.layout.activity_identity, and
 * every bind path ends in the base bind with the same layout id. Overloads without a component
 * parameter fill in DataBindingUtil.getDefaultComponent(). The fields are set once, in the
 * protected constructor that ActivityIdentityBindingImpl calls after locating each view.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

public abstract class ActivityIdentityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView identityBackIv;

  @NonNull
  public final Button identityBtn;

  @NonNull
  public final ImageView identityPositiveIv;

  /**
   * Typed as a plain View, so a caller that needs methods of the actual container must cast it.
   */
  @NonNull
  public final View titleBarLayout;

  /**
   * The subclass passes the views in this parameter order, which follows field order rather than
   * position in the layout; _localFieldCount is 0 from the only caller shown.
   */
  protected ActivityIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView identityBackIv, Button identityBtn, ImageView identityPositiveIv,
      View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.identityBackIv = identityBackIv;
    this.identityBtn = identityBtn;
    this.identityPositiveIv = identityPositiveIv;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * With attachToRoot false and a non-null root, LayoutInflater takes layout params from root but
   * does not add the new view to it.
   */
  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdentityBinding>inflateInternal(inflater, R.layout.activity_identity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIdentityBinding>inflateInternal(inflater, R.layout.activity_identity, null, false, component);
  }

  /**
   * For a tree already built from activity_identity, such as an activity's content view; the cast
   * assumes the view came from that layout.
   */
  public static ActivityIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIdentityBinding)bind(component, view, R.layout.activity_identity);
  }
}
