/*
 * Starts the dashboard and checks two things: every video ID in the resource gets a row, and the
 * first payment row shows the first hard-coded payment. It then clicks the second video and the
 * wallet button and checks the activity each one would start.
 */
package com.torvavel.earn.money.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvavel.earn.money.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @After
    public void tearDown() {
        // Resets Glide's global state after each test so that one test's setup can't leak into the
        // next.
        Glide.tearDown();
    }

    @Test
    public void listsVideosAndPaymentsAndOpensThem() {
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        String[] videoIds = activity.getResources().getStringArray(R.array.video_ids);

        RecyclerView rvVideos = (RecyclerView) activity.findViewById(R.id.rv_videos);
        // getChildCount counts only the rows that are laid out, so this holds only while every
        // video row fits on screen.
        assertEquals(videoIds.length, rvVideos.getChildCount());
        View payment = ((RecyclerView) activity.findViewById(R.id.rv_payments)).getChildAt(0);
        assertEquals("Rahul Sharma", ((TextView) payment.findViewById(R.id.tv_name)).getText().toString());
        // The adapter must render the amount 1000 with the "RS. " prefix.
        assertEquals("RS. 1000", ((TextView) payment.findViewById(R.id.tv_rupee)).getText().toString());
        assertEquals("98XXXXXX21", ((TextView) payment.findViewById(R.id.tv_mobile)).getText().toString());

        rvVideos.getChildAt(1).performClick();
        // getNextStartedActivity removes the recorded intent it returns, so the wallet check below
        // sees the next intent and not this one.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoWatchActivity.class.getName(), video.getComponent().getClassName());
        // Index 1 matches the click on child 1, which ties the adapter position to the same
        // videoIds order.
        assertEquals(videoIds[1], video.getStringExtra("data"));

        activity.findViewById(R.id.btn_wallet).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
