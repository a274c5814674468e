/*
 * Hands ButterKnife an FQAsActivity_ViewBinding that wires FQAsActivity's fields and clicks from
 * source; the returned Unbinder undoes this.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FQAsActivity_ViewBinder implements ViewBinder<FQAsActivity> {
  @Override
  public Unbinder bind(final Finder finder, final FQAsActivity target, Object source) {
    return new FQAsActivity_ViewBinding<>(target, finder, source);
  }
}
