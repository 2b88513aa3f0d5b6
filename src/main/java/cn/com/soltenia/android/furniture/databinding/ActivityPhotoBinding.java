/*
 * Exposes the photo screen's background, gesture view and pager as public fields, with factories
 * that inflate activity_photo or attach to an already inflated tree. Overloads without a component
 * use DataBindingUtil's default component and forward to the versions that take one, which pass
 * the layout id to ViewDataBinding. A concrete subclass sets the three fields through the
 * protected constructor.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.soltenia.android.furniture.R;
import cn.com.soltenia.android.furniture.view.widget.MNGestureView;

public abstract class ActivityPhotoBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View photoBgLayout;

  /**
   * A custom view from the app's widget package; it is stored exactly as found in the tree.
   */
  @NonNull
  public final MNGestureView photoGestureView;

  /**
   * Pages are supplied by the caller through an adapter; none is set here.
   */
  @NonNull
  public final ViewPager photoPager;

  /**
   * Subclasses must pass the views in this order: background, gesture view, pager.
   */
  protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View photoBgLayout, MNGestureView photoGestureView, ViewPager photoPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoBgLayout = photoBgLayout;
    this.photoGestureView = photoGestureView;
    this.photoPager = photoPager;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so one overload holds the inflation logic.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree comes back detached, with no parent to build the root's layout parameters from.
    return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, null, false, component);
  }

  public static ActivityPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_photo or the cast fails.
    return (ActivityPhotoBinding)bind(component, view, R.layout.activity_photo);
  }
}
