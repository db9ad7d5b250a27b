package com.valneria.activity;

import app.config.ApiConfig;

/**
 * Opened by the menu entry titled ApiConfig.shareFeedbackTitle.
 */
public class FeedbackActivity extends ScreenActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.shareFeedbackTitle;
    }
}
