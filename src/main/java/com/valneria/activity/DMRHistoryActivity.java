package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.dmrHistoryTitle.
 */
public class DMRHistoryActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.dmrHistoryTitle;
    }
}
