package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.changePasswordTitle.
 */
public class ChangePasswordActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.changePasswordTitle;
    }
}
