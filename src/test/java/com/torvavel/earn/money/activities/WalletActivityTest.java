/*
 * Tests the wallet screen. A valid request with enough coins shows a progress dialog for 4
 * seconds, subtracts 1000 coins and opens a confirmation dialog. Requests with no network, a bad
 * mobile or too few coins are refused, and leaving during the wait keeps the coins. Each test sets
 * the shared coin count through AppPref. The helpers request and assertPaymentDialog drive the
 * form and the dialog sequence, and they need the activity field to be assigned first.
 */
package com.torvavel.earn.money.activities;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavel.earn.money.R;
import com.torvavel.earn.money.dialogsAndValidations.Validations;
import com.torvavel.earn.money.sharedPreferences.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    /**
     * Every test must assign this before calling either helper.
     */
    private WalletActivity activity;

    private void request(String mobile) {
        ((EditText) activity.findViewById(R.id.edt_mobile)).setText(mobile);
        // Submits whatever text the mobile field now holds.
        activity.findViewById(R.id.btn_request).performClick();
    }

    /* Waits out the 4 seconds, checks that the progress dialog has closed and closes the payment dialog with btn_stop */
    private void assertPaymentDialog(String word) {
        // ProgressDialog is an AlertDialog, so this finds the progress dialog that opened at the
        // click.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // After the wait, the latest dialog is the payment dialog and no longer the progress one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView btnStop = (TextView) dialog.findViewById(R.id.btn_stop);
        assertEquals(word, btnStop.getText().toString());
        btnStop.performClick();
        // Runs the queued dismiss work before checking that the dialog has closed.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void redeemsCoinsAboveTheChosenAmount() {
        // Saved before setup so that onCreate already reads 3000 for the label.
        AppPref.savePoint(RuntimeEnvironment.getApplication(), 3000);
        activity = Robolectric.setupActivity(WalletActivity.class);
        TextView tvPoint = (TextView) activity.findViewById(R.id.tv_point);
        assertEquals("My coin : 3000", tvPoint.getText().toString());

        request("9876543210");
        assertPaymentDialog("OK, payment sent");
        // 3000 minus the 1000 cost leaves 2000, and the label must show the new count without
        // reopening the screen.
        assertEquals(2000, AppPref.getPoint(activity));
        assertEquals("My coin : 2000", tvPoint.getText().toString());
    }

    @Test
    public void refusesWithoutNetworkValidMobileOrEnoughCoins() {
        activity = Robolectric.setupActivity(WalletActivity.class);
        // Saved after setup, so only the later coin check depends on it.
        AppPref.savePoint(activity, 5000);
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the real network can be restored for the next checks.
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        // With no active network, L.isNetworkConnected returns false and the request stops at the
        // toast.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        request("9876543210");
        assertEquals(activity.getString(R.string.msg_no_internet), ShadowToast.getTextOfLatestToast());
        shadowOf(connectivityManager).setActiveNetworkInfo(network);

        // An empty string and an 8-digit number both fail the 10-digit rule.
        for (String mobile : new String[]{"", "98765432"}) {
            // Cleared so that a toast from an earlier request can't make this check pass.
            ShadowToast.reset();
            request(mobile);
            assertEquals("Please enter valid mobile number.", ShadowToast.getTextOfLatestToast());
        }
        // None of the refusals so far opened a dialog, so the checks run before the progress
        // dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // 999 is one coin below the 1000 cost.
        AppPref.savePoint(activity, 999);
        request("9876543210");
        assertPaymentDialog("OK, not enough coins");
        // A refused request leaves the count unchanged.
        assertEquals(999, AppPref.getPoint(activity));
    }

    @Test
    public void leavingDuringTheWaitCancelsTheRequest() {
        AppPref.savePoint(RuntimeEnvironment.getApplication(), 3000);
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        activity = controller.get();
        request("9876543210");
        // The activity is destroyed before the 4-second wait ends.
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Whichever dialog came last must be closed, and no coins may be taken.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3000, AppPref.getPoint(activity));
    }

    @Test
    public void validMobileIsTenDigits() {
        assertTrue(Validations.isValidMobile("9876543210"));
        // Nine digits and letters are both rejected.
        assertFalse(Validations.isValidMobile("987654321"));
        assertFalse(Validations.isValidMobile("98765abcde"));
    }
}
