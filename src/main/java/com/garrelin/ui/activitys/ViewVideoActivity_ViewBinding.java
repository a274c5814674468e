/*
 * Fills ViewVideoActivity's mVideoView from the layout as an EMVideoView, throwing if the id is
 * absent; unbind clears it again, and a second unbind throws. ButterKnife.bind in onCreate runs
 * this before initComponents reads the field.
 */
package com.garrelin.ui.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garrelin.R;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;

public class ViewVideoActivity_ViewBinding<T extends ViewVideoActivity> implements Unbinder {
  protected T target;

  public ViewVideoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mVideoView = finder.findRequiredViewAsType(source, R.id.video_play_activity_video_view, "field 'mVideoView'", EMVideoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoView = null;

    this.target = null;
  }
}
