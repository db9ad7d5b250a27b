/*
 * Tests of the login flow: the login screen, the session that a reply leaves in shared
 * preferences, and how LoginResponseHandler turns replies and HTTP errors into result codes for
 * its listener. The tests use ServerTestBase's login(), which returns the result code, and its
 * session() and preferences() helpers to read back what was stored.
 */
package com.valneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.account.LoginResponseHandler;
import app.config.ApiConfig;
import app.data.AppData;
import app.session.SessionManager;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.valneria.activity.CustomActivity;
import com.valneria.activity.LoginActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends ServerTestBase {

    @Test
    public void loginScreenOpensTheDashboardWithTheRepliedSession() throws Exception {
        // Enters the retailer's id and password from PASSWORDS, then taps the login button as a
        // user would.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_id)).setText(RETAILER);
        ((EditText) activity.findViewById(R.id.password)).setText(PASSWORDS.get(RETAILER));
        activity.findViewById(R.id.login).performClick();

        // The poll uses peek so the started intent is not consumed; the next line still reads it
        // with getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CustomActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SessionManager session = session();
        // The session keeps the reply's values as strings. The balance stays "1500.50" as sent,
        // and the feature flags are stored as "true" or "false".
        assertEquals("Ravi", session.getFirstName());
        assertEquals("Kumar", session.getLastName());
        assertEquals(RETAILER, session.getMobileNumber());
        assertEquals("Retailer", session.getUserType());
        assertEquals("1500.50", session.getBalance());
        assertEquals("820.00", session.getDmrBalance());
        assertEquals("true", session.getBalanceVisibility());
        assertEquals("true", session.isDmrEnabled());
        assertEquals("true", session.isPaymentRequestEnabled());
        assertEquals("false", session.isUserPaymentRequestEnabled());
        assertEquals("true", session.isProfileEditable());
        assertEquals("true", session.isProfileComplete());
        // A completed login sets logintype to "login" and stores a token other than "0".
        assertEquals("login", preferences().getString("logintype", ""));
        assertNotEquals("0", session.getApiToken());
        assertEquals(2, AppData.notices.size());
    }

    @Test
    public void failedLoginShowsTheReasonInAnAlert() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_id)).setText(RETAILER);
        ((EditText) activity.findViewById(R.id.password)).setText("wrong");
        activity.findViewById(R.id.login).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Invalid user id or password", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // A failed login starts no activity; only the alert appears.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // An unreachable login URL reaches the listener with ApiConfig.serverErrorTitle as its
        // message.
        ApiConfig.loginUrl = unreachableUrl();
        ShadowDialog.reset();
        activity.findViewById(R.id.login).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(ApiConfig.serverErrorTitle, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    @Test
    public void pendingOtpStoresTheSessionLoggedOutWithoutToken() throws Exception {
        // A reply of LOGINOTP still stores the user's mobile number, but it leaves logintype at
        // "logout" and the token at "0".
        assertEquals("LOGINOTP", login(OTP_USER));
        assertEquals("logout", preferences().getString("logintype", ""));
        assertEquals("0", session().getApiToken());
        assertEquals(OTP_USER, session().getMobileNumber());
    }

    @Test
    public void emptyRepliesAndHttpErrorsReachTheListener() {
        List<String> results = new ArrayList<>();
        LoginResponseHandler handler = LoginResponseHandler.getInstance(app);
        // Replaces the handler's listener with a lambda that records "code:message". onResponse
        // and onErrorResponse are then fed directly, with no network involved.
        handler.listener = (code, message) -> results.add(code + ":" + message);

        // An empty body becomes ELSE. FAILED passes through with its status text. Any other status
        // code, such as BLOCKED, becomes ERROR with the status message.
        handler.onResponse("");
        handler.onResponse("{\"statuscode\":\"FAILED\",\"status\":\"Invalid user id or password\"}");
        handler.onResponse("{\"statuscode\":\"BLOCKED\",\"status\":\"Account blocked\"}");
        // The HTTP codes map as follows: 404 to notFoundMessage, 500 to genericErrorMessage, 503
        // to maintenanceMessage and 504 to gatewayTimeoutMessage. 502, which has no message of its
        // own, falls to serverErrorTitle.
        for (int code : new int[]{404, 500, 503, 504, 502}) {
            handler.onErrorResponse(new VolleyError(new NetworkResponse(code, new byte[0], false, 0, Collections.emptyList())));
        }

        assertEquals(List.of("ELSE:Server not Responding!", "FAILED:Invalid user id or password", "ERROR:Account blocked",
                "ERROR:" + ApiConfig.notFoundMessage, "ERROR:" + ApiConfig.genericErrorMessage,
                "ERROR:" + ApiConfig.maintenanceMessage, "ERROR:" + ApiConfig.gatewayTimeoutMessage,
                "ERROR:" + ApiConfig.serverErrorTitle), results);
    }

    @Test
    public void clearSessionKeepsOnlyTheGivenThreeValues() throws Exception {
        login(RETAILER);
        // After clearSession only the three given values remain in the preferences: logintype,
        // token and balance. Other keys such as the first name are gone and read back as their ""
        // default.
        session().clearSession(ApiConfig.logoutAction, ApiConfig.zeroValue, ApiConfig.zeroValue);
        assertEquals(3, preferences().getAll().size());
        assertEquals("logout", preferences().getString("logintype", ""));
        assertEquals("0", session().getApiToken());
        assertEquals("0", session().getBalance());
        assertEquals("", session().getFirstName());
    }
}
