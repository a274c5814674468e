/*
 * Fills MyScheduleViewHolder's eight view fields from source by id and nulls them again in unbind.
 * unbind may run only once: a second call finds target null and throws IllegalStateException.
 */
package com.garrelin.ui.adapters.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garrelin.R;

/**
 * Auto Generated Code
 */
public class MyScheduleViewHolder_ViewBinding<T extends MyScheduleViewHolder> implements Unbinder {
  protected T target;

  public MyScheduleViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitleDate = finder.findRequiredViewAsType(source, R.id.tvTitleDate, "field 'tvTitleDate'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvLocation = finder.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    // Layout id imvIon feeds field imvIcon; the error text quotes the field name, not the id.
    target.imvIcon = finder.findRequiredViewAsType(source, R.id.imvIon, "field 'imvIcon'", ImageView.class);
    target.bgTitle = finder.findRequiredViewAsType(source, R.id.bgTitle, "field 'bgTitle'", LinearLayout.class);
    // viewColor and viewLine are declared as plain View, so they use findRequiredView with no
    // class check, unlike the typed lookups above.
    target.viewColor = finder.findRequiredView(source, R.id.viewColor, "field 'viewColor'");
    target.viewLine = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleDate = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvLocation = null;
    target.imvIcon = null;
    target.bgTitle = null;
    target.viewColor = null;
    target.viewLine = null;

    // Clearing target last is what makes a repeated unbind fail the null check.
    this.target = null;
  }
}
