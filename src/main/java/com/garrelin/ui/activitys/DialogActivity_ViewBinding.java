/*
 * Binds DialogActivity's message view and wires btnOk to yes and btnNo to no. It has no base
 * binding, so it keeps the target itself and clears it at the end of unbind.
 */
package com.garrelin.ui.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.customview.CustomTextView;

public class DialogActivity_ViewBinding<T extends DialogActivity> implements Unbinder {
  protected T target;

  private View view2131230819;

  private View view2131230818;

  public DialogActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvMessageDialog = finder.findRequiredViewAsType(source, R.id.tvMessageDialog, "field 'tvMessageDialog'", CustomTextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btnOk, "method 'yes'");
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yes();
      }
    });
    view = finder.findRequiredView(source, R.id.btnNo, "method 'no'");
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.no();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind call reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessageDialog = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the activity.
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;

    this.target = null;
  }
}
