/*
 * Gives typed, final references to the six views with ids in the phone login layout, and static
 * ways to obtain them. The inflate overloads build a new tree from
 * R.layout.activity_login_by_phone through ViewDataBinding.inflateInternal; the bind overloads
 * wrap a tree already inflated from it. Each short overload only adds DataBindingUtil's default
 * component and forwards to the deprecated one that takes a component.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;

/**
 * Typed references to the views of the activity_login_by_phone layout (phone login).
 */
public abstract class ActivityLoginByPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSendAuthCode;

  @NonNull
  public final EditText editAuthCode;

  @NonNull
  public final EditText editPhoneNum;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final TextView viewTitleBack;

  /**
   * Subclasses pass the views already cast to their types, in the fields' alphabetical order, plus
   * the count of fields they observe; each view is stored once and never reassigned.
   */
  protected ActivityLoginByPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, TextView btnSendAuthCode, EditText editAuthCode, EditText editPhoneNum, View viewStatusBar, TextView viewTitleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSendAuthCode = btnSendAuthCode;
    this.editAuthCode = editAuthCode;
    this.editPhoneNum = editPhoneNum;
    this.viewStatusBar = viewStatusBar;
    this.viewTitleBack = viewTitleBack;
  }

  /**
   * Inflates the layout, with root supplying layout parameters and attachToRoot deciding whether
   * the new tree is added to it.
   */
  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to create for the new tree.
    return ViewDataBinding.<ActivityLoginByPhoneBinding>inflateInternal(inflater, R.layout.activity_login_by_phone, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is not attached anywhere and its root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginByPhoneBinding>inflateInternal(inflater, R.layout.activity_login_by_phone, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityLoginByPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginByPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base type, so the result is cast; the layout id tells it
    // which binding class to build.
    return (ActivityLoginByPhoneBinding)bind(component, view, R.layout.activity_login_by_phone);
  }
}
