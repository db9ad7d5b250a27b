/*
 * Tests of the "More" menu that the dashboard builds for each user type. After openDashboard, the
 * entries of the shared AppData.menuItems list are checked against the RecyclerView the dashboard
 * shows. The tests also tap entries with ServerTestBase's tap and tapEntry and check which
 * activity the resulting intent names. tapEntry returns the next started intent, which is null
 * when an entry starts nothing.
 */
package com.valneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;
import app.dashboard.ApiMemberFragment;
import app.dashboard.DealerMenuFragment;
import app.dashboard.MasterDealerMenuFragment;
import app.dashboard.MoreMenuFragment;
import app.dashboard.RetailerMenuFragment;
import app.data.AppData;
import app.model.MenuItem;
import com.valneria.activity.CustomActivity;
import com.valneria.activity.DownActivity;
import com.valneria.activity.MainProfileActivity;
import com.valneria.activity.ProfileActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuTest extends ServerTestBase {

    /**
     * AppData.menuItems is shared static state, so this returns the titles of whichever dashboard
     * was opened last.
     */
    public static List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (MenuItem item : AppData.menuItems) titles.add(item.getTitle());
        return titles;
    }

    @Test
    public void eachUserTypeGetsItsMenu() throws Exception {
        // The two arrays pair up by index: each user id with the menu fragment expected in tab 1.
        // The user id is passed as the assertion message, so a failure names the user.
        String[] users = {SDEALER, MDEALER, DEALER, API_MEMBER, RETAILER};
        Class<?>[] menus = {MoreMenuFragment.class, MasterDealerMenuFragment.class, DealerMenuFragment.class,
                ApiMemberFragment.class, RetailerMenuFragment.class};
        for (int i = 0; i < users.length; i++) {
            CustomActivity activity = openDashboard(users[i]);
            CustomActivity.TabPagerAdapter adapter = (CustomActivity.TabPagerAdapter) activity.viewPager.getAdapter();
            assertEquals(users[i], menus[i], adapter.getItem(1).getClass());
            RecyclerView list = menuList(activity);
            assertEquals(AppData.menuItems.size(), list.getAdapter().getItemCount());
        }
    }

    @Test
    public void dmrOffHidesBothDmrEntriesAndTapsRouteById() throws Exception {
        // With DMR off, the dealer's menu has neither DMR entry, and the downline entry moves up
        // to position 2. Tapping position 2 must still open DownActivity, so a tap follows the
        // entry shown there, not its position in the full menu.
        CustomActivity activity = openDashboard(DEALER);
        assertFalse(titles().contains(ApiConfig.dmrHistoryTitle));
        assertFalse(titles().contains(ApiConfig.dmrAccountFillsTitle));
        assertEquals(ApiConfig.downlineTransactionTitle, titles().get(2));

        RecyclerView list = menuList(activity);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        assertEquals(ApiConfig.downlineTransactionTitle, ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
        tap(list, 2);
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileOpensProfileActivityOnlyWithBothFlags() throws Exception {
        CustomActivity retailer = openDashboard(RETAILER);
        assertTrue(titles().contains(ApiConfig.dmrHistoryTitle));
        assertEquals(ProfileActivity.class.getName(), tapEntry(retailer, ApiConfig.profileTitle).getComponent().getClassName());

        CustomActivity dealer = openDashboard(DEALER);
        assertEquals(MainProfileActivity.class.getName(), tapEntry(dealer, ApiConfig.profileTitle).getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheSessionAndClosesTheDashboard() throws Exception {
        CustomActivity activity = openDashboard(SDEALER);
        // Logout starts no activity, so tapEntry returns null. The dashboard finishes and the
        // session is cleared to logintype "logout" and token "0".
        assertEquals(null, tapEntry(activity, ApiConfig.logoutTitle));
        assertTrue(activity.isFinishing());
        assertEquals("", session().getFirstName());
        assertEquals("0", session().getApiToken());
        assertEquals(ApiConfig.logoutAction, preferences().getString("logintype", ""));
    }

    @Test
    public void everyEntryOpensAScreenTitledWithIt() throws Exception {
        for (String user : new String[]{SDEALER, MDEALER, DEALER, RETAILER}) {
            CustomActivity activity = openDashboard(user);
            for (String title : titles()) {
                if (title.equals(ApiConfig.logoutTitle)) continue;
                Intent intent = tapEntry(activity, title);
                Toolbar toolbar = Robolectric.buildActivity(loadClass(intent), intent).setup().get().findViewById(R.id.toolbar);
                assertEquals(user, title, toolbar.getTitle().toString());
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static Class<android.app.Activity> loadClass(Intent intent) throws ClassNotFoundException {
        return (Class<android.app.Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
