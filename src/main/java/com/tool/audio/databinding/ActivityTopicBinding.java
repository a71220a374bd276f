/*
 * Gives typed, final references to the ten views with ids in the activity_topic layout: three
 * TextViews, a RoundedImageView, a RecyclerView, a SmartRefreshLayout, a FrameLayout, the
 * project's HintView and ClickImageView, and the status bar View. The inflate overloads build the
 * tree from R.layout.activity_topic through ViewDataBinding.inflateInternal; the bind overloads
 * wrap a tree inflated earlier. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the deprecated form that takes one.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tool.audio.R;
import com.tool.audio.framework.view.ClickImageView;
import com.tool.audio.framework.view.HintView;
import com.tool.audio.framework.view.roundedimageview.RoundedImageView;

/**
 * Typed references to the views of the activity_topic layout. Every field is non-null and
 * assigned once in the constructor.
 */
public abstract class ActivityTopicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final HintView hintView;

  @NonNull
  public final RoundedImageView ivTopicCover;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAudioList;

  @NonNull
  public final TextView tvTopicHotDegree;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicNum;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ClickImageView viewTitleBack;

  /**
   * The ten views come in the fields' alphabetical order, each already cast to its type by the
   * subclass, and are stored once; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentView,
      HintView hintView,
      RoundedImageView ivTopicCover,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvAudioList,
      TextView tvTopicHotDegree,
      TextView tvTopicName,
      TextView tvTopicNum,
      View viewStatusBar,
      ClickImageView viewTitleBack) {
    // Must come first, as Java requires, before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.hintView = hintView;
    this.ivTopicCover = ivTopicCover;
    this.refreshLayout = refreshLayout;
    this.rvAudioList = rvAudioList;
    this.tvTopicHotDegree = tvTopicHotDegree;
    this.tvTopicName = tvTopicName;
    this.tvTopicNum = tvTopicNum;
    this.viewStatusBar = viewStatusBar;
    this.viewTitleBack = viewTitleBack;
  }

  /**
   * root supplies layout parameters when given; attachToRoot decides whether the new tree is added
   * to it.
   */
  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to create for the tree.
    return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the tree unattached.
   */
  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_topic rather than inflating again.
   */
  public static ActivityTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is typed to the base class, so the result is cast to
    // ActivityTopicBinding.
    return (ActivityTopicBinding)bind(component, view, R.layout.activity_topic);
  }
}
