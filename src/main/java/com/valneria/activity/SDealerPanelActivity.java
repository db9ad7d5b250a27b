package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.superDistributorPanelTitle.
 */
public class SDealerPanelActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.superDistributorPanelTitle;
    }
}
