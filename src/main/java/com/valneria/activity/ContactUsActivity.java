package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.contactUsTitle.
 */
public class ContactUsActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.contactUsTitle;
    }
}
