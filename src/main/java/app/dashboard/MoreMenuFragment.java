/*
 * Builds the dashboard's "more" menu and sends each tap to the matching screen. onCreateView
 * assembles a list of MenuItem entries, adding the optional ones only when the matching session
 * flag is the string "true". It stores the list in the shared AppData.menuItems and shows it in a
 * RecyclerView through MenuAdapter. A touch listener maps a tapped position back to that entry's
 * numeric id and opens the matching activity, except id 17, which logs out. The session is created
 * in onCreate, which the fragment lifecycle runs before onCreateView, so the flag checks depend on
 * that order.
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
import com.valneria.activity.MainProfileActivity;
import com.valneria.activity.NotificationsActivity;
import com.valneria.activity.PaymentRequestActivity;
import com.valneria.activity.ProfileActivity;
import com.valneria.activity.SDealerPanelActivity;
import com.valneria.activity.TransactionActivity;
import com.valneria.activity.UserPaymentRequestActivity;
import com.valneria.activity.ViewBillActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no menu state beyond its views and session; the list that taps are resolved against lives
 * in AppData.menuItems.
 */
public class MoreMenuFragment extends Fragment {

    public RecyclerView moreList;
    public MenuAdapter menuAdapter;
    /**
     * Created in onCreate and read both while building the list and on taps for the profile and
     * logout entries.
     */
    public SessionManager session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each entry's first argument is a fixed id, not its position. Optional entries may be
        // skipped, so positions shift while ids stay the same: with DMR disabled, the entry with
        // id 3 sits at position 2.
        List<MenuItem> menuItems = new ArrayList<>();

        menuItems.add(new MenuItem(0, "\uf007", ApiConfig.superDistributorPanelTitle));
        menuItems.add(new MenuItem(1, "\uf1da", ApiConfig.rechargeHistoryTitle));
        // Flags are strings and must equal "true" exactly; any other value, such as "TRUE" or
        // "false", leaves the entry out.
        if (session.isDmrEnabled().equals("true"))
            menuItems.add(new MenuItem(2, "\uf1da", ApiConfig.dmrHistoryTitle));
        menuItems.add(new MenuItem(3, "\uf022", ApiConfig.downlineTransactionTitle));
        menuItems.add(new MenuItem(4, "\uf002", ApiConfig.transactionSearchTitle));
        menuItems.add(new MenuItem(5, "\uf0a4", ApiConfig.rechargeCommissionTitle));
        menuItems.add(new MenuItem(6, "\uf19c", ApiConfig.bankDetailsTitle));
        menuItems.add(new MenuItem(7, "\uf15d", ApiConfig.accountFillsTitle));

        if (session.isDmrEnabled().equals("true"))
            menuItems.add(new MenuItem(8, "\uf15d", ApiConfig.dmrAccountFillsTitle));
        if (session.isPaymentRequestEnabled().equals("true"))
            menuItems.add(new MenuItem(9, "\uf0b1", ApiConfig.paymentRequestTitle));
        if (session.isUserPaymentRequestEnabled().equals("true"))
            menuItems.add(new MenuItem(10, "\uf007", ApiConfig.userPaymentRequestTitle));

        menuItems.add(new MenuItem(11, "\uf0f6", ApiConfig.viewBillTitle));
        menuItems.add(new MenuItem(12, "\uf21b", ApiConfig.profileTitle));
        menuItems.add(new MenuItem(13, "\uf084", ApiConfig.changePasswordTitle));
        // Id 18 is added between 13 and 14, so display order follows the add calls, not the id
        // values; the click handler matches by id and is unaffected.
        menuItems.add(new MenuItem(18, "\uf0f3", ApiConfig.notificationsTitle));
        menuItems.add(new MenuItem(14, "\uf0c0", ApiConfig.contactUsTitle));
        menuItems.add(new MenuItem(15, "\uf05a", ApiConfig.aboutUsTitle));
        menuItems.add(new MenuItem(16, "\uf1e0", ApiConfig.shareFeedbackTitle));
        menuItems.add(new MenuItem(17, "\uf08b", ApiConfig.logoutTitle));

        // Published to the shared AppData field because the click handler below reads entries from
        // there at tap time rather than from this local list.
        AppData.menuItems = menuItems;

        if (AppData.menuItems.size() > 0) {
            View rootView = inflater.inflate(R.layout.tablist, container, false);

            moreList = (RecyclerView) rootView.findViewById(R.id.more_list);
            menuAdapter = new MenuAdapter(getActivity(), AppData.menuItems);
            moreList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            moreList.setLayoutManager(linearLayoutManager);
            moreList.setItemAnimator(new DefaultItemAnimator());
            moreList.setAdapter(menuAdapter);

            // RecyclerItemClickListener reports the tapped adapter position; only the single-tap
            // callback does anything.
            moreList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), moreList, new RecyclerItemClickListener.ItemClickCallback() {
                @Override
                public void onItemClick(View view, int position) {

                    // Position indexes AppData.menuItems, the same list handed to the adapter, so
                    // the tapped row and the looked-up id agree as long as that field still holds
                    // this list.
                    int menuId = AppData.menuItems.get(position).getId();
                    Intent intent;

                    if (menuId == 0) {
                        intent = new Intent(getActivity(), SDealerPanelActivity.class);
                    } else if (menuId == 1) {
                        intent = new Intent(getActivity(), HistoryActivity.class);
                    } else if (menuId == 2) {
                        intent = new Intent(getActivity(), DMRHistoryActivity.class);
                    } else if (menuId == 3) {
                        intent = new Intent(getActivity(), DownActivity.class);
                    } else if (menuId == 4) {
                        intent = new Intent(getActivity(), TransactionActivity.class);
                    } else if (menuId == 5) {
                        intent = new Intent(getActivity(), ExpandableSocialListViewActivity.class);
                    } else if (menuId == 6) {
                        intent = new Intent(getActivity(), BankDetailsActivity.class);
                    } else if (menuId == 7) {
                        intent = new Intent(getActivity(), AccountFillsActivity.class);
                    } else if (menuId == 8) {
                        intent = new Intent(getActivity(), DMRAccountFillsActivity.class);
                    } else if (menuId == 9) {
                        intent = new Intent(getActivity(), PaymentRequestActivity.class);
                    } else if (menuId == 10) {
                        intent = new Intent(getActivity(), UserPaymentRequestActivity.class);
                    } else if (menuId == 11) {
                        intent = new Intent(getActivity(), ViewBillActivity.class);
                    } else if (menuId == 12) {
                        // The editable profile screen opens only when both flags are "true"; if
                        // either holds anything else, MainProfileActivity opens instead.
                        if (session.isProfileEditable().equals("true") && session.isProfileComplete().equals("true")) {
                            intent = new Intent(getActivity(), ProfileActivity.class);
                        } else
                            intent = new Intent(getActivity(), MainProfileActivity.class);
                    } else if (menuId == 13) {
                        intent = new Intent(getActivity(), ChangePasswordActivity.class);
                    } else if (menuId == 18) {
                        intent = new Intent(getActivity(), NotificationsActivity.class);
                    } else if (menuId == 14) {
                        intent = new Intent(getActivity(), ContactUsActivity.class);
                    } else if (menuId == 15) {
                        intent = new Intent(getActivity(), AboutUsActivity.class);
                    } else if (menuId == 16) {
                        intent = new Intent(getActivity(), FeedbackActivity.class);
                    } else if (menuId == 17) {
                        // Logout clears the session with the configured action and zero values,
                        // then closes the host activity. It returns early, so no activity is
                        // started and no transition runs.
                        session.clearSession(ApiConfig.logoutAction, ApiConfig.zeroValue, ApiConfig.zeroValue);
                        getActivity().finish();
                        return;
                    } else return;

                    // Reached only when a branch above has set intent; an id with no branch has
                    // already returned, so intent is never used unassigned.
                    startActivity(intent);
                    // Replaces the default animation for the activity just started with the app's
                    // two animation resources.
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }

            }));
            return rootView;
        }

        // Used only when the menu list is empty.
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden for the host window. This runs before super.onCreate and
        // relies on the fragment already being attached, so that getActivity returns its host.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        session = new SessionManager(getActivity());
    }
}
