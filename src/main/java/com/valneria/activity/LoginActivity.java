/*
 * Login screen. A tap on the login button reads the two fields and sends the user id, password and
 * JSON format both as a map and as separate arguments to LoginResponseHandler. The handler reports
 * back through onResult, which either starts the CustomActivity dashboard or raises a SweetAlert
 * warning with the reply's message.
 */
package com.valneria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import app.account.LoginResponseHandler;
import app.config.ApiConfig;
import app.listener.ApiResponseListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.valneria.R;

/**
 * The launcher: logs in with the login id and password, then opens the dashboard. Any reply other
 * than SUCCESS is shown in an alert.
 */
public class LoginActivity extends AppCompatActivity implements ApiResponseListener {

    public EditText loginIdText, passwordText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginIdText = (EditText) findViewById(R.id.login_id);
        passwordText = (EditText) findViewById(R.id.password);

        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String loginId = loginIdText.getText().toString();
                String password = passwordText.getText().toString();
                Map<String, String> params = new HashMap<>();
                params.put(ApiConfig.userIdKey, loginId);
                params.put(ApiConfig.passwordKey, password);
                params.put(ApiConfig.formatKey, ApiConfig.jsonKey);
                // The handler is fetched with the application context, while the activity itself
                // is passed as the listener that receives onResult. The login id and password go
                // in twice: as arguments and inside params.
                LoginResponseHandler.getInstance(getApplicationContext()).requestLogin(LoginActivity.this, loginId, password, true, ApiConfig.loginUrl, params);
            }
        });
    }

    @Override
    public void onResult(String code, String message) {
        if (code.equals("SUCCESS")) {
            // The login screen is not finished here, so it stays underneath the dashboard on the
            // back stack.
            startActivity(new Intent(this, CustomActivity.class));
        } else {
            SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            alertDialog.setTitleText(getString(R.string.oops));
            alertDialog.setContentText(message);
            alertDialog.show();
        }
    }
}
