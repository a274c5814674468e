/*
 * bind creates a CompulsoryReminderActivity_ViewBinding, which attaches the activity's views and
 * is returned as the Unbinder that later releases them.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompulsoryReminderActivity_ViewBinder
    implements ViewBinder<CompulsoryReminderActivity> {
  @Override
  public Unbinder bind(Finder finder, CompulsoryReminderActivity target, Object source) {
    return new CompulsoryReminderActivity_ViewBinding<>(target, finder, source);
  }
}
