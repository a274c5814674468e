/*
 * Binder for OnlineTrainingViewHolder: bind wraps finder, holder and root view in a new
 * OnlineTrainingViewHolder_ViewBinding, returned as the Unbinder.
 */
package com.garrelin.ui.adapters.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Auto Generated Code
 */
public final class OnlineTrainingViewHolder_ViewBinder
    implements ViewBinder<OnlineTrainingViewHolder> {
  @Override public Unbinder bind(Finder finder, OnlineTrainingViewHolder target, Object source) {
    return new OnlineTrainingViewHolder_ViewBinding<>(target, finder, source);
  }
}
