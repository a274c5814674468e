/*
 * Looks up each view that RefresherActivity declares with BindView and stores it on the activity's
 * fields. The play, confirm and go-back buttons are wired to their handler methods through
 * debounced click listeners. unbind reverses this by clearing every field and removing the three
 * listeners.
 */
package com.garrelin.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.base.BaseActivity_ViewBinding;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class RefresherActivity_ViewBinding<T extends RefresherActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listeners after the activity's fields are cleared.
   */
  private View playVideoClickView;
  private View confirmClickView;
  private View goBackClickView;

  /**
   * findRequiredView fails, naming the given description, when an id is missing from the inflated
   * layout, so every id listed here must exist there. castView checks the type of the views that
   * also get a click handler.
   */
  public RefresherActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.detailThumbnailView = finder.findRequiredViewAsType(source, R.id.detailThumbnailView, "field 'detailThumbnailView'", ImageView.class);
    View playVideoClick = finder.findRequiredView(source, R.id.playVideoButton, "field 'playVideoButton' and method 'play'");
    target.playVideoButton = finder.castView(playVideoClick, R.id.playVideoButton, "field 'playVideoButton'" , FloatingActionButton.class);
    playVideoClickView = playVideoClick;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls play
    // once.
    playVideoClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.play();
      }
    });

    target.tvCategory = finder.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvDes = finder.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvShowmore = finder.findRequiredViewAsType(source, R.id.tvShowMore, "field 'tvShowmore'", TextView.class);
    target.viewConfirm = finder.findRequiredViewAsType(source, R.id.viewConfirm, "field 'viewConfirm'", LinearLayout.class);
    // The field is named confim while the id is confirm; each name must match the activity's
    // declaration.
    View clickConfirm = finder.findRequiredView(source, R.id.confirm, "field 'confim' and method 'clickConfirm'");
    target.confim = finder.castView(clickConfirm, R.id.confirm, "field 'confim'", Button.class);
    confirmClickView = clickConfirm;
    clickConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickConfirm();
      }
    });

    View clickGoBack = finder.findRequiredView(source, R.id.goBack, "field 'goBack' and method 'goBack'");
    target.goBack = finder.castView(clickGoBack, R.id.goBack, "field 'goBack'", Button.class);
    goBackClickView = clickGoBack;
    clickGoBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goBack();
      }
    });

    target.rootRefresher = finder.findRequiredView(source, R.id.rootRefresher, "field 'rootRefresher'");
    target.mVideoView = finder.findRequiredViewAsType(source, R.id.video_play_activity_video_view, "field 'mVideoView'", EMVideoView.class);
    target.youTubePlayerView = finder.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);

    target.rlNoVideoAvailable = finder.findRequiredViewAsType(source, R.id.rlNoVideoAvailable, "field 'rlNoVideoAvailable'", RelativeLayout.class);
    target.detailMainContent = finder.findRequiredView(source, R.id.detailMainContent, "field 'detailMainContent'");

  }

  @Override
  public void unbind() {
    RefresherActivity target = (RefresherActivity) this.target;

    super.unbind();

    target.detailThumbnailView = null;
    target.playVideoButton = null;
    target.tvCategory = null;
    target.tvDes = null;
    target.tvShowmore = null;
    target.viewConfirm = null;
    target.confim = null;
    target.goBack = null;
    target.rootRefresher = null;
    target.mVideoView = null;
    target.youTubePlayerView = null;
    target.rlNoVideoAvailable = null;
    target.detailMainContent = null;

    // Removing the listeners drops their references to the activity.
    playVideoClickView.setOnClickListener(null);
    playVideoClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    goBackClickView.setOnClickListener(null);
    goBackClickView = null;
  }
}
