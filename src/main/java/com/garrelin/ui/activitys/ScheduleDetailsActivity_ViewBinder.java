/*
 * Butter Knife binder for ScheduleDetailsActivity: bind creates a
 * ScheduleDetailsActivity_ViewBinding, which assigns the views and click handlers and serves as
 * the returned Unbinder.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScheduleDetailsActivity_ViewBinder implements ViewBinder<ScheduleDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, ScheduleDetailsActivity target, Object source) {
    return new ScheduleDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
