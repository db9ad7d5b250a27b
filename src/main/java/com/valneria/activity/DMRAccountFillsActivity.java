/*
 * The account-fills screen for the DMR wallet: only the title and the statement URL differ from
 * AccountFillsActivity.
 */
package com.valneria.activity;

import app.config.ApiConfig;

/**
 * The account fills of the DMR wallet.
 */
public class DMRAccountFillsActivity extends AccountFillsActivity {

    @Override
    public String getScreenTitle() {
        return ApiConfig.dmrAccountFillsTitle;
    }

    @Override
    public String getStatementUrl() {
        return ApiConfig.myStatementNewDmrUrl;
    }
}
