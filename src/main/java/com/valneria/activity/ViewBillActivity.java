package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.viewBillTitle.
 */
public class ViewBillActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.viewBillTitle;
    }
}
