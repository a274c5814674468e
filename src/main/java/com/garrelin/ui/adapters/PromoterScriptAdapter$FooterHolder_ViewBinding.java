/*
 * Fills the footer holder's two button fields from the inflated view in the constructor, then
 * nulls them again on unbind. unbind is allowed only once per instance.
 */
package com.garrelin.ui.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import carbon.widget.Button;

import com.garrelin.R;

public class PromoterScriptAdapter$FooterHolder_ViewBinding<T extends PromoterScriptAdapter.FooterHolder> implements Unbinder {
  protected T target;

  public PromoterScriptAdapter$FooterHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btnConfirmScrip = finder.findRequiredViewAsType(source, R.id.btnConfirmScrip, "field 'btnConfirmScrip'", Button.class);
    target.btnGoBackScript = finder.findRequiredViewAsType(source, R.id.btnGoBackScript, "field 'btnGoBackScript'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnConfirmScrip = null;
    target.btnGoBackScript = null;

    this.target = null;
  }
}
