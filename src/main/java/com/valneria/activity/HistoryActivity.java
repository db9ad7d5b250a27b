package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.rechargeHistoryTitle.
 */
public class HistoryActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.rechargeHistoryTitle;
    }
}
