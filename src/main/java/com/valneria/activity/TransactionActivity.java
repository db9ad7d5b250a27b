package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.transactionSearchTitle.
 */
public class TransactionActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.transactionSearchTitle;
    }
}
