/*
 * Fills FQAsActivity's @BindView fields from the given source and attaches its two click handlers,
 * after the base binding has done its own part. Every lookup is required, so binding fails if the
 * layout lacks any listed id, and the quoted text names the field in that error. unbind reverses
 * all of it: it clears each field and detaches the click listeners through the two button views
 * kept here.
 */
package com.garrelin.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.base.BaseActivity_ViewBinding;

public class FQAsActivity_ViewBinding<T extends FQAsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can still remove the listeners after the target's button fields are set to
   * null.
   */
  private View btnConfirmView;
  private View btnGoBackView;

  public FQAsActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty = finder.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.emptyImage = finder.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    // One lookup serves both the btnConfirm field and the onClickConfirn handler, hence the
    // combined description.
    view = finder.findRequiredView(source, R.id.btnYes, "field 'btnConfirm' and method 'onClickConfirn'");
    target.btnConfirm = finder.castView(view, R.id.btnYes, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
    // settled, so a quick double tap confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirn();
      }
    });
    view = finder.findRequiredView(source, R.id.btnGoBack, "field 'btnGoBack' and method 'onClickGoBack'");
    target.btnGoBack = finder.castView(view, R.id.btnGoBack, "field 'btnGoBack'", Button.class);
    btnGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoBack();
      }
    });
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTitleCategory = finder.findRequiredViewAsType(source, R.id.tvTitleCategory, "field 'tvTitleCategory'", TextView.class);
    // viewButton and rootFQA are plain View fields, so no cast is needed.
    target.viewButton = finder.findRequiredView(source, R.id.viewButton, "field 'viewButton'");
    target.rootFQA = finder.findRequiredView(source, R.id.rootFqa, "field 'rootFQA'");
    target.llViewContainer = finder.findRequiredViewAsType(source, R.id.llViewContainer, "field 'llViewContainer'", LinearLayout.class);
    target.rlNoFQAAvailable = finder.findRequiredViewAsType(source, R.id.rlNoFQAAvailable, "field 'rlNoFQAAvailable'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind so the fields below can still be cleared.
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
    target.empty = null;
    target.emptyImage = null;
    target.progressBar = null;
    target.btnConfirm = null;
    target.btnGoBack = null;
    target.mRefreshLayout = null;
    target.tvTitleCategory = null;
    target.viewButton = null;
    target.rootFQA = null;
    target.llViewContainer = null;
    target.rlNoFQAAvailable = null;

    // Removing the listeners stops the button views from still calling into the activity after
    // unbinding.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnGoBackView.setOnClickListener(null);
    btnGoBackView = null;
  }
}
