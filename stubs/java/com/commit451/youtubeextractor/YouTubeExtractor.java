// Stand-in for YouTubeExtractor (not served here): looks a video's thumbnail and stream up on the stand-in server.
// YouTube's extraction service can't be reached here: the thumbnail and stream are <base>/media/<videoId>.jpg and
// .mp4 there, base being the System property promoter.endpoint without its last path segment (/promoter.php).
package com.commit451.youtubeextractor;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

public class YouTubeExtractor {

    public static final Companion Companion = new Companion();

    private static final int TIMEOUT_MILLIS = 10000;

    public static final class Companion {

        private Companion() {
        }

        public YouTubeExtractor create() {
            return new YouTubeExtractor();
        }
    }

    private YouTubeExtractor() {
    }

    /**
     * Fails with IllegalArgumentException for an id that is not a YouTube id, and with IOException when the
     * server can't be reached. A thumbnail or stream the server doesn't have is left out of its list.
     */
    public Single<YouTubeExtraction> extract(final String videoId) {
        if (videoId == null || !videoId.matches("[A-Za-z0-9_-]{11}")) {
            return Single.error(new IllegalArgumentException("Not a YouTube video id: " + videoId));
        }
        final String endpoint = System.getProperty("promoter.endpoint");
        if (endpoint == null) {
            return Single.error(new IllegalStateException("promoter.endpoint is not set"));
        }
        return Single.fromCallable(() -> {
            String media = endpoint.substring(0, endpoint.lastIndexOf('/')) + "/media/" + videoId;
            List<Thumbnail> thumbnails = new ArrayList<>();
            if (exists(media + ".jpg")) {
                thumbnails.add(new Thumbnail(media + ".jpg"));
            }
            List<VideoStream> streams = new ArrayList<>();
            if (exists(media + ".mp4")) {
                streams.add(new VideoStream(media + ".mp4"));
            }
            return new YouTubeExtraction(thumbnails, streams);
        });
    }

    private static boolean exists(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                while (in.read(buffer) != -1) {
                    // Read to the end so the server finishes its reply.
                }
            }
            return true;
        } finally {
            connection.disconnect();
        }
    }
}
