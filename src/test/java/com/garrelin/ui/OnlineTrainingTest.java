/*
 * Exercises the online-training list and the video player it opens. openTraining selects the
 * drawer entry and waits until all four rows are laid out. Rows whose video fails extraction get
 * no click listener, so tests wait for a listener before clicking. The player tests drive the
 * shadowed VideoView inside the EMVideoView by hand, calling its prepared and completion listeners
 * and advancing the main looper to check when the action bar and controls show and hide.
 */
package com.garrelin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.garrelin.AppTest;
import com.garrelin.R;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.ui.activitys.MainActivity;
import com.garrelin.ui.activitys.ViewVideoActivity;
import com.garrelin.ui.fragments.OnlineTrainingFragment;
import com.google.android.material.navigation.NavigationView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

import stubserver.StubServer;

public class OnlineTrainingTest extends AppTest {


    private RecyclerView openTraining(MainActivity main) throws Exception {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_training));
        RecyclerView list = waitFor(() -> main.getSupportFragmentManager()
                .findFragmentByTag(OnlineTrainingFragment.class.getName())).getView().findViewById(R.id.recyclerView);
        // Checks the child count as well as the item count: the adapter can hold four items before
        // four rows are laid out, and row() needs laid-out holders.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // No waiting here: a position that is not laid out yields a null holder, so callers rely
        // on openTraining having laid out all four rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aTrainingVideoPlaysToItsEndFromTheList() throws Exception {
        MainActivity main = startLoggedIn();
        RecyclerView list = openTraining(main);
        assertEquals(main.getString(R.string.online_training), ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        // The list request carries the logged-in token.
        assertEquals(AccountInteractor.INTERACTOR.getToken(), StubServer.lastRequest("/getListOnlineTraining").get("token"));
        assertEquals("Welcome", ((TextView) row(list, 0).findViewById(R.id.itemVideoTitleView)).getText().toString());
        assertEquals("How a promotion day runs.", ((TextView) row(list, 0).findViewById(R.id.desc)).getText().toString());

        // Clicking before the row has its listener would open nothing.
        waitFor(() -> row(list, 0).hasOnClickListeners());
        ImageView thumbnail = row(list, 0).findViewById(R.id.itemThumbnailView);
        // Glide has loaded the thumbnail once the drawable is a GlideBitmapDrawable.
        waitFor(() -> thumbnail.getDrawable() instanceof GlideBitmapDrawable);
        row(list, 0).performClick();
        ViewVideoActivity video = next(ViewVideoActivity.class);
        EMVideoView player = video.findViewById(R.id.video_play_activity_video_view);
        // EMVideoView wraps a platform VideoView as its first child; the Robolectric shadow of
        // that view records the URI, the listeners and the play state.
        VideoView inner = (VideoView) player.getChildAt(0);
        ShadowVideoView shadow = shadowOf(inner);
        assertTrue(shadow.getVideoURIString().endsWith("/media/trainVid001.mp4"));
        // The player starts in full screen, with the action bar hidden.
        assertFalse(video.getSupportActionBar().isShowing());

        // Robolectric never prepares media by itself, so the test calls the prepared listener,
        // which starts playback.
        shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        // Half a second after the start, the controls are on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, player.getVideoControls().getVisibility());

        // The activity times its hiding by the wall clock as well as by the looper.
        Thread.sleep(3000);
        // Three real seconds plus three looper seconds pass the hide delay on either clock, after
        // which the action bar and the controls are both hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(video.getSupportActionBar().isShowing());
        assertEquals(View.GONE, player.getVideoControls().getVisibility());

        // A touch: the system brings its bars back, and the UI shows again.
        View decor = video.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // A system UI visibility of 0 means the bars are back; the activity answers by showing its
        // action bar and controls.
        decor.dispatchSystemUiVisibilityChanged(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(video.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, player.getVideoControls().getVisibility());

        // Finishing playback leaves the video stopped.
        shadow.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.STOP, shadow.getCurrentVideoState());
    }

    @Test
    public void leavingAVideoBeforeItsEndReleasesThePlayer() throws Exception {
        RecyclerView list = openTraining(startLoggedIn());
        waitFor(() -> row(list, 0).hasOnClickListeners());
        row(list, 0).performClick();
        ViewVideoActivity video = next(ViewVideoActivity.class);
        EMVideoView player = video.findViewById(R.id.video_play_activity_video_view);
        ShadowVideoView shadow = shadowOf((VideoView) player.getChildAt(0));
        shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
        // Pausing and destroying the screen mid-play must stop the video.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(video);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(video);
        assertEquals(ShadowVideoView.STOP, shadow.getCurrentVideoState());
    }

    @Test
    public void aRecycledRowIgnoresTheLateVideoOfItsFormerItem() throws Exception {
        RecyclerView list = openTraining(startLoggedIn());
        waitFor(() -> row(list, 0).hasOnClickListeners());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Extractions answer in the order they were asked: the row's own video, then its new item's.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            // Rebinding the same holder to position 2 makes it a recycled row: the late answer for
            // item 0 must not give it item 0's listener, and item 2's own video gets no listener,
            // so the row ends with none.
            list.getAdapter().bindViewHolder(holder, 0);
            list.getAdapter().bindViewHolder(holder, 2);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Reset in finally so later tests get the default schedulers even if a bind throws.
            RxJavaPlugins.reset();
        }
        assertFalse(holder.itemView.hasOnClickListeners());
    }

    @Test
    public void videosTheExtractionCantUseShowItsMessageAndOpenNothing() throws Exception {
        RecyclerView list = openTraining(startLoggedIn());
        // Each of the two failing videos shows its own toast: one for the failed extraction, one
        // for a video that was not found.
        waitFor(() -> ShadowToast.showedToast("It failed to extract. So sad")
                && ShadowToast.showedToast(app.getString(R.string.Not_found_video)));
        waitFor(() -> row(list, 1).hasOnClickListeners());
        assertFalse(row(list, 2).hasOnClickListeners());
        assertFalse(row(list, 3).hasOnClickListeners());
        // A row without a listener starts no activity when clicked.
        row(list, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
