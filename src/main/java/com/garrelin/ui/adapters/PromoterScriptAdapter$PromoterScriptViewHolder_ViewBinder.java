/*
 * Supplies ButterKnife with the binder for the adapter's item holder, creating a
 * PromoterScriptViewHolder_ViewBinding that fills its two text fields from the source view.
 */
package com.garrelin.ui.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PromoterScriptAdapter$PromoterScriptViewHolder_ViewBinder implements ViewBinder<PromoterScriptAdapter.PromoterScriptViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PromoterScriptAdapter.PromoterScriptViewHolder target,
      Object source) {
    return new PromoterScriptAdapter$PromoterScriptViewHolder_ViewBinding<>(target, finder, source);
  }
}
