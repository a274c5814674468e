/*
 * Factory that ButterKnife calls to bind ViewVideoActivity, returning a
 * ViewVideoActivity_ViewBinding as the Unbinder.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ViewVideoActivity_ViewBinder implements ViewBinder<ViewVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, ViewVideoActivity target, Object source) {
    return new ViewVideoActivity_ViewBinding<>(target, finder, source);
  }
}
