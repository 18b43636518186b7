/*
 * Binding for the watcface_list_item layout that exposes thirteen of its child views, six
 * ImageViews and seven TextViews, as public final fields so callers can fill them directly. The
 * constructor receives each view and stores it once; WatcfaceListItemBindingImpl supplies them
 * from the views it maps out of the inflated tree. The static inflate and bind overloads without a
 * component pass null to the ones that take one, which go through ViewDataBinding with
 * R.layout.watcface_list_item and return the result as this type.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dev.galrolor.gts2_watchface.R;

public abstract class WatcfaceListItemBinding extends ViewDataBinding {

  public final ImageView animationImg;

  public final TextView binSizeTextView;

  public final TextView count;

  public final TextView date;

  public final TextView dateId;

  public final ImageView editImg;

  public final ImageView faforiteImage;

  public final TextView hoursType;

  public final ImageView imageView;

  public final ImageView imageView3;

  public final ImageView imageView5;

  public final TextView langFlag;

  public final TextView newLabel;

  /**
   * Views arrive in alphabetical order of field name, and WatcfaceListItemBindingImpl must pass
   * them in exactly that order, because a slip between same-typed neighbours such as date and
   * dateId would compile and swap them silently.
   */
  public WatcfaceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView animationImg, TextView binSizeTextView, TextView count, TextView date,
      TextView dateId, ImageView editImg, ImageView faforiteImage, TextView hoursType,
      ImageView imageView, ImageView imageView3, ImageView imageView5, TextView langFlag,
      TextView newLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationImg = animationImg;
    this.binSizeTextView = binSizeTextView;
    this.count = count;
    this.date = date;
    this.dateId = dateId;
    this.editImg = editImg;
    this.faforiteImage = faforiteImage;
    this.hoursType = hoursType;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.langFlag = langFlag;
    this.newLabel = newLabel;
  }

  public static WatcfaceListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but inflation goes on without one
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static WatcfaceListItemBinding inflate(LayoutInflater inflater) {
    // the default component is read, but inflation goes on without one
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the returned root is left detached for the caller to place.
    return inflate(inflater, null);
  }

  @Deprecated
  public static WatcfaceListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<WatcfaceListItemBinding>inflateInternal(inflater, R.layout.watcface_list_item, root, attachToRoot, component);
  }

  @Deprecated
  public static WatcfaceListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WatcfaceListItemBinding>inflateInternal(inflater, R.layout.watcface_list_item, null, false, component);
  }

  public static WatcfaceListItemBinding bind(View view) {
    // the default component is read, but binding goes on without one
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static WatcfaceListItemBinding bind(View view, Object component) {
    // The layout id picks the binding, so view is expected to be the root of an inflated
    // watcface_list_item.
    return (WatcfaceListItemBinding)bind(component, view, R.layout.watcface_list_item);
  }
}
