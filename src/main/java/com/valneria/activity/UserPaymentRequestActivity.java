package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.userPaymentRequestTitle.
 */
public class UserPaymentRequestActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.userPaymentRequestTitle;
    }
}
