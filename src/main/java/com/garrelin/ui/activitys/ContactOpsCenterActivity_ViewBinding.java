/*
 * Connects the contact screen to its layout. The root view goes into rootContactCentre, and each
 * of the four cards gets a debouncing click listener that calls the matching tap handler on the
 * activity. unbind detaches those listeners and drops every reference, so the views stop calling
 * into the activity.
 */
package com.garrelin.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.base.BaseActivity_ViewBinding;

public class ContactOpsCenterActivity_ViewBinding<T extends ContactOpsCenterActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each clicked card is kept in its own field so that unbind can remove that card's listener.
   */
  private View view2131230916;

  private View view2131230915;

  private View view2131230914;

  private View view2131230917;

  public ContactOpsCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rootContactCentre = finder.findRequiredView(source, R.id.rootContactCentre, "field 'rootContactCentre'");
    View view;
    view = finder.findRequiredView(source, R.id.cvUnableBag, "method 'clickUnableBag'");
    view2131230916 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step has run on
    // the main thread, so near-simultaneous taps reach the activity, and send a report, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUnableBag();
      }
    });
    view = finder.findRequiredView(source, R.id.cvRejectedStore, "method 'clickRejectStore'");
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRejectStore();
      }
    });
    view = finder.findRequiredView(source, R.id.cvNoStock, "method 'clickNoStock'");
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNoStock();
      }
    });
    view = finder.findRequiredView(source, R.id.cvUnableSetup, "method 'clickUnableSetup'");
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUnableSetup();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.rootContactCentre = null;

    // The listeners are cleared before the fields are dropped, so a late tap cannot call a handler
    // on an activity whose bindings are gone.
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
  }
}
