/*
 * Links CheckoutActivity to ButterKnife: bind builds a CheckoutActivity_ViewBinding, which wires
 * the activity's views and click handler.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckoutActivity_ViewBinder implements ViewBinder<CheckoutActivity> {
  @Override public Unbinder bind(Finder finder, CheckoutActivity target, Object source) {
    return new CheckoutActivity_ViewBinding<>(target, finder, source);
  }
}
