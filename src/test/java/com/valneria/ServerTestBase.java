package com.valneria;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.account.AccountFillsHandler;
import app.account.BalanceRequest;
import app.account.HomeDataRequest;
import app.account.LoginResponseHandler;
import app.account.PaymentRequestsHandler;
import app.config.ApiConfig;
import app.core.network.RequestQueueProvider;
import app.data.AppData;
import app.session.SessionManager;
import com.valneria.activity.CustomActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.PortalServer;

/**
 * Starts the stub server for each test, points the app's URLs at it, and resets the app's static
 * state (singletons, the first-load flag, the shared lists) the way a fresh process has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    public static final String RETAILER = "9876543210", DEALER = "9876543211", VENDOR = "9876543212",
            SDEALER = "9876543213", MDEALER = "9876543214", API_MEMBER = "9876543215", OTP_USER = "9876543216",
            NEW_RETAILER = "9876543217";
    public static final Map<String, String> PASSWORDS = new HashMap<>();

    static {
        String[] ids = {RETAILER, DEALER, VENDOR, SDEALER, MDEALER, API_MEMBER, OTP_USER, NEW_RETAILER};
        String[] passwords = {"retail123", "dealer123", "vendor123", "sdealer123", "mdealer123", "api12345", "otp12345", "new12345"};
        for (int i = 0; i < ids.length; i++) PASSWORDS.put(ids[i], passwords[i]);
    }

    public PortalServer server;
    public Application app;

    @Before
    public void startServer() throws Exception {
        server = PortalServer.start(System.getProperty("stub.users", "stubs/server/users.json"), 0);
        pointAt(server);
        app = RuntimeEnvironment.getApplication();
        LoginResponseHandler.instance = null;
        AccountFillsHandler.instance = null;
        PaymentRequestsHandler.instance = null;
        BalanceRequest.instance = null;
        HomeDataRequest.instance = null;
        RequestQueueProvider.instance = null;
        ApiConfig.isFirstLoad = true;
        AppData.notices = new ArrayList<>();
        AppData.requestItems = new ArrayList<>();
        AppData.accountFills = new ArrayList<>();
        CustomActivity.back_pressed = 0;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static void pointAt(PortalServer server) {
        ApiConfig.loginUrl = server.url("/login");
        ApiConfig.operatorsUrl = server.url("/operators");
        ApiConfig.homeDataUrl = server.url("/homedata");
        ApiConfig.myPaymentRequestsUrl = server.url("/mypaymentrequests");
        ApiConfig.paymentRequestDeleteUrl = server.url("/paymentrequestdelete");
        ApiConfig.myStatementNewUrl = server.url("/mystatementnew");
        ApiConfig.myStatementNewDmrUrl = server.url("/mystatementnewdmr");
    }

    /** A URL on a port where nothing listens, so a request to it gets no response at all. */
    public static String unreachableUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /** Runs the main looper until the condition holds, while replies arrive from the server. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Logs in through LoginResponseHandler and returns the result code it reports. */
    public String login(String loginId) throws InterruptedException {
        List<String> result = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put(ApiConfig.userIdKey, loginId);
        params.put(ApiConfig.passwordKey, PASSWORDS.get(loginId));
        params.put(ApiConfig.formatKey, ApiConfig.jsonKey);
        LoginResponseHandler.getInstance(app).requestLogin((code, message) -> result.add(code), loginId, PASSWORDS.get(loginId), true, ApiConfig.loginUrl, params);
        waitFor(() -> !result.isEmpty());
        return result.get(0);
    }

    /** Logs in and opens the dashboard as it stands after its first load and "OP" restart, in tab mode. */
    public CustomActivity openDashboard(String loginId) throws Exception {
        login(loginId);
        CustomActivity first = Robolectric.buildActivity(CustomActivity.class).setup().get();
        if (first.tabLayout != null) return first;
        waitFor(first::isFinishing);
        return Robolectric.buildActivity(CustomActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
    }

    /** The "More" tab's menu list: the pager's last page. */
    public static RecyclerView menuList(CustomActivity activity) {
        CustomActivity.TabPagerAdapter adapter = (CustomActivity.TabPagerAdapter) activity.viewPager.getAdapter();
        return (RecyclerView) adapter.getItem(adapter.getCount() - 1).getView().findViewById(R.id.more_list);
    }

    /** Taps the menu row with the title and returns the intent it starts, or null. */
    public static Intent tapEntry(CustomActivity activity, String title) {
        RecyclerView list = menuList(activity);
        for (int i = 0; i < AppData.menuItems.size(); i++) {
            if (AppData.menuItems.get(i).getTitle().equals(title)) tap(list, i);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    public SessionManager session() {
        return new SessionManager(app);
    }

    public SharedPreferences preferences() {
        return app.getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Taps the row at the position, as a finger would: a down and an up in its middle. */
    public static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
