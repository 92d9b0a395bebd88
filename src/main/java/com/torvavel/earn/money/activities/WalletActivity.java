/*
 * Lets the user exchange stored coins for a chosen amount against a mobile number. init fills a
 * spinner with fixed amounts from 1000 to 5000 in steps of 500, shows the balance from AppPref and
 * prefills the mobile field. The request button checks connectivity, then the mobile format, then
 * whether the balance covers the chosen amount. In both balance cases a progress dialog stays up
 * for 4000 ms through the shared Handler. After that, either the balance is reduced and a success
 * dialog appears, or only an error dialog appears. onDestroy clears pending Handler work and hides
 * the dialog so nothing runs against a finished activity.
 */
package com.torvavel.earn.money.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.torvavel.earn.money.R;
import com.torvavel.earn.money.advertisement.BannerInterstitialAd;
import com.torvavel.earn.money.dialogsAndValidations.L;
import com.torvavel.earn.money.dialogsAndValidations.Validations;
import com.torvavel.earn.money.sharedPreferences.AppPref;

import java.util.ArrayList;

public class WalletActivity extends AppCompatActivity {

    private Spinner spinner;
    private EditText edtMobile;
    private TextView tvPoint;
    /**
     * Created on the main thread when the activity is constructed, so the posted runnables run on
     * the UI thread and may update views; onDestroy removes them all.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        /*Ad*/
        BannerInterstitialAd.displayInterstitialAd();

        init();
    }

    private void init() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Spinner Drop down elements
        final ArrayList<String> categories = new ArrayList<>();
        // Each entry is later parsed with Integer.parseInt, so every entry must stay a plain
        // integer string.
        categories.add("1000");
        categories.add("1500");
        categories.add("2000");
        categories.add("2500");
        categories.add("3000");
        categories.add("3500");
        categories.add("4000");
        categories.add("4500");
        categories.add("5000");

        tvPoint = (TextView) findViewById(R.id.tv_point);
        // Set once at setup and refreshed only after a successful request.
        tvPoint.setText("My coin : " + AppPref.getPoint(this));
        spinner = (Spinner) findViewById(R.id.spinner);
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);

        edtMobile = (EditText) findViewById(R.id.edt_mobile);
        // Prefilled from AppPref; an edited number is never saved back here.
        edtMobile.setText(AppPref.getMobile(this));

        findViewById(R.id.btn_request).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in this order: network, then mobile format, then balance. Each
                // failure stops with a toast or a dialog.
                if (L.isNetworkConnected(WalletActivity.this)) {
                    if (!Validations.isValidMobile(edtMobile.getText().toString())) {
                        Toast.makeText(WalletActivity.this, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The list is never empty, so a selection always exists; picking "2500"
                        // gives 2500.
                        final int selectedCoin = Integer.parseInt(spinner.getSelectedItem().toString());
                        // A balance exactly equal to the chosen amount counts as enough.
                        if (AppPref.getPoint(WalletActivity.this) >= selectedCoin) {

                            L.showProgressDialog(WalletActivity.this);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    L.hideProgressDialog();
                                    // The balance is read again after the delay instead of reusing
                                    // the earlier check. For example, a stored 3200 minus a
                                    // selected 2500 saves 700.
                                    int point = AppPref.getPoint(WalletActivity.this) - selectedCoin;
                                    AppPref.savePoint(WalletActivity.this, point);
                                    tvPoint.setText("My coin : " + AppPref.getPoint(WalletActivity.this));
                                    /*Dialog Success*/
                                    showPaymentSuccessDialog();
                                }
                            }, 4000);
                        } else {

                            // An insufficient balance also waits 4000 ms behind the progress
                            // dialog, then shows the error dialog and leaves the balance
                            // unchanged.
                            L.showProgressDialog(WalletActivity.this);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    L.hideProgressDialog();

                                    /*Dialog error*/
                                    showPaymentErrorDialog();
                                }
                            }, 4000);
                        }
                    }
                } else {
                    // With no connection, only a toast appears and no timer is started.
                    Toast.makeText(WalletActivity.this, getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a dialog from the error layout that cannot be cancelled, so back presses and outside
     * taps are ignored. Only its btn_stop button dismisses it.
     */
    private void showPaymentErrorDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_payment_error, null);

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(false);
        dialogView.findViewById(R.id.btn_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    /**
     * Same pattern as the error dialog, but with the success layout; only btn_stop closes it.
     */
    private void showPaymentSuccessDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_payment_success, null);

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(false);
        dialogView.findViewById(R.id.btn_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Drops any delayed runnable still pending, so none fires after the activity is gone and
        // tries to touch its views or show a dialog on it. The next line hides a progress dialog
        // that may still be showing.
        handler.removeCallbacksAndMessages(null);
        L.hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The toolbar up arrow finishes the screen.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
