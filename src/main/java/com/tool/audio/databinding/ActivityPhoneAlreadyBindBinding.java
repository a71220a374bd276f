/*
 * Gives typed, final references to the four views with ids in the activity_phone_already_bind
 * layout: two TextViews, the status bar View and a ClickImageView. The inflate overloads create
 * the tree from R.layout.activity_phone_already_bind through ViewDataBinding.inflateInternal; the
 * bind overloads wrap a tree inflated earlier. Forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;

import com.tool.audio.framework.view.ClickImageView;

/**
 * Typed references to the views of the activity_phone_already_bind layout (bound phone).
 */
public abstract class ActivityPhoneAlreadyBindBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnModifyBindingPhone;

  @NonNull
  public final TextView tvCurrentBindingPhoneNum;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ClickImageView viewTitleBack;

  /**
   * The views arrive already cast by ActivityPhoneAlreadyBindBindingImpl, in the fields'
   * alphabetical order, and are stored once; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityPhoneAlreadyBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnModifyBindingPhone, TextView tvCurrentBindingPhoneNum, View viewStatusBar, ClickImageView viewTitleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModifyBindingPhone = btnModifyBindingPhone;
    this.tvCurrentBindingPhoneNum = tvCurrentBindingPhoneNum;
    this.viewStatusBar = viewStatusBar;
    this.viewTitleBack = viewTitleBack;
  }

  /**
   * root supplies layout parameters when present; attachToRoot decides whether the new tree is
   * added to it.
   */
  @NonNull
  public static ActivityPhoneAlreadyBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneAlreadyBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneAlreadyBindBinding>inflateInternal(inflater, R.layout.activity_phone_already_bind, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityPhoneAlreadyBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneAlreadyBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to create.
    return ViewDataBinding.<ActivityPhoneAlreadyBindBinding>inflateInternal(inflater, R.layout.activity_phone_already_bind, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from activity_phone_already_bind.
   */
  public static ActivityPhoneAlreadyBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneAlreadyBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base type, so the result is cast.
    return (ActivityPhoneAlreadyBindBinding)bind(component, view, R.layout.activity_phone_already_bind);
  }
}
