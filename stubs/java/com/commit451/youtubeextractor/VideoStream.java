// Stand-in for YouTubeExtractor (not served here): the address of a playable video stream.
package com.commit451.youtubeextractor;

public class VideoStream {

    private final String url;

    VideoStream(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
