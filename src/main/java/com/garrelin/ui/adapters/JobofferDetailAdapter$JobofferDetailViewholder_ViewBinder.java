/*
 * Connects a JobofferDetailViewholder to its views: bind returns a
 * JobofferDetailAdapter$JobofferDetailViewholder_ViewBinding, whose constructor fills the holder's
 * fields and which the caller keeps as the Unbinder.
 */
package com.garrelin.ui.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JobofferDetailAdapter$JobofferDetailViewholder_ViewBinder implements ViewBinder<JobofferDetailAdapter.JobofferDetailViewholder> {
  @Override
  public Unbinder bind(final Finder finder, final JobofferDetailAdapter.JobofferDetailViewholder target,
      Object source) {
    return new JobofferDetailAdapter$JobofferDetailViewholder_ViewBinding<>(target, finder, source);
  }
}
