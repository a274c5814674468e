/*
 * Butter Knife binding for ReportProgramDetail. The constructor finds each bound view in source,
 * assigns it to the matching activity field and attaches debounced click listeners that call
 * sendReport and cancel; unbind() reverses all of it. The base binding's constructor runs first,
 * and its unbind() runs before these fields are cleared. The two clickable views are kept in
 * fields because unbind() needs them to remove the listeners after the activity's own fields are
 * nulled.
 */
package com.garrelin.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import carbon.widget.RelativeLayout;

import com.garrelin.R;
import com.garrelin.ui.base.BaseActivity_ViewBinding;
import com.garrelin.ui.customview.CustomTextView;

public class ReportProgramDetail_ViewBinding<T extends ReportProgramDetail> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind() can remove the send listener. btnCancelReport has no activity field, so
   * cancelReportView is the only reference this class keeps to that button.
   */
  private View sendReportView;

  private View cancelReportView;

  public ReportProgramDetail_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.rcvSales = finder.findRequiredViewAsType(source, R.id.rcvSales, "field 'rcvSales'", RecyclerView.class);
    target.tvEventReport = finder.findRequiredViewAsType(source, R.id.tvEventReport, "field 'tvEventReport'", CustomTextView.class);
    target.tvDateReport = finder.findRequiredViewAsType(source, R.id.tvDateReport, "field 'tvDateReport'", CustomTextView.class);
    target.tvRetailerReport = finder.findRequiredViewAsType(source, R.id.tvRetailerReport, "field 'tvRetailerReport'", CustomTextView.class);
    target.tvOutletReport = finder.findRequiredViewAsType(source, R.id.tvOutletReport, "field 'tvOutletReport'", CustomTextView.class);
    target.llExitUser = finder.findRequiredView(source, R.id.llExitUser, "field 'llExitUser'");
    target.edtContactExitUser = finder.findRequiredViewAsType(source, R.id.edtContactExitUser, "field 'edtContactExitUser'", EditText.class);
    target.edtTrialExitUser = finder.findRequiredViewAsType(source, R.id.edtTrialExitUser, "field 'edtTrialExitUser'", EditText.class);
    target.edtConversionExitUser = finder.findRequiredViewAsType(source, R.id.edtConversionExitUser, "field 'edtConversionExitUser'", EditText.class);
    target.edtContactNewUser = finder.findRequiredViewAsType(source, R.id.edtContactNewUser, "field 'edtContactNewUser'", EditText.class);
    target.edtTrialNewUser = finder.findRequiredViewAsType(source, R.id.edtTrialNewUser, "field 'edtTrialNewUser'", EditText.class);
    target.edtConversionnewUser = finder.findRequiredViewAsType(source, R.id.edtConversionnewUser, "field 'edtConversionnewUser'", EditText.class);
    target.edtCustomerFeedback = finder.findRequiredViewAsType(source, R.id.edtCustomerFeedback, "field 'edtCustomerFeedback'", EditText.class);
    target.edtCompertitorActivities = finder.findRequiredViewAsType(source, R.id.edtCompertitorActivities, "field 'edtCompertitorActivities'", EditText.class);
    target.edtIncident = finder.findRequiredViewAsType(source, R.id.edtIncident, "field 'edtIncident'", EditText.class);
    View view;
    // One lookup serves both the field and the click method; castView then checks the view's type
    // for the field.
    view = finder.findRequiredView(source, R.id.btnSendReport, "field 'btnSendReport' and method 'sendReport'");
    target.btnSendReport = finder.castView(view, R.id.btnSendReport, "field 'btnSendReport'", RelativeLayout.class);
    sendReportView = view;
    // The debouncing listener ignores a further click that arrives before the current one has been
    // handled, so a quick double tap runs sendReport once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReport();
      }
    });
    target.llNewUser = finder.findRequiredView(source, R.id.llNewUser, "field 'llNewUser'");
    target.llRootReport = finder.findRequiredView(source, R.id.llRootReport, "field 'llRootReport'");
    target.tvReportProgram = finder.findRequiredViewAsType(source, R.id.tvReportProgram, "field 'tvReportProgram'", TextView.class);
    // The cancel button is looked up only for its click; no activity field receives it.
    view = finder.findRequiredView(source, R.id.btnCancelReport, "method 'cancel'");
    cancelReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the activity's fields can still be
    // cleared afterwards.
    T target = this.target;

    super.unbind();

    target.rcvSales = null;
    target.tvEventReport = null;
    target.tvDateReport = null;
    target.tvRetailerReport = null;
    target.tvOutletReport = null;
    target.llExitUser = null;
    target.edtContactExitUser = null;
    target.edtTrialExitUser = null;
    target.edtConversionExitUser = null;
    target.edtContactNewUser = null;
    target.edtTrialNewUser = null;
    target.edtConversionnewUser = null;
    target.edtCustomerFeedback = null;
    target.edtCompertitorActivities = null;
    target.edtIncident = null;
    target.btnSendReport = null;
    target.llNewUser = null;
    target.llRootReport = null;
    target.tvReportProgram = null;

    // Each anonymous listener captures the target, so detaching the listeners here drops those
    // references along with the stored views.
    sendReportView.setOnClickListener(null);
    sendReportView = null;
    cancelReportView.setOnClickListener(null);
    cancelReportView = null;
  }
}
