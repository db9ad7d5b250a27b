package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.aboutUsTitle.
 */
public class AboutUsActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.aboutUsTitle;
    }
}
