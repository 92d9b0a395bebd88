/*
 * Checks that watching a video adds 3 coins once, after playback passes 20 seconds, and that the
 * home menu item finishes the activity.
 */
package com.torvavel.earn.money.activities;

import android.content.Intent;

import com.torvavel.earn.money.sharedPreferences.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoWatchActivityTest {

    @Test
    public void rewardsThreeCoinsOncePastTwentySeconds() {
        // Seeds 10 coins so the reward shows as a change from 10 to 13.
        AppPref.savePoint(RuntimeEnvironment.getApplication(), 10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoWatchActivity.class).putExtra("data", "dQw4w9WgXcQ");
        VideoWatchActivity activity = Robolectric.buildActivity(VideoWatchActivity.class, intent).setup().get();

        // With the stub player reporting second 0 at once and then one more second every 1000 ms,
        // 20 seconds of idling reports up to second 20 without a reward, and the 21st second
        // grants it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(10, AppPref.getPoint(activity));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(13, AppPref.getPoint(activity));
        // Sixty more reported seconds must not pay again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(13, AppPref.getPoint(activity));

        // Pressing the home item must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
