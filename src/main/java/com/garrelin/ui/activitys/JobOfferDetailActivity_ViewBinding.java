/*
 * Wires the job offer detail screen's views and click handlers into a JobOfferDetailActivity, and
 * undoes that wiring on unbind. The constructor looks up each id through the Finder, stores most
 * views in the activity's fields, and attaches debounced listeners that call loadMap,
 * acceptJobOffer and rejectJobOffer on the activity. Views that carry listeners are also kept in
 * this binding's own fields so unbind can detach them. unbind must come after construction,
 * because it expects those fields to be set.
 */
package com.garrelin.ui.activitys;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.base.BaseActivity_ViewBinding;
import com.garrelin.ui.customview.CustomTextView;

public class JobOfferDetailActivity_ViewBinding<T extends JobOfferDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only so unbind can remove the click listener; the activity's field for the same view is
   * cleared separately.
   */
  private View tvLocationJobofferDetailView;

  /**
   * The accept and reject buttons have no field on the activity, so these references are the only
   * way unbind can reach them.
   */
  private View btnAcceptOfferDetailView;

  private View btnRejectOfferDetailView;

  public JobOfferDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Each required lookup fails with its description string if the id is missing from the layout,
    // so a renamed id breaks the screen at bind time rather than later.
    target.rootJobOfferDetail = finder.findRequiredView(source, R.id.rootJobOfferDetail, "field 'rootJobOfferDetail'");
    target.rcvJobOffer = finder.findRequiredViewAsType(source, R.id.rcvJobOffer, "field 'rcvJobOffer'", RecyclerView.class);
    target.tvProgramJobofferDetail = finder.findRequiredViewAsType(source, R.id.tvProgramJobofferDetail, "field 'tvProgramJobofferDetail'", CustomTextView.class);
    target.tvTypeJobofferDetail = finder.findRequiredViewAsType(source, R.id.tvTypeJobofferDetail, "field 'tvTypeJobofferDetail'", CustomTextView.class);
    target.tvSetupJobofferDetail = finder.findRequiredViewAsType(source, R.id.tvSetupJobofferDetail, "field 'tvSetupJobofferDetail'", CustomTextView.class);
    target.tvRetailerJobofferDetail = finder.findRequiredViewAsType(source, R.id.tvRetailerJobofferDetail, "field 'tvRetailerJobofferDetail'", CustomTextView.class);
    // One lookup serves both the field and the click handler: the view is cast for the activity's
    // field and kept uncast here for unbinding.
    view = finder.findRequiredView(source, R.id.tvLocationJobofferDetail, "field 'tvLocationJobofferDetail' and method 'loadMap'");
    target.tvLocationJobofferDetail = finder.castView(view, R.id.tvLocationJobofferDetail, "field 'tvLocationJobofferDetail'", CustomTextView.class);
    tvLocationJobofferDetailView = view;
    // The listener captures target, which is why unbind detaches it instead of only dropping the
    // view reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadMap();
      }
    });
    target.prbDetailJobOffer = finder.findRequiredViewAsType(source, R.id.prbDetailJobOffer, "field 'prbDetailJobOffer'", ProgressBar.class);
    target.layoutMain = finder.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", NestedScrollView.class);
    target.tvStatusJobofferDetail = finder.findRequiredViewAsType(source, R.id.tvStatusJobofferDetail, "field 'tvStatusJobofferDetail'", CustomTextView.class);
    view = finder.findRequiredView(source, R.id.btnAcceptOfferDetail, "method 'acceptJobOffer'");
    btnAcceptOfferDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptJobOffer();
      }
    });
    view = finder.findRequiredView(source, R.id.btnRejectOfferDetail, "method 'rejectJobOffer'");
    btnRejectOfferDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rejectJobOffer();
      }
    });
  }

  @Override
  public void unbind() {
    // Taken into a local before super.unbind(), so the clearing below does not depend on
    // this.target after the base class has run.
    JobOfferDetailActivity target = this.target;
    super.unbind();

    target.rootJobOfferDetail = null;
    target.rcvJobOffer = null;
    target.tvProgramJobofferDetail = null;
    target.tvTypeJobofferDetail = null;
    target.tvSetupJobofferDetail = null;
    target.tvRetailerJobofferDetail = null;
    target.tvLocationJobofferDetail = null;
    target.prbDetailJobOffer = null;
    target.layoutMain = null;
    target.tvStatusJobofferDetail = null;

    // Detaching each listener releases the captured activity, so these views stop keeping it
    // reachable.
    tvLocationJobofferDetailView.setOnClickListener(null);
    tvLocationJobofferDetailView = null;
    btnAcceptOfferDetailView.setOnClickListener(null);
    btnAcceptOfferDetailView = null;
    btnRejectOfferDetailView.setOnClickListener(null);
    btnRejectOfferDetailView = null;
  }
}
