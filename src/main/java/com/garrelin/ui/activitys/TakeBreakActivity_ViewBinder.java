/*
 * Factory that ButterKnife calls to bind TakeBreakActivity, returning the binding object that also
 * serves as its Unbinder.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TakeBreakActivity_ViewBinder implements ViewBinder<TakeBreakActivity> {
  @Override
  public Unbinder bind(Finder finder, TakeBreakActivity target, Object source) {
    return new TakeBreakActivity_ViewBinding<>(target, finder, source);
  }
}
