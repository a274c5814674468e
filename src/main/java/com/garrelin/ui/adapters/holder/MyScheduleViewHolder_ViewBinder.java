/*
 * Binder for MyScheduleViewHolder: bind wraps finder, holder and root view in a new
 * MyScheduleViewHolder_ViewBinding, returned as the Unbinder.
 */
package com.garrelin.ui.adapters.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Auto Generated Code
 */
public final class MyScheduleViewHolder_ViewBinder
    implements ViewBinder<MyScheduleViewHolder> {
  @Override public Unbinder bind(Finder finder, MyScheduleViewHolder target, Object source) {
    return new MyScheduleViewHolder_ViewBinding<>(target, finder, source);
  }
}
