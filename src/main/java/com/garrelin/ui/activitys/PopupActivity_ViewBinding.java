/*
 * Wires PopupActivity's btnClear button to its clear() method through a debouncing click listener,
 * keeping the button so unbind can detach the listener again.
 */
package com.garrelin.ui.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garrelin.R;

public class PopupActivity_ViewBinding<T extends PopupActivity> implements Unbinder {
  protected T target;

  private View view2131230812;

  public PopupActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btnClear, "method 'clear'");
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131230812.setOnClickListener(null);
    view2131230812 = null;

    this.target = null;
  }
}
