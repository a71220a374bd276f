/*
 * Gives typed, final references to the four views with ids in the activity_setting_signature
 * layout: a TextView, an EditText, the status bar View and a ClickImageView. The inflate overloads
 * build the tree from R.layout.activity_setting_signature through ViewDataBinding.inflateInternal;
 * the bind overloads wrap a tree inflated earlier. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;

/**
 * Typed references to the views of the activity_setting_signature layout.
 */
public abstract class ActivitySettingSignatureBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnPost;

  @NonNull
  public final android.widget.EditText editContent;

  @NonNull
  public final android.view.View viewStatusBar;

  @NonNull
  public final com.tool.audio.framework.view.ClickImageView viewTitleBack;

  /**
   * Views come in the fields' alphabetical order, already cast by
   * ActivitySettingSignatureBindingImpl, and each is stored once; _localFieldCount goes to
   * ViewDataBinding as given.
   */
  protected ActivitySettingSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnPost,
      android.widget.EditText editContent,
      android.view.View viewStatusBar,
      com.tool.audio.framework.view.ClickImageView viewTitleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPost = btnPost;
    this.editContent = editContent;
    this.viewStatusBar = viewStatusBar;
    this.viewTitleBack = viewTitleBack;
  }

  /**
   * root supplies layout parameters when given; attachToRoot decides whether the inflated tree is
   * added to it.
   */
  @NonNull
  public static ActivitySettingSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingSignatureBinding>inflateInternal(inflater, R.layout.activity_setting_signature, root, attachToRoot, component);
  }

  /**
   * Inflates with root null and attachToRoot false, so the tree stands alone.
   */
  @NonNull
  public static ActivitySettingSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id lets inflateInternal create the matching binding class.
    return ViewDataBinding.<ActivitySettingSignatureBinding>inflateInternal(inflater, R.layout.activity_setting_signature, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_setting_signature.
   */
  public static ActivitySettingSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base type, so the result is narrowed by cast.
    return (ActivitySettingSignatureBinding)bind(component, view, R.layout.activity_setting_signature);
  }
}
