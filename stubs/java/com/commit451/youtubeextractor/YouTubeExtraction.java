// Stand-in for YouTubeExtractor (not served here): what extraction found for one video.
package com.commit451.youtubeextractor;

import java.util.List;

public class YouTubeExtraction {

    private final List<Thumbnail> thumbnails;
    private final List<VideoStream> videoStreams;

    YouTubeExtraction(List<Thumbnail> thumbnails, List<VideoStream> videoStreams) {
        this.thumbnails = thumbnails;
        this.videoStreams = videoStreams;
    }

    public List<Thumbnail> getThumbnails() {
        return thumbnails;
    }

    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }
}
