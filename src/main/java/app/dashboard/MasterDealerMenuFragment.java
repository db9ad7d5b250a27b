/*
 * Builds the master dealer menu from session flags each time the view is created, publishes it
 * through AppData.menuItems and shows it in a vertical RecyclerView. A tap maps its row position
 * back to an entry id through that shared list, then the switch opens the matching activity, or
 * for id 17 clears the session and closes the host. The SessionManager is created in onCreate,
 * which the lifecycle runs before onCreateView, so the flag checks and the tap handler always find
 * it set.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MenuAdapter;
import app.config.ApiConfig;
import app.data.AppData;
import app.listener.RecyclerItemClickListener;
import app.model.MenuItem;
import app.session.SessionManager;

import com.valneria.R;
import com.valneria.activity.AboutUsActivity;
import com.valneria.activity.AccountFillsActivity;
import com.valneria.activity.BankDetailsActivity;
import com.valneria.activity.ChangePasswordActivity;
import com.valneria.activity.ContactUsActivity;
import com.valneria.activity.DMRAccountFillsActivity;
import com.valneria.activity.DMRHistoryActivity;
import com.valneria.activity.DownActivity;
import com.valneria.activity.ExpandableSocialListViewActivity;
import com.valneria.activity.FeedbackActivity;
import com.valneria.activity.HistoryActivity;
import com.valneria.activity.MDealerPanelActivity;
import com.valneria.activity.MainProfileActivity;
import com.valneria.activity.NotificationsActivity;
import com.valneria.activity.PaymentRequestActivity;
import com.valneria.activity.ProfileActivity;
import com.valneria.activity.TransactionActivity;
import com.valneria.activity.UserPaymentRequestActivity;
import com.valneria.activity.ViewBillActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * More menu for master dealer accounts. It matches the dealer menu except that id 0 opens
 * MDealerPanelActivity.
 */
public class MasterDealerMenuFragment extends Fragment {

    /**
     * Holds the list view from the tablist layout; it is assigned only when there are entries to
     * show.
     */
    public RecyclerView tabList;
    /**
     * Wraps the very list placed in AppData.menuItems, which keeps the displayed rows and the
     * looked-up entries in step.
     */
    public MenuAdapter adapter;
    /**
     * Read during list building and inside the tap handler; both run after onCreate has assigned
     * it.
     */
    public SessionManager session;

    /**
     * Each call builds a fresh list, so flags are read again whenever the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Entries carry fixed ids that the click switch keys on. Because of that, hiding an entry
        // moves later rows up without changing what they open.
        List<MenuItem> menuItems = new ArrayList<>();

        menuItems.add(new MenuItem(0, "\uf007", ApiConfig.masterDistributorPanelTitle));
        menuItems.add(new MenuItem(1, "\uf1da", ApiConfig.rechargeHistoryTitle));
        // Only the exact, case-sensitive string "true" adds the entry. The same flag controls id
        // 8, so turning DMR off removes two rows, and id 3 moves from position 3 to position 2.
        if (session.isDmrEnabled().equals("true")) {
            menuItems.add(new MenuItem(2, "\uf1da", ApiConfig.dmrHistoryTitle));
        }
        menuItems.add(new MenuItem(3, "\uf022", ApiConfig.downlineTransactionTitle));
        menuItems.add(new MenuItem(4, "\uf002", ApiConfig.transactionSearchTitle));
        menuItems.add(new MenuItem(5, "\uf0a4", ApiConfig.rechargeCommissionTitle));
        menuItems.add(new MenuItem(6, "\uf19c", ApiConfig.bankDetailsTitle));
        menuItems.add(new MenuItem(7, "\uf15d", ApiConfig.accountFillsTitle));
        if (session.isDmrEnabled().equals("true")) {
            menuItems.add(new MenuItem(8, "\uf15d", ApiConfig.dmrAccountFillsTitle));
        }
        // The payment request and user payment request entries depend on separate flags and can
        // appear independently.
        if (session.isPaymentRequestEnabled().equals("true")) {
            menuItems.add(new MenuItem(9, "\uf0b1", ApiConfig.paymentRequestTitle));
        }
        if (session.isUserPaymentRequestEnabled().equals("true")) {
            menuItems.add(new MenuItem(10, "\uf007", ApiConfig.userPaymentRequestTitle));
        }
        menuItems.add(new MenuItem(11, "\uf0f6", ApiConfig.viewBillTitle));
        menuItems.add(new MenuItem(12, "\uf21b", ApiConfig.profileTitle));
        menuItems.add(new MenuItem(13, "\uf084", ApiConfig.changePasswordTitle));
        // Id 18 is inserted before ids 14 to 17. Row order comes from insertion order while
        // dispatch uses the id, so the numbering gap is harmless.
        menuItems.add(new MenuItem(18, "\uf0f3", ApiConfig.notificationsTitle));
        menuItems.add(new MenuItem(14, "\uf0c0", ApiConfig.contactUsTitle));
        menuItems.add(new MenuItem(15, "\uf05a", ApiConfig.aboutUsTitle));
        menuItems.add(new MenuItem(16, "\uf1e0", ApiConfig.shareFeedbackTitle));
        menuItems.add(new MenuItem(17, "\uf08b", ApiConfig.logoutTitle));


        // The click handler below reads this shared field when a row is tapped, so it must still
        // hold the list this adapter shows; otherwise a tapped position could resolve to another
        // entry.
        AppData.menuItems = menuItems;

        View v;
        if (AppData.menuItems.size() > 0) {
            v = inflater.inflate(R.layout.tablist, container, false);

            tabList = (RecyclerView) v.findViewById(R.id.more_list);
            adapter = new MenuAdapter(getActivity(), AppData.menuItems);
            // The RecyclerView's own dimensions do not depend on its content, which lets it avoid
            // a full relayout on item changes.
            tabList.setHasFixedSize(true);
            // With just a context, the layout manager stacks rows vertically.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            tabList.setLayoutManager(layoutManager);
            tabList.setItemAnimator(new DefaultItemAnimator());
            tabList.setAdapter(adapter);

            // Touches on tabList arrive here as row positions via RecyclerItemClickListener.
            tabList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), tabList, new RecyclerItemClickListener.ItemClickCallback() {
                @Override
                public void onItemClick(View view, int position) {
                    // Left null by logout and by any id that no case matches; the check after the
                    // switch then starts nothing.
                    Intent i = null;
                    // Example: with DMR disabled, position 2 carries id 3, so the tap opens
                    // DownActivity rather than DMRHistoryActivity.
                    switch (AppData.menuItems.get(position).getId()) {
                        case 0:
                            i = new Intent(getActivity(), MDealerPanelActivity.class);
                            break;
                        case 1:
                            i = new Intent(getActivity(), HistoryActivity.class);
                            break;
                        case 2:
                            i = new Intent(getActivity(), DMRHistoryActivity.class);
                            break;
                        case 3:
                            i = new Intent(getActivity(), DownActivity.class);
                            break;
                        case 4:
                            i = new Intent(getActivity(), TransactionActivity.class);
                            break;
                        case 5:
                            i = new Intent(getActivity(), ExpandableSocialListViewActivity.class);
                            break;
                        case 6:
                            i = new Intent(getActivity(), BankDetailsActivity.class);
                            break;
                        case 7:
                            i = new Intent(getActivity(), AccountFillsActivity.class);
                            break;
                        case 8:
                            i = new Intent(getActivity(), DMRAccountFillsActivity.class);
                            break;
                        case 9:
                            i = new Intent(getActivity(), PaymentRequestActivity.class);
                            break;
                        case 10:
                            i = new Intent(getActivity(), UserPaymentRequestActivity.class);
                            break;
                        case 11:
                            i = new Intent(getActivity(), ViewBillActivity.class);
                            break;
                        case 12:
                            // ProfileActivity opens only when both flags are exactly "true"; any
                            // other combination leads to MainProfileActivity.
                            if (session.isProfileEditable().equals("true") && session.isProfileComplete().equals("true")) {
                                i = new Intent(getActivity(), ProfileActivity.class);
                            } else {
                                i = new Intent(getActivity(), MainProfileActivity.class);
                            }
                            break;
                        case 13:
                            i = new Intent(getActivity(), ChangePasswordActivity.class);
                            break;
                        case 14:
                            i = new Intent(getActivity(), ContactUsActivity.class);
                            break;
                        case 15:
                            i = new Intent(getActivity(), AboutUsActivity.class);
                            break;
                        case 16:
                            i = new Intent(getActivity(), FeedbackActivity.class);
                            break;
                        case 17:
                            // Logout: clear the stored session and close the host activity
                            session.clearSession(ApiConfig.logoutAction, ApiConfig.zeroValue, ApiConfig.zeroValue);
                            // The variable i stays null, so after the finish no activity starts
                            // and no animation is applied.
                            getActivity().finish();
                            break;
                        case 18:
                            i = new Intent(getActivity(), NotificationsActivity.class);
                            break;

                    }
                    if (i != null) {
                        startActivity(i);
                        // Applied immediately after startActivity so that the given enter and exit
                        // animations belong to the screen just opened.
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                }

                // Long presses are accepted by the listener and ignored.
                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));

        } else {
            v = inflater.inflate(R.layout.fragment_account, container, false);
        }


        return v;
    }

    /**
     * Runs before onCreateView: it hides the soft keyboard for the host window and builds the
     * SessionManager that the menu depends on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The soft input mode is set on the activity's window, so it applies to the whole window,
        // not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);

        session = new SessionManager(getActivity());
    }

}
