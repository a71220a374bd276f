/*
 * Gives typed, final references to six views of the activity_message layout, including a
 * SmartRefreshLayout, a RecyclerView and the project's HintView and ClickImageView, plus static
 * ways to get them. The inflate overloads create a new tree from R.layout.activity_message through
 * ViewDataBinding.inflateInternal; the bind overloads wrap one already inflated. Overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * forms.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tool.audio.R;
import com.tool.audio.framework.view.ClickImageView;
import com.tool.audio.framework.view.HintView;

/**
 * Typed references to the views of the activity_message layout. Every field is non-null and
 * assigned once in the constructor.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final HintView hintView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvUserSearchResult;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ClickImageView viewTitleBack;

  /**
   * The parameters follow the fields' alphabetical order, and ActivityMessageBindingImpl casts
   * each mapped slot before passing it; _localFieldCount reaches ViewDataBinding unchanged.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentView,
      HintView hintView,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvUserSearchResult,
      View viewStatusBar,
      ClickImageView viewTitleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.hintView = hintView;
    this.refreshLayout = refreshLayout;
    this.rvUserSearchResult = rvUserSearchResult;
    this.viewStatusBar = viewStatusBar;
    this.viewTitleBack = viewTitleBack;
  }

  /**
   * root, when given, supplies layout parameters; attachToRoot decides whether the inflated tree
   * is also added to root.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets inflateInternal pick the matching binding class for the new tree.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  /**
   * Inflates detached: root is null and attachToRoot false.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from activity_message rather than creating one.
   */
  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is declared for the base type, so the cast narrows it; the layout id
    // selects the binding built.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
