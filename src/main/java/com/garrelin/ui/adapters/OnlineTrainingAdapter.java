/*
 * Shows training entries with a category title, an HTML description and a YouTube thumbnail that
 * can be tapped to play. Each bind pulls a video id from the item's url and runs a
 * YouTubeExtractor on a new thread. Back on the main thread, it loads the first thumbnail with
 * Glide and installs a click listener for the first video stream. The row's tag and the isDestroy
 * flag decide whether a late result may still touch the row.
 */
package com.garrelin.ui.adapters;

import android.app.Activity;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.commit451.youtubeextractor.Thumbnail;
import com.commit451.youtubeextractor.VideoStream;
import com.commit451.youtubeextractor.YouTubeExtraction;
import com.commit451.youtubeextractor.YouTubeExtractor;
import com.garrelin.R;
import com.garrelin.api.response.OnlineTrainingRespone;
import com.garrelin.endlessrecyclerview.widget.BaseAdapter;
import com.garrelin.ui.adapters.holder.OnlineTrainingViewHolder;
import com.garrelin.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OnlineTrainingAdapter extends BaseAdapter<OnlineTrainingRespone.DataVine> {

    public OnlineTrainingAdapter(Activity activity) {
        super(activity);
    }


    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) throws ParseException {
        final OnlineTrainingRespone.DataVine onlineTrainingData = getItem(position);
        final OnlineTrainingViewHolder viewHolder = (OnlineTrainingViewHolder) holder;
        viewHolder.tvTitle.setText(onlineTrainingData.category);
        // Html.fromHtml renders the description's markup rather than showing the raw tags.
        viewHolder.desc.setText(Html.fromHtml(onlineTrainingData.categoryDescription));
        // A recycled row forgets the video of the item it showed before.
        viewHolder.itemView.setTag(onlineTrainingData);
        viewHolder.itemView.setOnClickListener(null);

        String videoId = extractVideoIdFromUrl(onlineTrainingData.url);
        if (videoId == null) {
            return;
        }

        // A new extraction starts on every bind, including rebinds of the same item while
        // scrolling.
        YouTubeExtractor youTubeExtractor = YouTubeExtractor.Companion.create();
        youTubeExtractor.extract(videoId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YouTubeExtraction>() {
                    @Override
                    public void accept(YouTubeExtraction v) throws Exception {
                        // Ignore results arriving after the screen was destroyed, or after the
                        // row was rebound to another item
                        if (isDestroy || viewHolder.itemView.getTag() != onlineTrainingData) return;
                        bindVideoResult(v, viewHolder);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable v) throws Exception {
                        // Errors are dropped after destruction but are not checked against the row
                        // tag. The toast therefore appears even if the row was rebound.
                        if (isDestroy) return;
                        onError(v);
                    }
                });
    }

    /**
     * Written only through setDestroy and read by the extraction callbacks, so results that arrive
     * after it is set are ignored.
     */
    private boolean isDestroy;

    public boolean isDestroy() {
        return isDestroy;
    }

    public void setDestroy(boolean destroy) {
        isDestroy = destroy;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_online_training, viewGroup, false);
        return new OnlineTrainingViewHolder(view);
    }


    private void onError(Throwable t) {
        t.printStackTrace();
        // The message is a literal string, not a string resource.
        Toast.makeText(mContext, "It failed to extract. So sad", Toast.LENGTH_SHORT).show();
    }

    private void bindVideoResult(final YouTubeExtraction result, final OnlineTrainingViewHolder holder) {
        // Only the first thumbnail is used; when there is none, imageView is not touched.
        if (result.getThumbnails().size() > 0) {
            Glide.with(mContext)
                    .load(result.getThumbnails().get(0).getUrl())
                    .crossFade()
                    .into(holder.imageView);
        }
        // With at least one stream, tapping plays the first stream's url. With none, no listener
        // is set and a long toast reports the missing video.
        if (result.getVideoStreams().size() > 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.launchVideoView(mContext, Uri.parse(result.getVideoStreams().get(0).getUrl()));
                }
            });
        } else {
            Toast.makeText(holder.itemView.getContext(), R.string.Not_found_video, Toast.LENGTH_LONG).show();

        }
    }

    final String youTubeUrlRegEx = "^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/";
    final String[] videoIdRegex = {"\\?vi?=([^&]*)", "watch\\?.*v=([^&]*)", "(?:embed|vi?)/([^/?]*)", "^([A-Za-z0-9\\-\\_]*)"};

    public String extractVideoIdFromUrl(String url) {
        String youTubeLinkWithoutProtocolAndDomain = youTubeLinkWithoutProtocolAndDomain(url);

        for (String regex : videoIdRegex) {
            Pattern compiledPattern = Pattern.compile(regex);
            Matcher matcher = compiledPattern.matcher(youTubeLinkWithoutProtocolAndDomain);

            if (matcher.find()) {
                // group(1) is the id text captured by the pattern that matched.
                return matcher.group(1);
            }
        }

        return null;
    }

    private String youTubeLinkWithoutProtocolAndDomain(String url) {
        Pattern compiledPattern = Pattern.compile(youTubeUrlRegEx);
        Matcher matcher = compiledPattern.matcher(url);

        if (matcher.find()) {
            // replace removes the matched text wherever it occurs in url.
            return url.replace(matcher.group(), "");
        }
        return url;
    }

    @Override
    public long getContentItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
}
