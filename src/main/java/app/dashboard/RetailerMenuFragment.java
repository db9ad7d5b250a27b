/*
 * Builds the retailer menu from session flags on every view creation, stores it in the shared
 * AppData.menuItems and lists it vertically through MenuAdapter. Tapping a row looks up the entry
 * at that position in the shared list and switches on its id to open an activity; id 14 instead
 * clears the session and finishes the host. The SessionManager is set up in onCreate, which runs
 * before onCreateView, so the flag checks and the tap handler can both rely on it.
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
import com.valneria.activity.ExpandableSocialListViewActivity;
import com.valneria.activity.FeedbackActivity;
import com.valneria.activity.HistoryActivity;
import com.valneria.activity.MainProfileActivity;
import com.valneria.activity.NotificationsActivity;
import com.valneria.activity.PaymentRequestActivity;
import com.valneria.activity.ProfileActivity;
import com.valneria.activity.TransactionActivity;
import com.valneria.activity.ViewBillActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * More menu for retailer accounts. It has no panel, Down or user payment request entries, and its
 * ids run from 0 to 15.
 */
public class RetailerMenuFragment extends Fragment {

    /**
     * Taken from the tablist layout and only assigned when the list has entries.
     */
    public RecyclerView tabList;
    /**
     * Shows the same list object kept in AppData.menuItems, so tapped positions match the entries
     * the handler reads.
     */
    public MenuAdapter adapter;
    /**
     * Assigned in onCreate before any list building or tap handling takes place.
     */
    public SessionManager session;

    /**
     * The list is rebuilt from current flags on each call rather than cached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Ids, not positions, select the target screen, so conditional entries can drop out
        // without renumbering the switch.
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(0, "\uf1da", ApiConfig.rechargeHistoryTitle));
        // Case-sensitive match on "true". This flag also controls id 7, so DMR off removes two
        // rows, and id 2 moves from position 2 to position 1.
        if (session.isDmrEnabled().equals("true")) {
            menuItems.add(new MenuItem(1, "\uf1da", ApiConfig.dmrHistoryTitle));
        }
        menuItems.add(new MenuItem(2, "\uf002", ApiConfig.transactionSearchTitle));
        menuItems.add(new MenuItem(3, "\uf0a4", ApiConfig.rechargeCommissionTitle));
        menuItems.add(new MenuItem(4, "\uf19c", ApiConfig.bankDetailsTitle));
        // Payment request sits between bank details and account fills and appears only when its
        // own flag is "true".
        if (session.isPaymentRequestEnabled().equals("true")) {
            menuItems.add(new MenuItem(5, "\uf0b1", ApiConfig.paymentRequestTitle));
        }
        menuItems.add(new MenuItem(6, "\uf15d", ApiConfig.accountFillsTitle));
        if (session.isDmrEnabled().equals("true")) {
            menuItems.add(new MenuItem(7, "\uf15d", ApiConfig.dmrAccountFillsTitle));
        }
        menuItems.add(new MenuItem(8, "\uf0f6", ApiConfig.viewBillTitle));
        menuItems.add(new MenuItem(9, "\uf21b", ApiConfig.profileTitle));
        menuItems.add(new MenuItem(10, "\uf084", ApiConfig.changePasswordTitle));
        // Id 15 is placed after change password (10) but ahead of ids 11 to 14. Rows follow
        // insertion order and dispatch uses the id, so the number order does not matter.
        menuItems.add(new MenuItem(15, "\uf0f3", ApiConfig.notificationsTitle));
        menuItems.add(new MenuItem(11, "\uf0c0", ApiConfig.contactUsTitle));
        menuItems.add(new MenuItem(12, "\uf05a", ApiConfig.aboutUsTitle));
        menuItems.add(new MenuItem(13, "\uf1e0", ApiConfig.shareFeedbackTitle));
        menuItems.add(new MenuItem(14, "\uf08b", ApiConfig.logoutTitle));


        // The tap handler resolves positions against this shared field when a row is tapped, so it
        // must still be the list this adapter shows.
        AppData.menuItems = menuItems;

        View v;
        if (AppData.menuItems.size() > 0) {
            v = inflater.inflate(R.layout.tablist, container, false);

            tabList = (RecyclerView) v.findViewById(R.id.more_list);
            adapter = new MenuAdapter(getActivity(), AppData.menuItems);
            // The list's own size does not change with its items, which lets RecyclerView skip a
            // full relayout.
            tabList.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            tabList.setLayoutManager(layoutManager);
            tabList.setItemAnimator(new DefaultItemAnimator());
            tabList.setAdapter(adapter);

            // Row touches on tabList arrive here as positions.
            tabList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), tabList, new RecyclerItemClickListener.ItemClickCallback() {
                @Override
                public void onItemClick(View view, int position) {
                    // Null after logout or for an unmatched id, so the final check starts nothing.
                    Intent i = null;
                    // Example: with DMR off, position 1 holds id 2 and the tap opens
                    // TransactionActivity instead of DMRHistoryActivity.
                    switch (AppData.menuItems.get(position).getId()) {
                        case 0:
                            i = new Intent(getActivity(), HistoryActivity.class);
                            break;
                        case 1:
                            i = new Intent(getActivity(), DMRHistoryActivity.class);
                            break;
                        case 2:
                            i = new Intent(getActivity(), TransactionActivity.class);
                            break;
                        case 3:
                            i = new Intent(getActivity(), ExpandableSocialListViewActivity.class);
                            break;
                        case 4:
                            i = new Intent(getActivity(), BankDetailsActivity.class);
                            break;
                        case 5:
                            i = new Intent(getActivity(), PaymentRequestActivity.class);
                            break;
                        case 6:
                            i = new Intent(getActivity(), AccountFillsActivity.class);
                            break;
                        case 7:
                            i = new Intent(getActivity(), DMRAccountFillsActivity.class);
                            break;
                        case 8:
                            i = new Intent(getActivity(), ViewBillActivity.class);
                            break;
                        case 9:
                            // Both flags must be exactly "true" for ProfileActivity; otherwise
                            // MainProfileActivity opens.
                            if (session.isProfileEditable().equals("true") && session.isProfileComplete().equals("true")) {
                                i = new Intent(getActivity(), ProfileActivity.class);
                            } else {
                                i = new Intent(getActivity(), MainProfileActivity.class);
                            }
                            break;
                        case 10:
                            i = new Intent(getActivity(), ChangePasswordActivity.class);
                            break;
                        case 11:
                            i = new Intent(getActivity(), ContactUsActivity.class);
                            break;
                        case 12:
                            i = new Intent(getActivity(), AboutUsActivity.class);
                            break;
                        case 13:
                            i = new Intent(getActivity(), FeedbackActivity.class);
                            break;
                        case 14:
                            // Logout: clear the stored session and close the host activity
                            session.clearSession(ApiConfig.logoutAction, ApiConfig.zeroValue, ApiConfig.zeroValue);
                            // The variable i is still null, so no activity or transition follows
                            // the finish.
                            getActivity().finish();
                            break;
                        case 15:
                            i = new Intent(getActivity(), NotificationsActivity.class);
                            break;

                    }
                    if (i != null) {
                        startActivity(i);
                        // Sets the enter and exit animations for the activity started on the line
                        // before.
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                }

                // Long presses do nothing.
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
     * Keeps the soft keyboard hidden on the host window and creates the SessionManager that
     * onCreateView needs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);

        session = new SessionManager(getActivity());
    }

}
