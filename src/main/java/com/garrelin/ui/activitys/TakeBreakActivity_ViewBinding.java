/*
 * Wires TakeBreakActivity's views for ButterKnife. The constructor stores the message TextView in
 * the activity field and routes Acknowledge clicks to exit(), and unbind reverses both.
 */
package com.garrelin.ui.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garrelin.R;

public class TakeBreakActivity_ViewBinding<T extends TakeBreakActivity> implements Unbinder {
  protected T target;

  private View btnAcknowledge;

  public TakeBreakActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id, and the quoted text names the field or
    // method in that error.
    target.tvMessageTakBreak = finder.findRequiredViewAsType(source, R.id.tvMessageTakBreak, "field 'tvMessageTakBreak'", TextView.class);
    view = finder.findRequiredView(source, R.id.btnAcknowledge, "method 'exit'");
    btnAcknowledge = view;
    // The debouncing listener drops a second tap that arrives right after the first, so exit() is
    // not run twice by a double tap.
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
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessageTakBreak = null;

    btnAcknowledge.setOnClickListener(null);
    btnAcknowledge = null;

    this.target = null;
  }
}
