/*
 * bind returns a new ContactOpsCenterActivity_ViewBinding, which wires the contact screen's root
 * view and its four click handlers and later releases them.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactOpsCenterActivity_ViewBinder
    implements ViewBinder<ContactOpsCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, ContactOpsCenterActivity target, Object source) {
    return new ContactOpsCenterActivity_ViewBinding<>(target, finder, source);
  }
}
