/*
 * Butter Knife entry point for ScheduleHistoryFragment: bind creates the
 * ScheduleHistoryFragment_ViewBinding that fills the fragment's view fields from source.
 */
package com.garrelin.ui.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ScheduleHistoryFragment_ViewBinder implements ViewBinder<ScheduleHistoryFragment> {
  @Override
  public Unbinder bind(Finder finder, ScheduleHistoryFragment target, Object source) {
    return new ScheduleHistoryFragment_ViewBinding<>(target, finder, source);
  }
}
