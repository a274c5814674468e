/*
 * Butter Knife binding for ScheduleDetailsActivity. The constructor finds each view in source by
 * id, stores it in the activity's matching field and attaches debounced click listeners that call
 * viewLocation and checkInBooth; unbind() nulls those fields and removes both listeners. All
 * lookups are required ones, so a layout that lacks any of these ids fails with an exception
 * naming the field or method. The base binding's constructor runs first, and its unbind() runs
 * before these fields are cleared.
 */
package com.garrelin.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.base.BaseActivity_ViewBinding;

public class ScheduleDetailsActivity_ViewBinding<T extends ScheduleDetailsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held so unbind() can remove the listener from tvLocation.
   */
  private View tvLocationView;

  /**
   * card_submit_booth has no activity field, so this is the only reference kept to it, used for
   * removing its listener.
   */
  private View cardSubmitBoothView;

  public ScheduleDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // rootJobDetail and viewContainer are bound as plain View with no type check; the other fields
    // are checked against the class given.
    target.rootJobDetail = finder.findRequiredView(source, R.id.rootJobDetail, "field 'rootJobDetail'");
    target.tvProgram = finder.findRequiredViewAsType(source, R.id.tvProgram, "field 'tvProgram'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRetailer = finder.findRequiredViewAsType(source, R.id.tvRetailer, "field 'tvRetailer'", TextView.class);
    View view;
    // tvLocation is both a field and a click target, so a single lookup feeds castView and the
    // listener.
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'viewLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewLocation();
      }
    });
    // Snake-case ids map to camel-case fields, such as card_reminder to cardReminder. Each card
    // view must be a CardView, and btnContact must be a CardView too.
    target.cardReminder = finder.findRequiredViewAsType(source, R.id.card_reminder, "field 'cardReminder'", CardView.class);
    target.cardBackBreak = finder.findRequiredViewAsType(source, R.id.card_back_break, "field 'cardBackBreak'", CardView.class);
    target.cardBreak = finder.findRequiredViewAsType(source, R.id.card_break, "field 'cardBreak'", CardView.class);
    target.cardCheckIn = finder.findRequiredViewAsType(source, R.id.card_check_in, "field 'cardCheckIn'", CardView.class);
    target.cardCheckOut = finder.findRequiredViewAsType(source, R.id.card_check_out, "field 'cardCheckOut'", CardView.class);
    target.cardEnd = finder.findRequiredViewAsType(source, R.id.card_end, "field 'cardEnd'", CardView.class);
    target.btnContact = finder.findRequiredViewAsType(source, R.id.btnContact, "field 'btnContact'", CardView.class);
    target.imgCheckIn = finder.findRequiredViewAsType(source, R.id.imgCheckIn, "field 'imgCheckIn'", ImageView.class);
    target.imgCheckOut = finder.findRequiredViewAsType(source, R.id.imgCheckOut, "field 'imgCheckOut'", ImageView.class);
    target.imgRemin = finder.findRequiredViewAsType(source, R.id.imgRemin, "field 'imgRemin'", ImageView.class);
    target.imgBreack = finder.findRequiredViewAsType(source, R.id.imgBreack, "field 'imgBreack'", ImageView.class);
    target.imgBackBreak = finder.findRequiredViewAsType(source, R.id.imgBackBreak, "field 'imgBackBreak'", ImageView.class);
    target.imgEnd = finder.findRequiredViewAsType(source, R.id.imgEnd, "field 'imgEnd'", ImageView.class);
    target.imgSubmitBooth = finder.findRequiredViewAsType(source, R.id.imgSubmitBooth, "field 'imgSubmitBooth'", ImageView.class);
    target.viewContainer = finder.findRequiredView(source, R.id.viewContainer, "field 'viewContainer'");
    // Only the click handler is bound here; no field receives this card.
    view = finder.findRequiredView(source, R.id.card_submit_booth, "method 'checkInBooth'");
    cardSubmitBoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkInBooth();
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy of target taken before super.unbind(), so the fields below can still be cleared.
    T target = this.target;

    super.unbind();

    target.rootJobDetail = null;
    target.tvProgram = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvRetailer = null;
    target.tvLocation = null;
    target.cardReminder = null;
    target.cardBackBreak = null;
    target.cardBreak = null;
    target.cardCheckIn = null;
    target.cardCheckOut = null;
    target.cardEnd = null;
    target.btnContact = null;
    target.imgCheckIn = null;
    target.imgCheckOut = null;
    target.imgRemin = null;
    target.imgBreack = null;
    target.imgBackBreak = null;
    target.imgEnd = null;
    target.imgSubmitBooth = null;
    target.viewContainer = null;

    // Removing the listeners drops their references to the target, since each anonymous listener
    // captures it.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    cardSubmitBoothView.setOnClickListener(null);
    cardSubmitBoothView = null;
  }
}
