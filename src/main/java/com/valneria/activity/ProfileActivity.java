package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.profileTitle.
 */
public class ProfileActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.profileTitle;
    }
}
