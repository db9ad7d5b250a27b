package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.distributorPanelTitle.
 */
public class DealerPanelActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.distributorPanelTitle;
    }
}
