/*
 * Binder for JobofferViewHolder: bind passes finder, holder and root view to a new
 * JobofferViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.garrelin.ui.adapters.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Auto Generated Code
 */
public final class JobofferViewHolder_ViewBinder
    implements ViewBinder<JobofferViewHolder> {
  @Override public Unbinder bind(Finder finder, JobofferViewHolder target, Object source) {
    return new JobofferViewHolder_ViewBinding<>(target, finder, source);
  }
}
