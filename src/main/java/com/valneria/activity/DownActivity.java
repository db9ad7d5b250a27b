package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.downlineTransactionTitle.
 */
public class DownActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.downlineTransactionTitle;
    }
}
