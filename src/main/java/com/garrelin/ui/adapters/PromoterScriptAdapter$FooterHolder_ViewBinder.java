/*
 * Supplies ButterKnife with the binder for PromoterScriptAdapter's footer holder, handing each
 * bind request to a new FooterHolder_ViewBinding that fills the holder's button fields.
 */
package com.garrelin.ui.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PromoterScriptAdapter$FooterHolder_ViewBinder implements ViewBinder<PromoterScriptAdapter.FooterHolder> {
  @Override
  public Unbinder bind(Finder finder, PromoterScriptAdapter.FooterHolder target, Object source) {
    return new PromoterScriptAdapter$FooterHolder_ViewBinding<>(target, finder, source);
  }
}
