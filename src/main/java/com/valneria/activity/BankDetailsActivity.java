package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.bankDetailsTitle.
 */
public class BankDetailsActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.bankDetailsTitle;
    }
}
