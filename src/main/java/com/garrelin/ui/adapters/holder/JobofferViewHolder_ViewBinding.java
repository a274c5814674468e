/*
 * Sets each of JobofferViewHolder's five view fields by looking up its id inside source and
 * checking the view's class. It keeps the holder so that unbind can null those same fields. The
 * binding is single-use: after unbind, target is null and a second call throws.
 */
package com.garrelin.ui.adapters.holder;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.customview.CustomTextView;

/**
 * Auto Generated Code
 */
public class JobofferViewHolder_ViewBinding<T extends JobofferViewHolder> implements Unbinder {
  protected T target;

  public JobofferViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name goes into the finder's error message when the id is absent or the view
    // has the wrong class.
    target.tvDateJobOffer = finder.findRequiredViewAsType(source, R.id.tvDateJobOffer, "field 'tvDateJobOffer'", CustomTextView.class);
    target.imgNewJobOffer = finder.findRequiredViewAsType(source, R.id.imgNewJobOffer, "field 'imgNewJobOffer'", ImageView.class);
    target.tvTimeJobOffer = finder.findRequiredViewAsType(source, R.id.tvTimeJobOffer, "field 'tvTimeJobOffer'", CustomTextView.class);
    target.tvRetailerJobOffer = finder.findRequiredViewAsType(source, R.id.tvRetailerJobOffer, "field 'tvRetailerJobOffer'", CustomTextView.class);
    target.tvLocationJobOffer = finder.findRequiredViewAsType(source, R.id.tvLocationJobOffer, "field 'tvLocationJobOffer'", CustomTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDateJobOffer = null;
    target.imgNewJobOffer = null;
    target.tvTimeJobOffer = null;
    target.tvRetailerJobOffer = null;
    target.tvLocationJobOffer = null;

    this.target = null;
  }
}
