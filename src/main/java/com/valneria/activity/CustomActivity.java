/*
 * Runs the main dashboard screen. It fills a header with the user's name, number and balances from
 * the session, then builds a tabbed ViewPager whose pages depend on the session's user type. The
 * activity registers itself as both the success and the failure listener, including through static
 * ApiConfig fields, so request callbacks land in onSuccess or onFailure here. On a first load only
 * the operator refresh is sent and no tabs are built. An onFailure with method "OP" clears
 * ApiConfig.isFirstLoad and relaunches the activity, so the next onCreate loads home data and
 * builds the pager and tabs.
 */
package com.valneria.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.account.BalanceRequest;
import app.account.HomeDataRequest;
import app.config.ApiConfig;
import app.config.ConnectionHelper;
import app.dashboard.ApiMemberFragment;
import app.dashboard.DealerMenuFragment;
import app.dashboard.HomeFragment;
import app.dashboard.MasterDealerMenuFragment;
import app.dashboard.MoreMenuFragment;
import app.dashboard.RechargeFragment;
import app.dashboard.RetailerMenuFragment;
import c.app.listener.ApiResponseListener;
import app.listener.FailureListener;
import c.app.model.ApiResponse;
import app.session.SessionManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valneria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The same instance is stored in successListener and failureListener, so every request started
 * here reports back to this activity's onSuccess and onFailure.
 */
public class CustomActivity extends AppCompatActivity implements ApiResponseListener, FailureListener {
    public static final String TAG = CustomActivity.class.getSimpleName();
    public ProgressDialog progressDialog;
    public Context context;
    public SessionManager session;

    public CoordinatorLayout coordinatorLayout;
    public TextView balanceText, dmrBalanceText;
    public Toolbar toolbar;
    public TextView nameText,numberText;
    public FloatingActionButton fab;
    public ApiResponseListener successListener;
    public FailureListener failureListener;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Holds the time of the last back press in milliseconds, starting at 0. Because the field is
     * static, the value carries over when the activity is relaunched.
     */
    public static long back_pressed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_view_icon_text_tabs);
        context = this;
        // These static fields now point at this activity, so any request that reads them reports
        // to whichever CustomActivity ran onCreate last.
        ApiConfig.appContext = context;
        successListener = this;
        failureListener = this;
        ApiConfig.failureListener = failureListener;
        session = new SessionManager(getApplicationContext());

        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        nameText = (TextView) findViewById(R.id.name);
        nameText.setText(session.getFirstName() +" " + session.getLastName());
        numberText = (TextView) findViewById(R.id.no);
        numberText.setText(session.getMobileNumber());

        balanceText = (TextView) findViewById(R.id.bal);
        dmrBalanceText = (TextView) findViewById(R.id.dmr_bal);

        // The flag is a string compared exactly with "true", and any other value hides both
        // balances. Each balance passes through Double.valueOf before display, so a balance of 150
        // appears as 150.0 after the prefixes.
        if (session.getBalanceVisibility().equals("true")) {
            balanceText.setVisibility(View.VISIBLE);
            dmrBalanceText.setVisibility(View.VISIBLE);
            balanceText.setText(ApiConfig.mainPrefix + ApiConfig.rupeePrefix + Double.valueOf(session.getBalance()).toString() );
            dmrBalanceText.setText(ApiConfig.dmrPrefix + ApiConfig.rupeePrefix + Double.valueOf(session.getDmrBalance()).toString());
        }
        else {
            balanceText.setVisibility(View.GONE);
            dmrBalanceText.setVisibility(View.GONE);
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is cleared before the toolbar becomes the action bar, so no default label is
        // shown on it.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // On a first load, only refreshData runs and viewPager and tabLayout stay null. On later
        // loads, the pager must get its adapter before setupWithViewPager creates the tabs, and
        // setupTabIcons must come after that because it looks tabs up by index.
        try {
            if (ApiConfig.isFirstLoad) {
                refreshData();
            } else {
                loadHomeData();
                viewPager = (ViewPager) findViewById(R.id.viewpager);
                setupViewPager(viewPager);

                tabLayout = (TabLayout) findViewById(R.id.tabs);
                tabLayout.setupWithViewPager(viewPager);
                setupTabIcons();
            }

        }catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        // The floating button repeats the operator refresh, which gives the user a retry after a
        // failed load.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });
    }

    /**
     * Tab indexes must match the pages from setupViewPager. "Vendor" has three pages (Home,
     * Recharge, More), so indexes 0 to 2 get icons. Every other type has two pages, so only
     * indexes 0 and 1 get icons, with the "more" icon on the second.
     */
    public final void setupTabIcons() {

        if (session.getUserType().equals("Vendor")) {
            TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            tabOne.setText(getApplicationContext().getResources().getString(R.string.icon_home));
            tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_white, 0, 0);
            tabLayout.getTabAt(0).setCustomView(tabOne);

            TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            tabTwo.setText(getApplicationContext().getResources().getString(R.string.icon_recharge));
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_flash_on_white, 0, 0);
            tabLayout.getTabAt(1).setCustomView(tabTwo);

            TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            tabThree.setText(getApplicationContext().getResources().getString(R.string.icon_more));
            tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_more_horiz_white, 0, 0);
            tabLayout.getTabAt(2).setCustomView(tabThree);

        } else {

            TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            tabOne.setText(getApplicationContext().getResources().getString(R.string.icon_home));
            tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_white, 0, 0);
            tabLayout.getTabAt(0).setCustomView(tabOne);

            TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            tabThree.setText(getApplicationContext().getResources().getString(R.string.icon_more));
            tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_more_horiz_white, 0, 0);
            tabLayout.getTabAt(1).setCustomView(tabThree);
        }

    }

    /**
     * Home is always page 0. The user-type string picks which menu fragment follows it, and any
     * unlisted type falls back to RetailerMenuFragment. The order of addFragment calls sets the
     * tab order.
     */
    public final void setupViewPager(ViewPager viewPagerSetup) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment(), "Home");

        if (session.getUserType().equals("SDealer")) {
            adapter.addFragment(new MoreMenuFragment(), "More");
        } else if (session.getUserType().equals("MDealer")) {
            adapter.addFragment(new MasterDealerMenuFragment(), "More");
        } else if (session.getUserType().equals("Dealer")) {
            adapter.addFragment(new DealerMenuFragment(), "More");
        } else if (session.getUserType().equals("API Member")) {
            adapter.addFragment(new ApiMemberFragment(), "More");
        } else if (session.getUserType().equals("Vendor")) {
            adapter.addFragment(new RechargeFragment(), "Recharge");
            adapter.addFragment(new RetailerMenuFragment(), "More");
        } else {
            adapter.addFragment(new RetailerMenuFragment(), "More");
        }

        viewPagerSetup.setAdapter(adapter);
    }

    @Override
    public void onSuccess(SessionManager session, ApiResponse response, String method, String message) {
        dismissProgress();

        if (session != null) {
            if (session.getBalanceVisibility().equals("true")) {
                balanceText.setVisibility(View.VISIBLE);
                dmrBalanceText.setVisibility(View.VISIBLE);
                balanceText.setText(ApiConfig.mainPrefix + ApiConfig.rupeePrefix + Double.valueOf(session.getBalance()).toString());
                dmrBalanceText.setText(ApiConfig.dmrPrefix + ApiConfig.rupeePrefix + Double.valueOf(session.getDmrBalance()).toString());
            }
            else {
                balanceText.setVisibility(View.GONE);
                dmrBalanceText.setVisibility(View.GONE);
            }
            nameText.setText(session.getFirstName() +" " + session.getLastName());
            numberText.setText(session.getMobileNumber());
        } else {
            if (this.session.getBalanceVisibility().equals("true")) {
                balanceText.setVisibility(View.VISIBLE);
                dmrBalanceText.setVisibility(View.VISIBLE);
                balanceText.setText(ApiConfig.mainPrefix + ApiConfig.rupeePrefix + Double.valueOf(this.session.getBalance()).toString());
                dmrBalanceText.setText(ApiConfig.dmrPrefix + ApiConfig.rupeePrefix + Double.valueOf(this.session.getDmrBalance()).toString());
            }
            else {
                balanceText.setVisibility(View.GONE);
                dmrBalanceText.setVisibility(View.GONE);
            }
            nameText.setText(this.session.getFirstName() +" " + this.session.getLastName());
            numberText.setText(this.session.getMobileNumber());
        }

        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        }
    }

    @Override
    public void onFailure(String method, String msg) {
        try {
            dismissProgress();

            // The flag is cleared before the relaunch so the new onCreate takes the branch that
            // builds tabs. getIntent starts the same screen again, and finish removes this
            // instance from the back stack.
            if (method.equals("OP")) {
                // reload the activity so that it builds the tabs this time
                ApiConfig.isFirstLoad = false;
                fab.hide();
                Intent i = getIntent();
                startActivity(i);
                finish();
            }
            else {
                // Every other failure shows a network warning, swaps in the no-internet background
                // and shows the button so the user can retry through refreshData.
                SweetAlertDialog alert_dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                alert_dialog.setTitleText(getString(R.string.oops));
                alert_dialog.setContentText(getString(R.string.network_conn));
                alert_dialog.show();

                coordinatorLayout.setBackgroundResource(R.drawable.no_internet);
                fab.show();
            }

        }catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends the session's API token and the format parameter to the operators URL through
     * BalanceRequest. The progress dialog shown here stays up until onSuccess or onFailure
     * dismisses it. When there is no connection, no request is sent and only the warning dialog
     * appears.
     */
    public void refreshData() {

        try {
            if (ConnectionHelper.instance.isConnectedToInternet(getApplicationContext())) {
                progressDialog.setMessage("Please wait Loading.....");
                showProgress();
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put(ApiConfig.apiTokenKey, session.getApiToken());
                parameters.put(ApiConfig.formatKey, ApiConfig.jsonKey);
                BalanceRequest.getInstance(getApplicationContext()).sendRequest(successListener, ApiConfig.operatorsUrl, parameters);

            } else {

                SweetAlertDialog alert_dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                alert_dialog.setTitleText(getString(R.string.oops));
                alert_dialog.setContentText(getString(R.string.network_conn));
                alert_dialog.show();
            }
        }catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // With back_pressed at 0, a press at time 10000 tests 2000 > 10000, which is false, so the
        // snackbar is shown and 10000 is stored. A second press at 11500 tests 12000 > 11500,
        // which is true, so the activity exits. A press at 12500 instead would show the snackbar
        // again.
        if (back_pressed + 2000 > System.currentTimeMillis()) super.onBackPressed();
        else Snackbar.make(coordinatorLayout, getString(R.string.exit), Snackbar.LENGTH_LONG).show();// to exit just click twice
        back_pressed = System.currentTimeMillis();
    }

    /**
     * Keeps two parallel lists, made the same length by addFragment, so a title and its fragment
     * share an index. Fragments are created up front in setupViewPager, and getItem returns the
     * stored instance rather than creating a new one.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }


    /**
     * The isShowing check means calling this again while the dialog is already shown has no
     * further effect.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Both callbacks call this even when no dialog was shown, which is harmless because it only
     * dismisses a dialog that is visible.
     */
    public final void dismissProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Unlike refreshData, this sends only the format parameter, without the API token, and shows
     * no progress dialog. A success reaches onSuccess, which refreshes only the header.
     */
    public final void loadHomeData() {

        try {
            if (ConnectionHelper.instance.isConnectedToInternet(context)) {

                Map<String, String> params = new HashMap<String, String>();
                params.put(ApiConfig.formatKey, ApiConfig.jsonKey);

                HomeDataRequest.getInstance(context).sendRequest(successListener, ApiConfig.homeDataUrl, params);

            } else {

                SweetAlertDialog alert_dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                alert_dialog.setTitleText(getString(R.string.oops));
                alert_dialog.setContentText(getString(R.string.network_conn));
                alert_dialog.show();
            }
        }catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
