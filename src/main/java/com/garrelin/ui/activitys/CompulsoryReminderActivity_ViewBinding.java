/*
 * Stores the reminder screen's seven views in the activity's fields after the base binding has
 * bound the inherited views; unbind reverses this by nulling them.
 */
package com.garrelin.ui.activitys;

import android.widget.ImageView;

import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.base.BaseActivity_ViewBinding;

public class CompulsoryReminderActivity_ViewBinding<T extends CompulsoryReminderActivity> extends BaseActivity_ViewBinding<T> {
  public CompulsoryReminderActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredView throws if the layout lacks a view with that id, so a missing view fails at
    // bind time instead of leaving a null field.
    target.viewRefresher = finder.findRequiredView(source, R.id.viewRefresher, "field 'viewRefresher'");
    target.viewPromoter = finder.findRequiredView(source, R.id.viewPromoter, "field 'viewPromoter'");
    target.viewFqa = finder.findRequiredView(source, R.id.viewFqa, "field 'viewFqa'");
    // The AsType lookups also cast the view to ImageView and fail on any other view type.
    target.imgCheckFqa = finder.findRequiredViewAsType(source, R.id.imgCheckFqa, "field 'imgCheckFqa'", ImageView.class);
    target.imgCheckPromotor = finder.findRequiredViewAsType(source, R.id.imgCheckPromotor, "field 'imgCheckPromotor'", ImageView.class);
    target.imgCheckRefresher = finder.findRequiredViewAsType(source, R.id.imgCheckRefresher, "field 'imgCheckRefresher'", ImageView.class);
    target.rootView = finder.findRequiredView(source, R.id.activity_compulsory_reminder, "field 'rootView'");
  }

  @Override
  public void unbind() {
    // The target is held in a local so the fields can still be cleared after super.unbind runs.
    T target = this.target;

    super.unbind();

    target.viewRefresher = null;
    target.viewPromoter = null;
    target.viewFqa = null;
    target.imgCheckFqa = null;
    target.imgCheckPromotor = null;
    target.imgCheckRefresher = null;
    target.rootView = null;
  }
}
