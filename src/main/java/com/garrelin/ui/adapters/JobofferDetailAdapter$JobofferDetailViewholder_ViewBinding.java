/*
 * Fills the two CustomTextView fields of a JobofferDetailViewholder by id from the source view,
 * and clears them again on unbind. The lookups happen in the constructor, so the fields are usable
 * as soon as it returns.
 */
package com.garrelin.ui.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.customview.CustomTextView;

public class JobofferDetailAdapter$JobofferDetailViewholder_ViewBinding<T extends JobofferDetailAdapter.JobofferDetailViewholder> implements Unbinder {
  protected T target;

  public JobofferDetailAdapter$JobofferDetailViewholder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is missing from the layout or the view found is
    // not a CustomTextView.
    target.tvDateJobOfferDetail = finder.findRequiredViewAsType(source, R.id.tvDateJobOfferDetail, "field 'tvDateJobOfferDetail'", CustomTextView.class);
    target.tvTimeJobOfferDetail = finder.findRequiredViewAsType(source, R.id.tvTimeJobOfferDetail, "field 'tvTimeJobOfferDetail'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDateJobOfferDetail = null;
    target.tvTimeJobOfferDetail = null;

    this.target = null;
  }
}
