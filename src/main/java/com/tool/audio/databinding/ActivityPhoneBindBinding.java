/*
 * Gives typed, final references to the seven views with ids in the activity_phone_bind layout: two
 * EditTexts, three TextViews, the status bar View and a ClickImageView. The inflate overloads
 * build the tree from R.layout.activity_phone_bind through ViewDataBinding.inflateInternal; the
 * bind overloads wrap a tree inflated earlier. Each overload lacking a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin.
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

import com.tool.audio.framework.view.ClickImageView;

/**
 * Typed references to the views of the activity_phone_bind layout (bind or change phone).
 */
public abstract class ActivityPhoneBindBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPost;

  @NonNull
  public final TextView btnSendAuthCode;

  @NonNull
  public final EditText editAuthCode;

  @NonNull
  public final EditText editPhoneNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ClickImageView viewTitleBack;

  /**
   * Takes the views in the fields' alphabetical order, already cast by
   * ActivityPhoneBindBindingImpl, and stores each once; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ActivityPhoneBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPost, TextView btnSendAuthCode, EditText editAuthCode, EditText editPhoneNum, TextView tvTitle, View viewStatusBar, ClickImageView viewTitleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPost = btnPost;
    this.btnSendAuthCode = btnSendAuthCode;
    this.editAuthCode = editAuthCode;
    this.editPhoneNum = editPhoneNum;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
    this.viewTitleBack = viewTitleBack;
  }

  /**
   * root, if given, supplies layout parameters; attachToRoot decides whether the new tree is added
   * under it.
   */
  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneBindBinding>inflateInternal(inflater, R.layout.activity_phone_bind, root, attachToRoot, component);
  }

  /**
   * Inflates a detached tree: no parent, no attachment.
   */
  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal uses the layout id to build the matching binding class.
    return ViewDataBinding.<ActivityPhoneBindBinding>inflateInternal(inflater, R.layout.activity_phone_bind, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_phone_bind instead of creating one.
   */
  public static ActivityPhoneBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is typed to the base class, hence the cast.
    return (ActivityPhoneBindBinding)bind(component, view, R.layout.activity_phone_bind);
  }
}
