/*
 * Links BackBreakActivity to ButterKnife: bind builds a BackBreakActivity_ViewBinding, which wires
 * the activity's views and click handler.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BackBreakActivity_ViewBinder implements ViewBinder<BackBreakActivity> {
  @Override public Unbinder bind(Finder finder, BackBreakActivity target, Object source) {
    return new BackBreakActivity_ViewBinding<>(target, finder, source);
  }
}
