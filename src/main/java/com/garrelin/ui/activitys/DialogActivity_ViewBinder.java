/*
 * bind creates the DialogActivity_ViewBinding that attaches the message view and both button
 * handlers.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogActivity_ViewBinder implements ViewBinder<DialogActivity> {
  @Override
  public Unbinder bind(Finder finder, DialogActivity target, Object source) {
    return new DialogActivity_ViewBinding<>(target, finder, source);
  }
}
