/*
 * Robolectric tests of the CustomActivity dashboard against the test server from ServerTestBase.
 * They cover the first-load restart, the tabs and balances for each user type, the home data,
 * refreshes, network failures and exiting on back. Many tests depend on the static
 * ApiConfig.isFirstLoad flag and on session values that login() or openDashboard() leave in shared
 * preferences, so the order of setup inside each test matters.
 */
package com.valneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.config.ApiConfig;
import app.dashboard.RechargeFragment;
import app.dashboard.RetailerMenuFragment;
import app.data.AppData;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valneria.activity.CustomActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DashboardTest extends ServerTestBase {

    /**
     * Each tab carries a TextView as its custom view, so its label is read from that view.
     */
    public static String tabText(CustomActivity activity, int index) {
        return ((TextView) activity.tabLayout.getTabAt(index).getCustomView()).getText().toString();
    }

    @Test
    public void firstLoadSendsTheBalanceRequestAndRestartsIntoTabs() throws Exception {
        login(RETAILER);
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class).setup().get();
        assertEquals("Ravi Kumar", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals(RETAILER, ((TextView) activity.findViewById(R.id.no)).getText().toString());
        assertEquals("Main \u20b9 1500.5", activity.balanceText.getText().toString());
        assertEquals("DMR \u20b9 820.0", activity.dmrBalanceText.getText().toString());
        assertEquals(activity.progressDialog, ShadowDialog.getLatestDialog());
        assertEquals(null, activity.tabLayout);

        waitFor(activity::isFinishing);
        // The flag is cleared before the restart, so the relaunched instance built from the next
        // started intent takes the tab path.
        assertFalse(ApiConfig.isFirstLoad);
        assertFalse(activity.progressDialog.isShowing());
        CustomActivity tabs = Robolectric.buildActivity(CustomActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(2, tabs.tabLayout.getTabCount());
        assertEquals("Home", tabText(tabs, 0));
        assertEquals("More", tabText(tabs, 1));
        assertTrue(((CustomActivity.TabPagerAdapter) tabs.viewPager.getAdapter()).getItem(1) instanceof RetailerMenuFragment);
    }

    @Test
    public void vendorGetsThreeTabsAndDealerNoBalances() throws Exception {
        CustomActivity vendor = openDashboard(VENDOR);
        assertEquals(3, vendor.tabLayout.getTabCount());
        assertEquals("Recharge", tabText(vendor, 1));
        assertEquals("More", tabText(vendor, 2));
        Fragment middle = ((CustomActivity.TabPagerAdapter) vendor.viewPager.getAdapter()).getItem(1);
        assertTrue(middle instanceof RechargeFragment);

        login(DEALER);
        CustomActivity dealer = Robolectric.buildActivity(CustomActivity.class).setup().get();
        assertEquals(View.GONE, dealer.balanceText.getVisibility());
        assertEquals(View.GONE, dealer.dmrBalanceText.getVisibility());
    }

    @Test
    public void homeDataFillsTheNoticesAndRefreshesTheHeader() throws Exception {
        CustomActivity activity = openDashboard(RETAILER);
        ListView notices = (ListView) ((CustomActivity.TabPagerAdapter) activity.viewPager.getAdapter()).getItem(0).getView();
        assertEquals(2, notices.getAdapter().getCount());

        // Emptying the notices and destroying the image loader lets the assertions below prove
        // that loadHomeData refilled the list and reinitialised the loader. Saving balance "1"
        // proves the header was redrawn from the session, showing "Main ₹ 1.0".
        AppData.notices = new ArrayList<>();
        ImageLoader.getInstance().destroy();
        session().saveBalance("1", "2");
        activity.loadHomeData();
        waitFor(() -> AppData.notices.size() == 2);
        assertEquals("Main \u20b9 1.0", activity.balanceText.getText().toString());
        assertTrue(ImageLoader.getInstance().isInited());
        // The fetched notices are also written to shared preferences under "notices".
        assertTrue(preferences().getString("notices", "").contains(AppData.notices.get(0).getMessage()));
    }

    @Test
    public void floatingButtonRefreshesTheBalances() throws Exception {
        login(RETAILER);
        session().saveBalance("1", "2");
        // With the flag already false, the dashboard builds tabs straight away and shows the
        // stored balance "1" as "Main ₹ 1.0". After the fab click the activity finishes and the
        // header shows the server's values again.
        ApiConfig.isFirstLoad = false;
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class).setup().get();
        assertEquals("Main \u20b9 1.0", activity.balanceText.getText().toString());

        activity.fab.performClick();
        waitFor(activity::isFinishing);
        assertEquals("Main \u20b9 1500.5", activity.balanceText.getText().toString());
        assertEquals("DMR \u20b9 820.0", activity.dmrBalanceText.getText().toString());
    }

    @Test
    public void unreachableServerShowsTheAlertAndNoInternetBackground() throws Exception {
        CustomActivity activity = openDashboard(RETAILER);
        activity.fab.hide();
        // With the server stopped, refreshData should end in the network_conn alert and the
        // no_internet background. The activity does not finish, and the hidden fab becomes visible
        // again.
        server.stop();
        activity.refreshData();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(activity.getString(R.string.network_conn), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertEquals(R.drawable.no_internet, shadowOf(activity.coordinatorLayout.getBackground()).getCreatedFromResId());
        assertFalse(activity.isFinishing());
        waitFor(() -> activity.fab.getVisibility() == View.VISIBLE);
    }

    @Test
    public void offlineShowsTheAlertWithoutARequest() throws Exception {
        login(RETAILER);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the dashboard alert without sending a request, so the
        // progress dialog is not left showing.
        shadowOf(manager).setActiveNetworkInfo(null);
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class).setup().get();
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.oops), alert.getTitleText());
        assertFalse(activity.progressDialog.isShowing());
        // The sleep and the empty waitFor give any delayed work a chance to run before the test
        // checks that the activity still has not finished.
        Thread.sleep(300);
        waitFor(() -> true);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        CustomActivity activity = openDashboard(RETAILER);
        // The first back press only shows the exit snackbar. A second press straight after
        // finishes the activity.
        shadowOf(activity).setIsTaskRoot(false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        waitFor(() -> activity.coordinatorLayout.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.exit),
                ((TextView) activity.coordinatorLayout.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
