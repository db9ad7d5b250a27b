/*
 * Shows one account statement as a list. onCreate adds a ListView to the content frame that
 * ScreenActivity's layout provides. It then sends the saved API token and the JSON format flag to
 * getStatementUrl() through AccountFillsHandler, passing itself as the listener. The handler
 * answers through onResult, which either shows an alert or builds one row per entry in the shared
 * AppData.accountFills list. Subclasses change which statement is loaded by overriding only
 * getStatementUrl and getScreenTitle.
 */
package com.valneria.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountFillsHandler;
import app.config.ApiConfig;
import app.core.model.AccountFill;
import app.data.AppData;
import app.listener.ApiResponseListener;
import app.session.SessionManager;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.valneria.R;

/**
 * Lists the user's account fills: summary, timestamp, the credit ("CR") or debit ("DR") and the
 * balance after it.
 */
public class AccountFillsActivity extends ScreenActivity implements ApiResponseListener {

    /**
     * Public so tests can poll its adapter: the adapter is set only once onResult has built the
     * rows, and stays null until then.
     */
    public ListView fillList;

    @Override
    public String getScreenTitle() {
        return ApiConfig.accountFillsTitle;
    }

    /**
     * onCreate reads the URL through this method, so a subclass can load a different statement
     * without repeating the request code.
     */
    public String getStatementUrl() {
        return ApiConfig.myStatementNewUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come after super.onCreate, because R.id.content exists only once
        // ScreenActivity has set its layout.
        fillList = new ListView(this);
        ((FrameLayout) findViewById(R.id.content)).addView(fillList);

        Map<String, String> params = new HashMap<>();
        params.put(ApiConfig.apiTokenKey, new SessionManager(this).getApiToken());
        params.put(ApiConfig.formatKey, ApiConfig.jsonKey);
        AccountFillsHandler.getInstance(this).requestAccountFills(this, getStatementUrl(), params);
    }

    @Override
    public void onResult(String code, String message) {
        // Only the code "ERROR" is treated as a failure. Every other code falls through and lists
        // whatever AppData.accountFills currently holds, and a null code would throw here.
        if (code.equals("ERROR")) {
            SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            alertDialog.setTitleText(getString(R.string.oops));
            alertDialog.setContentText(message);
            alertDialog.show();
            return;
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (AccountFill fill : AppData.accountFills) {
            Map<String, String> row = new HashMap<>();
            row.put("summary", fill.getSummary());
            row.put("timestamp", fill.getTimestamp());
            // A credit above zero picks the CR form, otherwise the debit is shown with the DR
            // suffix: credit "1000" gives "₹ 1000 CR", while credit "0" with debit "199" gives "₹
            // 199 DR". A credit string that is not a number makes parseDouble throw.
            row.put("amount", Double.parseDouble(fill.getCredit()) > 0
                    ? ApiConfig.rupeePrefix + fill.getCredit() + ApiConfig.crSuffix
                    : ApiConfig.rupeePrefix + fill.getDebit() + ApiConfig.drSuffix);
            row.put("balance", ApiConfig.rupeePrefix + fill.getBalance());
            rows.add(row);
        }
        // The key array and the view-id array pair up by position, so they must stay in the same
        // order. An empty rows list still sets an adapter, with a count of 0.
        fillList.setAdapter(new SimpleAdapter(this, rows, R.layout.fill_row,
                new String[]{"summary", "timestamp", "amount", "balance"},
                new int[]{R.id.summary, R.id.timestamp, R.id.amount, R.id.balance}));
    }
}
