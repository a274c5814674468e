/*
 * Butter Knife binder for ReportProgramDetail: bind creates a ReportProgramDetail_ViewBinding,
 * which assigns the activity's views and click handlers and is returned as the Unbinder.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportProgramDetail_ViewBinder implements ViewBinder<ReportProgramDetail> {
  @Override
  public Unbinder bind(Finder finder, ReportProgramDetail target, Object source) {
    return new ReportProgramDetail_ViewBinding<>(target, finder, source);
  }
}
