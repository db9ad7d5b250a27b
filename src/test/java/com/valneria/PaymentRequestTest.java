/*
 * Checks the payment request screen against the stub server that ServerTestBase starts and resets
 * before each test. Each test logs in, builds PaymentRequestActivity with Robolectric and polls
 * with waitFor, which idles the main looper until replies from the server's threads have been
 * applied. The error test replaces ApiConfig's request URL, and the next test's setup points it
 * back at the server.
 */
package com.valneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import app.config.ApiConfig;
import app.core.model.PaymentRequest;
import app.data.AppData;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.valneria.activity.CustomActivity;
import com.valneria.activity.PaymentRequestActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PaymentRequestTest extends ServerTestBase {

    /**
     * This helper does not log in, so the caller must log in before calling it.
     */
    public RecyclerView openRequests() {
        PaymentRequestActivity activity = Robolectric.buildActivity(PaymentRequestActivity.class).setup().get();
        return activity.findViewById(R.id.activity_listview);
    }

    @Test
    public void menuEntryOpensTheListOfTheServersRows() throws Exception {
        CustomActivity dashboard = openDashboard(RETAILER);
        // Robolectric records the intent the menu row starts but does not launch it, so the test
        // checks its target class here and builds the screen itself below.
        assertEquals(PaymentRequestActivity.class.getName(), tapEntry(dashboard, ApiConfig.paymentRequestTitle).getComponent().getClassName());

        RecyclerView list = openRequests();
        // Three is the number of requests the test expects for RETAILER.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("\u20b9 5000", ((TextView) row.itemView.findViewById(R.id.amount)).getText().toString());
        assertEquals("NEFT", ((TextView) row.itemView.findViewById(R.id.mode)).getText().toString());
        assertEquals("Pending", ((TextView) row.itemView.findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void userWithoutRequestsGetsAnEmptyList() throws Exception {
        login(NEW_RETAILER);
        // A leftover entry is placed in the shared list before the screen opens; ending at zero
        // rows shows the load does not keep it.
        AppData.requestItems.add(new PaymentRequest());
        RecyclerView list = openRequests();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // No dialog appears either, so an empty reply is not reported as an error.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        login(RETAILER);
        PaymentRequestActivity activity = Robolectric.buildActivity(PaymentRequestActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_listview);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The row count is 3 both before and after a refresh, so a new adapter instance is what
        // signals the reload.
        RecyclerView.Adapter<?> loaded = list.getAdapter();

        // The pull itself is the host's: what the app wires is the listener the layout calls when pulled.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swirefersh))).onRefresh();
        waitFor(() -> list.getAdapter() != loaded);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void deleteReloadsTheListWithoutTheRow() throws Exception {
        login(RETAILER);
        RecyclerView list = openRequests();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The check below assumes the first row is the request with id "101".
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();

        waitFor(() -> list.getAdapter().getItemCount() == 2);
        for (PaymentRequest request : AppData.requestItems) {
            assertTrue(!request.getRequestId().equals("101"));
        }
    }

    @Test
    public void failedLoadShowsAnAlert() throws Exception {
        login(RETAILER);
        // The stub answers a path it does not know with status 404 and a FAILED body, which the
        // assertion expects to be shown as ApiConfig.notFoundMessage.
        ApiConfig.myPaymentRequestsUrl = server.url("/missing");
        openRequests();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(ApiConfig.notFoundMessage, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        // Nothing listens on this port, so the request gets no response at all; the assertion
        // expects serverErrorTitle as the dialog text.
        ApiConfig.myPaymentRequestsUrl = unreachableUrl();
        // Clearing the last dialog keeps the wait below from matching the one already shown for
        // the 404.
        ShadowDialog.reset();
        openRequests();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(ApiConfig.serverErrorTitle, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }
}
