/*
 * Holds typed references to the fourteen views of the popup complete layout and offers static
 * factories that inflate that layout or attach to an existing view. Those views include a text
 * entry field, three image views, a RecyclerView, and location and sign text views. The short
 * overloads fill in DataBindingUtil's default component and delegate to the overloads that take an
 * explicit component. Those overloads pass the popup_complete_layout resource to ViewDataBinding.
 * The concrete subclass finds each view and passes it to the protected constructor, so every field
 * is set once and never reassigned.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract with a protected constructor, so code outside the package and its subclasses reaches
 * instances through inflate or bind.
 */
public abstract class PopupCompleteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat popupAnimLayout;

  @NonNull
  public final Button popupCompleteBtn;

  @NonNull
  public final ImageButton popupCompleteCancelIb;

  @NonNull
  public final EditText popupCompleteContentEt;

  @NonNull
  public final TextView popupCompleteCountTv;

  @NonNull
  public final ImageView popupCompleteImg1;

  @NonNull
  public final ImageView popupCompleteImg2;

  @NonNull
  public final ImageView popupCompleteImg3;

  @NonNull
  public final LinearLayoutCompat popupCompleteImgLayout;

  @NonNull
  public final RecyclerView popupCompleteImgRecycler;

  @NonNull
  public final LinearLayoutCompat popupCompleteLocationLayout;

  @NonNull
  public final TextView popupCompleteLocationTv;

  @NonNull
  public final TextView popupCompleteSignTv;

  @NonNull
  public final TextView popupCompleteTitleTv;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. A caller must pass each view in its matching position: several parameters share a
   * type, so a swap would still compile but wire the wrong view.
   */
  protected PopupCompleteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat popupAnimLayout, Button popupCompleteBtn, ImageButton popupCompleteCancelIb,
      EditText popupCompleteContentEt, TextView popupCompleteCountTv, ImageView popupCompleteImg1,
      ImageView popupCompleteImg2, ImageView popupCompleteImg3,
      LinearLayoutCompat popupCompleteImgLayout, RecyclerView popupCompleteImgRecycler,
      LinearLayoutCompat popupCompleteLocationLayout, TextView popupCompleteLocationTv,
      TextView popupCompleteSignTv, TextView popupCompleteTitleTv) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
    // for this layout passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.popupAnimLayout = popupAnimLayout;
    this.popupCompleteBtn = popupCompleteBtn;
    this.popupCompleteCancelIb = popupCompleteCancelIb;
    this.popupCompleteContentEt = popupCompleteContentEt;
    this.popupCompleteCountTv = popupCompleteCountTv;
    this.popupCompleteImg1 = popupCompleteImg1;
    this.popupCompleteImg2 = popupCompleteImg2;
    this.popupCompleteImg3 = popupCompleteImg3;
    this.popupCompleteImgLayout = popupCompleteImgLayout;
    this.popupCompleteImgRecycler = popupCompleteImgRecycler;
    this.popupCompleteLocationLayout = popupCompleteLocationLayout;
    this.popupCompleteLocationTv = popupCompleteLocationTv;
    this.popupCompleteSignTv = popupCompleteSignTv;
    this.popupCompleteTitleTv = popupCompleteTitleTv;
  }

  @NonNull
  public static PopupCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static PopupCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_complete_layout and returns the binding DataBindingUtil
    // creates for it, cast to this type.
    return ViewDataBinding.<PopupCompleteLayoutBinding>inflateInternal(inflater, cn.com.soltenia.android.furniture.R.layout.popup_complete_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static PopupCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCompleteLayoutBinding>inflateInternal(inflater, cn.com.soltenia.android.furniture.R.layout.popup_complete_layout, null, false, component);
  }

  @NonNull
  public static PopupCompleteLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated popup_complete_layout, because that layout id
    // decides which binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static PopupCompleteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this type.
    return (PopupCompleteLayoutBinding)bind(component, view, cn.com.soltenia.android.furniture.R.layout.popup_complete_layout);
  }
}
