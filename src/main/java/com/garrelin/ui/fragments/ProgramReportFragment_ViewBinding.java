/*
 * Connects a ProgramReportFragment's annotated fields and click methods to views found in a
 * source, and undoes that in unbind(). The constructor looks up each required view by id and
 * assigns it to the matching field, checking its class where a specific type is declared. It also
 * wires the send and cancel views to sendReport() and cancel() through debouncing listeners. The
 * two clickable views are kept in fields so unbind() can detach their listeners; unbind() nulls
 * every field and the target, so a second call throws.
 */
package com.garrelin.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import carbon.widget.RelativeLayout;

import com.garrelin.R;
import com.garrelin.ui.customview.CustomTextView;

public class ProgramReportFragment_ViewBinding<T extends ProgramReportFragment> implements Unbinder {
  protected T target;

  /**
   * Send button view, kept only so unbind() can remove its click listener.
   */
  private View view2131230823;

  /**
   * Cancel button view, kept for the same reason.
   */
  private View view2131230810;

  public ProgramReportFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is absent or of the
    // wrong class.
    target.rcvSales = finder.findRequiredViewAsType(source, R.id.rcvSales, "field 'rcvSales'", RecyclerView.class);
    target.tvEventReport = finder.findRequiredViewAsType(source, R.id.tvEventReport, "field 'tvEventReport'", CustomTextView.class);
    target.tvDateReport = finder.findRequiredViewAsType(source, R.id.tvDateReport, "field 'tvDateReport'", CustomTextView.class);
    target.tvRetailerReport = finder.findRequiredViewAsType(source, R.id.tvRetailerReport, "field 'tvRetailerReport'", CustomTextView.class);
    target.tvOutletReport = finder.findRequiredViewAsType(source, R.id.tvOutletReport, "field 'tvOutletReport'", CustomTextView.class);
    // llExitUser, llNewUser and llRootReport are declared as plain View, so they need no type
    // check.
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
    // One lookup serves both the field and the click handler for the send button; castView then
    // narrows it to the carbon RelativeLayout.
    view = finder.findRequiredView(source, R.id.btnSendReport, "field 'btnSendReport' and method 'sendReport'");
    target.btnSendReport = finder.castView(view, R.id.btnSendReport, "field 'btnSendReport'", RelativeLayout.class);
    view2131230823 = view;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate sends of the same
    // report.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReport();
      }
    });
    target.llNewUser = finder.findRequiredView(source, R.id.llNewUser, "field 'llNewUser'");
    target.llRootReport = finder.findRequiredView(source, R.id.llRootReport, "field 'llRootReport'");
    target.tvReportProgram = finder.findRequiredViewAsType(source, R.id.tvReportProgram, "field 'tvReportProgram'", TextView.class);
    // btnCancelReport has no field; it is looked up only to attach cancel().
    view = finder.findRequiredView(source, R.id.btnCancelReport, "method 'cancel'");
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind(), so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Removing the listeners drops their references to target.
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;

    this.target = null;
  }
}
