/* Stand-in for the YouTube player library, which no registry serves, and for YouTube, which can't be reached here:
   a player that shows nothing and, once a video is loaded, reports a second of playback each second on the main looper. */
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends only onVideoId and onCurrentSecond and counts seconds forever, unlike the library, which
 * also reports state, duration and errors.
 */
public class YouTubePlayer {

    private final List<YouTubePlayerListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float second;

    private final Runnable playback = new Runnable() {
        @Override
        public void run() {
            for (YouTubePlayerListener listener : listeners) {
                listener.onCurrentSecond(second);
            }
            second++;
            handler.postDelayed(this, 1000);
        }
    };

    public void addListener(YouTubePlayerListener listener) {
        listeners.add(listener);
    }

    public void loadVideo(String videoId, float startSeconds) {
        handler.removeCallbacks(playback);
        second = startSeconds;
        for (YouTubePlayerListener listener : listeners) {
            listener.onVideoId(videoId);
        }
        handler.post(playback);
    }

    void ready() {
        for (YouTubePlayerListener listener : listeners) {
            listener.onReady();
        }
    }

    void release() {
        handler.removeCallbacks(playback);
        listeners.clear();
    }
}
