/*
 * Creates the PopupActivity_ViewBinding that attaches PopupActivity's clear button listener,
 * returned as the Unbinder.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupActivity_ViewBinder implements ViewBinder<PopupActivity> {
  @Override
  public Unbinder bind(Finder finder, PopupActivity target, Object source) {
    return new PopupActivity_ViewBinding<>(target, finder, source);
  }
}
