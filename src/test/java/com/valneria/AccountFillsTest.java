/*
 * Robolectric tests that run the account-fills screens against the test server from
 * ServerTestBase. Each test logs a user in with login(), builds the activity, and then waits with
 * waitFor until the list adapter or an alert appears. Failure cases point the static
 * ApiConfig.myStatementNewUrl elsewhere, and that setting holds for every activity built
 * afterwards in the same test.
 */
package com.valneria;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.config.ApiConfig;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.valneria.activity.AccountFillsActivity;
import com.valneria.activity.DMRAccountFillsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AccountFillsTest extends ServerTestBase {

    /**
     * Reads the text of the TextView with the given id inside one list row.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits until onResult has set an adapter with exactly count rows. For count 0 this still
     * requires the adapter, which tells an empty reply apart from no reply at all.
     */
    public static ListView fills(AccountFillsActivity activity, int count) throws Exception {
        waitFor(() -> activity.fillList.getAdapter() != null && activity.fillList.getAdapter().getCount() == count);
        return activity.fillList;
    }

    @Test
    public void accountFillsListTheMainFills() throws Exception {
        login(RETAILER);
        AccountFillsActivity activity = Robolectric.buildActivity(AccountFillsActivity.class).setup().get();
        ListView list = fills(activity, 3);
        assertEquals(ApiConfig.accountFillsTitle, ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Row 0 has no positive credit, so its amount shows the debit with the DR suffix.
        View debit = list.getAdapter().getView(0, null, list);
        assertEquals("Recharge Airtel 9812345678", text(debit, R.id.summary));
        assertEquals("\u20b9 199 DR", text(debit, R.id.amount));
        assertEquals("\u20b9 1500.50", text(debit, R.id.balance));
        assertEquals("\u20b9 1000 CR", text(list.getAdapter().getView(1, null, list), R.id.amount));
    }

    @Test
    public void dmrAccountFillsListTheDmrFills() throws Exception {
        login(RETAILER);
        DMRAccountFillsActivity activity = Robolectric.buildActivity(DMRAccountFillsActivity.class).setup().get();
        ListView list = fills(activity, 2);
        assertEquals(ApiConfig.dmrAccountFillsTitle, ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("\u20b9 2500 CR", text(list.getAdapter().getView(1, null, list), R.id.amount));
    }

    @Test
    public void noFillsGiveAnEmptyListAndAFailureAnAlert() throws Exception {
        login(NEW_RETAILER);
        fills(Robolectric.buildActivity(AccountFillsActivity.class).setup().get(), 0);

        // Repointing the shared static URL at a path the server does not serve makes the next
        // activity get a not-found reply, and the test expects ApiConfig.notFoundMessage as the
        // alert text.
        ApiConfig.myStatementNewUrl = server.url("/missing");
        Activity failed = Robolectric.buildActivity(AccountFillsActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(ApiConfig.notFoundMessage, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        ApiConfig.myStatementNewUrl = unreachableUrl();
        // The first alert is still the latest dialog, so it is cleared here; otherwise the wait
        // below would pass at once on the old alert.
        ShadowDialog.reset();
        Robolectric.buildActivity(AccountFillsActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(ApiConfig.serverErrorTitle, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }
}
