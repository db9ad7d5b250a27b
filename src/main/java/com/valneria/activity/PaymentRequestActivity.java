/*
 * Shows PaymentRequestFragment in the content frame under the toolbar titled
 * ApiConfig.paymentRequestTitle.
 */
package com.valneria.activity;

import android.os.Bundle;

import app.config.ApiConfig;
import app.dashboard.PaymentRequestFragment;
import com.valneria.R;

/**
 * Hosts PaymentRequestFragment, the list of the user's payment requests.
 */
public class PaymentRequestActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.paymentRequestTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment already in R.id.content.
        // Replacing it again would create a second instance and discard the restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new PaymentRequestFragment()).commit();
        }
    }
}
