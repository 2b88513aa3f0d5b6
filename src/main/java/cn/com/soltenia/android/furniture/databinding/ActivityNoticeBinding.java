/*
 * Exposes the notice screen's list and title bar as public fields and offers factories that either
 * inflate activity_notice or attach to a view tree already inflated from it. Each overload without
 * a component argument fetches DataBindingUtil's default component and forwards to the one that
 * takes it, which hands the layout id to ViewDataBinding. The concrete subclass fills the fields
 * through the protected constructor.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.soltenia.android.furniture.R;

public abstract class ActivityNoticeBinding extends ViewDataBinding {
  /**
   * The list view found in the inflated tree; final, so it is fixed for the life of the binding.
   */
  @NonNull
  public final RecyclerView noticeRecycler;

  /**
   * Held as a plain View, so callers must cast it to reach anything more specific.
   */
  @NonNull
  public final View titleBarLayout;

  /**
   * Only subclasses call this, passing views they have already found in the tree, in this order.
   */
  protected ActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView noticeRecycler, View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeRecycler = noticeRecycler;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, the inflater can build the root's layout parameters from it; attachToRoot
    // decides whether the new tree is also added to that parent.
    return ViewDataBinding.<ActivityNoticeBinding>inflateInternal(inflater, R.layout.activity_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the tree is returned detached and the root
    // gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityNoticeBinding>inflateInternal(inflater, R.layout.activity_notice, null, false, component);
  }

  public static ActivityNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from activity_notice; the component is passed
    // through unchanged.
    return (ActivityNoticeBinding)bind(component, view, R.layout.activity_notice);
  }
}
