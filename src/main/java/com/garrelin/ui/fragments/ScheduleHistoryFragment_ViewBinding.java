/*
 * Assigns each @BindView field of ScheduleHistoryFragment a view looked up by id in source, and
 * clears them all again in unbind. findRequiredViewAsType fails when a view is missing or has
 * another type, so the layout must supply all eight ids with matching view classes. The fields are
 * package-private, which is what lets this class in the same package write them directly. unbind
 * may succeed only once.
 */
package com.garrelin.ui.fragments;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.customview.CustomTextView;

// Generated code from Butter Knife. Do not modify!
public class ScheduleHistoryFragment_ViewBinding<T extends ScheduleHistoryFragment> implements Unbinder {
  /**
   * The fragment whose fields were filled; null marks that unbind has already run.
   */
  protected T target;

  public ScheduleHistoryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rcvSchedeulHistory = finder.findRequiredViewAsType(source, R.id.rcvSchedeulHistory, "field 'rcvSchedeulHistory'", RecyclerView.class);
    target.lvMonthScheduleHistory = finder.findRequiredViewAsType(source, R.id.lvMonthScheduleHistory, "field 'lvMonthScheduleHistory'", ListView.class);
    target.rlMonthScheduleHistory = finder.findRequiredViewAsType(source, R.id.rlMonthScheduleHistory, "field 'rlMonthScheduleHistory'", RelativeLayout.class);
    target.tvMonthScheduleHistory = finder.findRequiredViewAsType(source, R.id.tvMonthScheduleHistory, "field 'tvMonthScheduleHistory'", CustomTextView.class);
    target.imgArrow = finder.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.rlListMonth = finder.findRequiredViewAsType(source, R.id.rlListMonth, "field 'rlListMonth'", RelativeLayout.class);
    target.prbScheduleHistory = finder.findRequiredViewAsType(source, R.id.prbScheduleHistory, "field 'prbScheduleHistory'", ProgressBar.class);
    target.tvNoScheDuleHistory = finder.findRequiredViewAsType(source, R.id.tvNoScheDuleHistory, "field 'tvNoScheDuleHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently clearing a fragment that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvSchedeulHistory = null;
    target.lvMonthScheduleHistory = null;
    target.rlMonthScheduleHistory = null;
    target.tvMonthScheduleHistory = null;
    target.imgArrow = null;
    target.rlListMonth = null;
    target.prbScheduleHistory = null;
    target.tvNoScheDuleHistory = null;

    // Dropping the reference lets the fragment be collected and arms the guard above.
    this.target = null;
  }
}
