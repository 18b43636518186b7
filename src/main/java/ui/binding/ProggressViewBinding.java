/*
 * Gives typed access to the binding for the proggress_view layout, which exposes no child views or
 * variables. The overloads without a component pass null on to the ones that take one, and those
 * inflate or bind R.layout.proggress_view through ViewDataBinding and return the result as this
 * abstract type.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import dev.galrolor.gts2_watchface.R;

public abstract class ProggressViewBinding extends ViewDataBinding {

  /**
   * _localFieldCount is how many observable fields the subclass watches; ProggressViewBindingImpl
   * passes 0.
   */
  public ProggressViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ProggressViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but inflation goes on without one
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ProggressViewBinding inflate(LayoutInflater inflater) {
    // the default component is read, but inflation goes on without one
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Chains to the two-argument overload, which inflates with no parent, so the caller must
    // attach the returned root.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ProggressViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ProggressViewBinding>inflateInternal(inflater, R.layout.proggress_view, root, attachToRoot, component);
  }

  @Deprecated
  public static ProggressViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ProggressViewBinding>inflateInternal(inflater, R.layout.proggress_view, null, false, component);
  }

  public static ProggressViewBinding bind(View view) {
    // the default component is read, but binding goes on without one
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ProggressViewBinding bind(View view, Object component) {
    // The binding is chosen by the layout id, so view is expected to be the root of an inflated
    // proggress_view.
    return (ProggressViewBinding)bind(component, view, R.layout.proggress_view);
  }
}
