package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.rechargeCommissionTitle.
 */
public class ExpandableSocialListViewActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.rechargeCommissionTitle;
    }
}
