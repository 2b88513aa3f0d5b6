/*
 * Gives typed access to the fragment_mine layout through twenty final view fields, which the
 * concrete subclass fills once from a single walk of the tree. The static factories either inflate
 * the layout or wrap an existing tree. Each overload without a component argument adds
 * DataBindingUtil's default component and delegates to the deprecated overload, which passes the
 * fixed layout id to ViewDataBinding.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.soltenia.android.furniture.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mineAvatarIv;

  @NonNull
  public final LinearLayout mineBalanceLayout;

  @NonNull
  public final TextView mineBalanceTv;

  @NonNull
  public final TextView mineBondTv;

  @NonNull
  public final TextView mineHelpTv;

  @NonNull
  public final TextView mineInfoTv;

  @NonNull
  public final LinearLayout mineIntegralLayout;

  @NonNull
  public final TextView mineIntegralTv;

  @NonNull
  public final TextView mineInviteTv;

  /**
   * Declared as a TextView despite its name, so code that treats it as a layout container will not
   * compile.
   */
  @NonNull
  public final TextView mineMyOrderLayout;

  @NonNull
  public final TextView mineNameTv;

  @NonNull
  public final LinearLayout mineOrderLayout;

  @NonNull
  public final TextView mineOrderTv;

  @NonNull
  public final TextView minePhoneTv;

  @NonNull
  public final SwipeRefreshLayout mineRefreshLayout;

  @NonNull
  public final TextView mineServiceTv;

  @NonNull
  public final TextView mineSettingTv;

  /**
   * Typed as Button, and the subclass casts the view to it, so the layout's element here must be a
   * Button or a subclass of Button.
   */
  @NonNull
  public final Button mineSignInIb;

  @NonNull
  public final TextView mineStarRule;

  @NonNull
  public final TextView mineUsTv;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of the subclass's id
   * map, and the subclass relies on this when it maps array slots to arguments.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mineAvatarIv, LinearLayout mineBalanceLayout, TextView mineBalanceTv,
      TextView mineBondTv, TextView mineHelpTv, TextView mineInfoTv,
      LinearLayout mineIntegralLayout, TextView mineIntegralTv, TextView mineInviteTv,
      TextView mineMyOrderLayout, TextView mineNameTv, LinearLayout mineOrderLayout,
      TextView mineOrderTv, TextView minePhoneTv, SwipeRefreshLayout mineRefreshLayout,
      TextView mineServiceTv, TextView mineSettingTv, Button mineSignInIb, TextView mineStarRule,
      TextView mineUsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineAvatarIv = mineAvatarIv;
    this.mineBalanceLayout = mineBalanceLayout;
    this.mineBalanceTv = mineBalanceTv;
    this.mineBondTv = mineBondTv;
    this.mineHelpTv = mineHelpTv;
    this.mineInfoTv = mineInfoTv;
    this.mineIntegralLayout = mineIntegralLayout;
    this.mineIntegralTv = mineIntegralTv;
    this.mineInviteTv = mineInviteTv;
    this.mineMyOrderLayout = mineMyOrderLayout;
    this.mineNameTv = mineNameTv;
    this.mineOrderLayout = mineOrderLayout;
    this.mineOrderTv = mineOrderTv;
    this.minePhoneTv = minePhoneTv;
    this.mineRefreshLayout = mineRefreshLayout;
    this.mineServiceTv = mineServiceTv;
    this.mineSettingTv = mineSettingTv;
    this.mineSignInIb = mineSignInIb;
    this.mineStarRule = mineStarRule;
    this.mineUsTv = mineUsTv;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged, so a non-null root with attachToRoot
    // false supplies layout params without adding the view to root.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // layout_ attributes take effect only once the root is added to a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class wraps view, and the result is cast to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
