/*
 * Lets ButterKnife bind a RefresherActivity by building a RefresherActivity_ViewBinding, which is
 * returned as the Unbinder.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefresherActivity_ViewBinder implements ViewBinder<RefresherActivity> {
  @Override
  public Unbinder bind(final Finder finder, final RefresherActivity target, Object source) {
    return new RefresherActivity_ViewBinding<>(target, finder, source);
  }
}
