/*
 * Looks up both CustomTextView children by id when constructed, so a layout missing either view
 * fails at bind time. unbind clears those references and the target.
 */
package com.garrelin.ui.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.customview.CustomTextView;

public class PromoterScriptAdapter$PromoterScriptViewHolder_ViewBinding<T extends PromoterScriptAdapter.PromoterScriptViewHolder> implements Unbinder {
  protected T target;

  public PromoterScriptAdapter$PromoterScriptViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitleScript = finder.findRequiredViewAsType(source, R.id.tvTitleScript, "field 'tvTitleScript'", CustomTextView.class);
    target.tvTitle_2_Script = finder.findRequiredViewAsType(source, R.id.tvTitle_2_Script, "field 'tvTitle_2_Script'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleScript = null;
    target.tvTitle_2_Script = null;

    this.target = null;
  }
}
