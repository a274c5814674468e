/*
 * Hands ButterKnife a JobOfferDetailActivity_ViewBinding that binds the activity's views and
 * clicks from source; the returned Unbinder releases them.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JobOfferDetailActivity_ViewBinder implements ViewBinder<JobOfferDetailActivity> {
  @Override
  public Unbinder bind(final Finder finder, final JobOfferDetailActivity target, Object source) {
    return new JobOfferDetailActivity_ViewBinding<>(target, finder, source);
  }
}
