/*
 * Links CheckInActivity to ButterKnife: bind builds a CheckInActivity_ViewBinding, which fills in
 * the activity's tile and image fields.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckInActivity_ViewBinder implements ViewBinder<CheckInActivity> {
  @Override public Unbinder bind(Finder finder, CheckInActivity target, Object source) {
    return new CheckInActivity_ViewBinding<>(target, finder, source);
  }
}
