package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.masterDistributorPanelTitle.
 */
public class MDealerPanelActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.masterDistributorPanelTitle;
    }
}
