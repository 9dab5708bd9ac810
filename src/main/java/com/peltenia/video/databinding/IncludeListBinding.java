/*
 * Abstract data-binding type for the include_list layout, exposing the binding of its included
 * recycler-view layout. Each static bind or inflate overload either uses a component the caller
 * supplies or takes DataBindingUtil's default component. All of them hand R.layout.include_list to
 * ViewDataBinding, which builds the concrete subclass, and the result is cast back to this type.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yhtl.video.cgnr.R;

public abstract class IncludeListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeRecyclerviewBinding recyclerviewBinding;

  /**
   * _localFieldCount is how many observable slots the subclass tracks, and it is forwarded
   * unchanged to ViewDataBinding.
   */
  protected IncludeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeRecyclerviewBinding recyclerviewBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewBinding = recyclerviewBinding;
  }

  public static IncludeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which concrete class to build for this view.
    return (IncludeListBinding)bind(component, view, R.layout.include_list);
  }

  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed through, and inflateInternal does
    // the attaching.
    return (IncludeListBinding)inflateInternal(inflater, R.layout.include_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeListBinding)inflateInternal(inflater, R.layout.include_list, null, false, component);
  }
}
