package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.notificationsTitle.
 */
public class NotificationsActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.notificationsTitle;
    }
}
