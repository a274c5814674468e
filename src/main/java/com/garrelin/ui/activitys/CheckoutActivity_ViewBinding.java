/*
 * Wires CheckoutActivity's message TextView and acknowledge button, and routes debounced clicks to
 * exit. unbind detaches both and marks the binding as cleared.
 */
package com.garrelin.ui.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garrelin.R;

public class CheckoutActivity_ViewBinding<T extends CheckoutActivity> implements Unbinder {
  protected T target;

  /**
   * The button is kept so that unbind can detach its listener.
   */
  private View view2131230809;

  public CheckoutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails if the layout lacks this view or the view is not a TextView.
    target.tvMessageCheckout = finder.findRequiredViewAsType(source, R.id.tvMessageCheckout, "field 'tvMessageCheckout'", TextView.class);
    view = finder.findRequiredView(source, R.id.btnAcknowledgeCheckout, "method 'exit'");
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessageCheckout = null;

    view2131230809.setOnClickListener(null);
    view2131230809 = null;

    this.target = null;
  }
}
