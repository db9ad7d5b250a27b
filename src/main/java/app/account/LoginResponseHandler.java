/*
 * Sends login or logout credentials through Volley and turns the server's reply into a stored
 * session, in-memory notices and a status for the caller. requestLogin keeps the credentials and
 * login type in instance fields that onResponse later passes to SessionManager.saveSession, so
 * both must run in that order on the shared instance. onResponse branches on the reply's
 * statuscode: SUCCESS and LOGINOTP parse the profile, flags, notices and last recharge and save
 * them, FAILED is passed through and anything else becomes "ERROR". onErrorResponse maps HTTP
 * failures to configured messages, and both callbacks report problems to Crashlytics.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.ApiConfig;
import app.data.AppData;
import app.listener.ApiResponseListener;
import app.core.model.Notice;
import app.core.network.ApiStringRequest;
import app.core.network.RequestQueueProvider;
import app.session.SessionManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as both Volley callbacks for its own requests, and a reply is always handled with the
 * credentials and listener stored by the latest requestLogin, even when it answers an earlier
 * request.
 */
public class LoginResponseHandler implements Response.Listener<String>, Response.ErrorListener {

    /**
     * Used as the log tag for every debug line this class writes.
     */
    public static final String TAG = LoginResponseHandler.class.getSimpleName();
    /**
     * Created once by getInstance, and its context is the one passed on that first call.
     */
    public static LoginResponseHandler instance;
    /**
     * Static and assigned only inside getInstance along with the first instance, so the saving
     * branches of onResponse rely on the handler having been obtained through getInstance rather
     * than the public constructor.
     */
    public static SessionManager sessionStore;
    public RequestQueue requestQueue;
    /**
     * Overwritten by each requestLogin, so every result, including errors, goes to the most
     * recently supplied listener.
     */
    public ApiResponseListener listener;
    /**
     * Rebuilt empty at the start of every onResponse, and it reaches AppData and storage only when
     * a session is saved.
     */
    public List<Notice> notices;
    /**
     * loginType starts as "logout" and is reset by each requestLogin; loginId and password are
     * kept here so onResponse can pass them to saveSession.
     */
    public String loginId, password, loginType = "logout";
    /**
     * Decides loginType: true gives "login" and false gives "logout".
     */
    public boolean isLogin = false;
    /**
     * Holds only the url of the latest request, without its params, and prefixes every Crashlytics
     * report from this class.
     */
    public String lastRequestLog = "blank";
    /**
     * Kept so that saveSession receives it as its first argument.
     */
    public Context context;

    /**
     * Takes the shared queue from RequestQueueProvider and does not create sessionStore, which
     * only getInstance sets.
     */
    public LoginResponseHandler(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(this.context).getRequestQueue();
    }

    /**
     * Lazily creates the single handler and the session store on the first call; later calls
     * return the same objects and ignore their context.
     */
    public static LoginResponseHandler getInstance(Context context) {
        if (instance == null) {
            instance = new LoginResponseHandler(context);
            sessionStore = new SessionManager(context);
        }
        return instance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            NetworkResponse response = error.networkResponse;
            // With no networkResponse or body, for example on a connection failure or timeout,
            // there is no status to map and serverErrorTitle is reported.
            if ((response != null) && (response.data != null)) {

                int code = 0;
                if (response != null) {
                    code = response.statusCode;
                }

                // Example: an HTTP 504 reply passes the 404, 500 and 503 tests and delivers
                // gatewayTimeoutMessage, while a 401 falls to the final else and delivers
                // serverErrorTitle.
                if(code == 404){
                    listener.onResult("ERROR", ApiConfig.notFoundMessage);
                } else if (code == 500 ) {
                    listener.onResult("ERROR", ApiConfig.genericErrorMessage);
                } else if (code == 503) {
                    listener.onResult("ERROR", ApiConfig.maintenanceMessage);
                }else if (code == 504) {
                    listener.onResult("ERROR", ApiConfig.gatewayTimeoutMessage);
                } else {
                    listener.onResult("ERROR", ApiConfig.serverErrorTitle);
                }

                // The error text is logged only when logging is enabled, after the listener has
                // already been called.
                if (ApiConfig.isLoggingEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                listener.onResult("ERROR", ApiConfig.serverErrorTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reached only if mapping the error throws, so the caller still receives an "ERROR"
            // result.
            listener.onResult("ERROR", ApiConfig.serverErrorTitle);
        }

        // Runs after every branch above, so each Volley error becomes a Crashlytics non-fatal that
        // carries the url.
        Exception e = new Exception(lastRequestLog + " "+ error.toString());
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * Saves the listener and credentials before queueing because onResponse reads them from
     * fields, not from the request. params must be a mutable map, since the app version is added
     * to it.
     */
    public void requestLogin(ApiResponseListener listener, final String loginId, final String password, boolean isLogin, String url, final Map<String, String> params) {
        // Writes into the caller's map, so the version entry is handed to ApiStringRequest and
        // shows up in the logged params.
        params.put(ApiConfig.versionKey, ApiConfig.appVersion);
        lastRequestLog = url;

        this.listener = listener;
        this.loginId = loginId;
        this.password = password;
        this.isLogin = isLogin;
        // Example: with isLogin false, "logout" is stored and later passed to saveSession on a
        // SUCCESS reply whose otpstatus is "false".
        this.loginType = this.isLogin ? "login" : "logout";

        // This object is both the listener and the error listener, so the reply returns to
        // onResponse or onErrorResponse below.
        Request<String> stringRequest = new ApiStringRequest(url, params, this, this);

        if (ApiConfig.isLoggingEnabled)
            Log.e(TAG, url + params);

        // Set again to the url alone after logging, so the reports never include the params.
        lastRequestLog = url;

        // 300000 ms gives a five-minute initial timeout before Volley's default retry count and
        // backoff multiplier apply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued asynchronously: the method returns at once, and Volley later delivers the reply
        // to one of the two callbacks on the main thread.
        requestQueue.add(stringRequest);
    }

    /**
     * Parses the login reply and dispatches on statuscode. Malformed JSON, any missing key or a
     * null response is caught at the end and reported as "ERROR".
     */
    @Override
    public void onResponse(String response) {

        // Reused first for each notice element and then for the lastrecharge object, in both the
        // SUCCESS and LOGINOTP branches.
        JSONArray jsonArray;
        JSONObject jsonObject;

        try {
            // Cleared before parsing, so after a FAILED or broken reply this field is empty while
            // AppData.notices keeps its previous list.
            notices = new ArrayList<>();
            JSONObject responseObject;
            String statusCode;
            String status;
            String balance;
            String dmrBalance;
            String lastLogin;
            String lastAct;
            String email;
            String showAd;
            String addUnitId;
            String enableMobile;
            String enableDth;
            String enableDataCard;
            String enablePostpaid;
            String enableElectricity;
            String enableGas;
            String enableInsurance;
            String enableMoneyTransferImps;
            String enableDthConnection;
            String enableBusBooking;
            String dob;
            String firstName;
            String lastName;
            String outletName;
            String role;
            String allowAddBalance;
            String allowReverseBalance;
            String allowRequestPayment;
            String allowUpdatePaymentRequests;
            String otpStatus;
            String apiToken;
            String showBackground;
            String backgroundImagePath;
            String enableClareImps;
            String separateDmrBalance;
            String iconPath;
            String enableMembers;
            String aadhaarNumber;
            String panCard;
            String gstin;
            String isAadharVerified;
            String isPanCardVerified;
            String isGstinVerified;
            String aadhaarFilePath;
            String panCardFilePath;
            String validateAadharAndPan;
            String showCustomerMobileInElectricity;
            String enableTranservedmr;
            String downlineMasterDistPackage;
            String downlineDistributorPackage;
            String downlineRetailerPackage;
            String allowCreateVendor;
            String allowCreateDealer;
            String allowCreateMDealer;
            String allowCreateSDealer;
            String enableInstantPayDmr;
            String enableAeps;
            String enablePg;
            String pgMinAmt;
            String pgMaxAmt;
            String enablePgMain;
            String enablePgDmr;
            String razorpayKey;
            String razorpayKeyDmr;
            String enableAepsSettlement;
            String enableEkoSettlement;

            String enableUpiNative;
            String enableScanToPay;
            String showQrCode;

            String pgUpiNativeMinAmt;
            String pgUpiNativeMaxAmt;
            // Defaults kept when the reply's lastrecharge is null: empty text for provider, number
            // and status, and the text "null" for the timestamp.
            String lastRechargeProvider = "", lastRechargeMn = "", lastRechargeStatus = "", lastRechargeTimestamp = "null";
            // The amount defaults to the text "0.0" rather than to an empty string.
            String lastRechargeAmt = "0.0";

            // The literal replies "null", "" and "[]" report "ELSE" without touching the session
            // or the notices.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                listener.onResult("ELSE", "Server not Responding!");
            } else {
                // A body that is not a JSON object, such as an array, throws here and goes to the
                // catch.
                responseObject = new JSONObject(response);
                // Both keys are required on every reply; status is the text later handed to the
                // listener unchanged.
                statusCode = responseObject.getString("statuscode");
                status = responseObject.getString("status");

                // Example: statuscode "SUCCESS" with otpstatus "false" saves a full session,
                // "LOGINOTP" with otpstatus "true" saves a logged-out one, and "FAILED" only
                // forwards status.
                if (statusCode.equals("SUCCESS")) {

                    // Each getString throws when its key is absent, so a single missing field
                    // stops the branch before anything is saved. All values stay as text, amounts
                    // and flags included.
                    balance = responseObject.getString("balance");
                    dmrBalance = responseObject.getString("dmrbalance");
                    lastLogin = responseObject.getString("lastlogin");
                    lastAct = responseObject.getString("lastactivity");
                    email = responseObject.getString("email");
                    showAd = responseObject.getString("showad");
                    addUnitId = responseObject.getString("addunitid");
                    enableMobile = responseObject.getString("enablemobile");
                    enableDth = responseObject.getString("enabledth");
                    enableDataCard = responseObject.getString("enabledatacard");
                    enablePostpaid = responseObject.getString("enablepostpaid");
                    enableElectricity = responseObject.getString("enableelectricity");
                    enableGas = responseObject.getString("enablegas");
                    enableInsurance = responseObject.getString("enableinsurance");
                    enableMoneyTransferImps = responseObject.getString("enablemoneytransferimps");
                    enableDthConnection = responseObject.getString("enabledthconnection");
                    enableBusBooking = responseObject.getString("enablebusbooking");
                    firstName = responseObject.getString("firstname");
                    lastName = responseObject.getString("lastname");
                    outletName = responseObject.getString("outletname");
                    dob = responseObject.getString("dob");
                    role = responseObject.getString("role");
                    allowAddBalance = responseObject.getString("allowaddbalance");
                    allowReverseBalance = responseObject.getString("allowreversebalance");
                    allowRequestPayment = responseObject.getString("allowrequestpayment");
                    allowUpdatePaymentRequests = responseObject.getString("allowupdatepaymentrequests");
                    otpStatus = responseObject.getString("otpstatus");
                    // The token is read only in this branch; the LOGINOTP branch stores "0" in its
                    // place.
                    apiToken = responseObject.getString("apiToken");
                    showBackground = responseObject.getString("showbackground");
                    backgroundImagePath = responseObject.getString("backgroundimagepath");
                    enableClareImps = responseObject.getString("enableclareimps");
                    separateDmrBalance = responseObject.getString("separatedmrbalance");
                    iconPath = responseObject.getString("iconpath");
                    enableMembers = responseObject.getString("enablemembers");
                    aadhaarNumber = responseObject.getString("aadhaarnumber");
                    panCard = responseObject.getString("pancard");
                    gstin = responseObject.getString("gstin");
                    isAadharVerified = responseObject.getString("isaadharverified");
                    isPanCardVerified = responseObject.getString("ispancardverified");
                    isGstinVerified = responseObject.getString("isgstinverified");
                    aadhaarFilePath = responseObject.getString("aadhaarfilepath");
                    panCardFilePath = responseObject.getString("pancardfilepath");
                    validateAadharAndPan = responseObject.getString("validateaadharandpan");
                    showCustomerMobileInElectricity = responseObject.getString("showcustomermobileinelectricity");
                    enableTranservedmr = responseObject.getString("enabletranservedmr");
                    downlineMasterDistPackage = responseObject.getString("downlinemasterdistpackage");
                    downlineDistributorPackage = responseObject.getString("downlinedistributorpackage");
                    downlineRetailerPackage = responseObject.getString("downlineretailerpackage");
                    // The value is discarded, but getString still throws if the key is missing,
                    // which sends the whole reply to the catch.
                    responseObject.getString("enableekoimps");
                    allowCreateVendor = responseObject.getString("allowcreatevendor");
                    allowCreateDealer = responseObject.getString("allowcreatedealer");
                    allowCreateMDealer = responseObject.getString("allowcreatemdealer");
                    allowCreateSDealer = responseObject.getString("allowcreatesdealer");

                    enableInstantPayDmr = responseObject.getString("enableinstantpaydmr");
                    enableAeps = responseObject.getString("enableaeps");
                    enablePg = responseObject.getString("enablepg");
                    // The minimum and maximum are stored exactly as the server's text and are
                    // never parsed into numbers here, so their format is not checked.
                    pgMinAmt = responseObject.getString("pgminamt");
                    pgMaxAmt = responseObject.getString("pgmaxamt");
                    enablePgMain = responseObject.getString("enablepgmain");
                    enablePgDmr = responseObject.getString("enablepgdmr");
                    razorpayKey = responseObject.getString("razorpay_key");
                    razorpayKeyDmr = responseObject.getString("razorpay_key_dmr");
                    enableAepsSettlement = responseObject.getString("enableaepssettlement");
                    enableEkoSettlement = responseObject.getString("enableekosettlement");

                    enableUpiNative = responseObject.getString("enableupinative");
                    enableScanToPay = responseObject.getString("enablescantopay");
                    showQrCode = responseObject.getString("showqrcode");

                    pgUpiNativeMinAmt = responseObject.getString("pgupinativeminamt");
                    pgUpiNativeMaxAmt = responseObject.getString("pgupinativemaxamt");

                    // notices must be an array whose objects each hold message and type, or the
                    // reply fails as a whole.
                    jsonArray = responseObject.getJSONArray("notices");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);

                        Notice notice = new Notice();
                        notice.setMessage(jsonObject.getString("message"));
                        notice.setType(jsonObject.getString("type"));
                        notices.add(notice);
                    }

                    // getString gives the text of whatever lastrecharge holds, so a JSON null
                    // compares equal to "null" and keeps the defaults above, while an object is
                    // read in full.
                    if (!responseObject.getString("lastrecharge").equals("null")) {
                        // An object here must hold all five keys, and together they replace every
                        // last-recharge default.
                        jsonObject = responseObject.getJSONObject("lastrecharge");

                        lastRechargeProvider = jsonObject.getString("providername");
                        lastRechargeMn = jsonObject.getString("mn");
                        lastRechargeAmt = jsonObject.getString("amt");
                        lastRechargeTimestamp = jsonObject.getString("timestamp");
                        lastRechargeStatus = jsonObject.getString("status");
                    }

                    // The session is stored only when no OTP verification is pending
                    if (otpStatus.equals("false")) {
                        // Arguments are positional, so their order must match saveSession exactly;
                        // two swapped String values would still compile but land in each other's
                        // slots. loginType comes from the last requestLogin, apiToken from this
                        // reply, and "hi" and "" are fixed literals.
                        sessionStore.saveSession(
                                context,
                                loginType,
                                loginId,
                                this.password,
                                balance,
                                lastLogin,
                                lastAct,
                                email,
                                showAd, addUnitId,
                                apiToken,
                                "hi",
                                firstName,
                                outletName,
                                lastName,
                                enableMobile,
                                enablePostpaid,
                                enableDth,
                                enableDataCard,
                                enableElectricity,
                                enableGas,
                                enableInsurance,
                                enableMoneyTransferImps,
                                enableDthConnection,
                                enableBusBooking,
                                dob,
                                role,
                                lastRechargeProvider,
                                lastRechargeMn,
                                lastRechargeAmt,
                                lastRechargeTimestamp,
                                lastRechargeStatus,
                                allowAddBalance,
                                allowReverseBalance,
                                allowRequestPayment,
                                allowUpdatePaymentRequests,
                                showBackground,
                                backgroundImagePath,
                                enableClareImps,
                                separateDmrBalance,
                                dmrBalance,
                                iconPath,
                                enableMembers,
                                aadhaarNumber,
                                panCard,
                                gstin,
                                isAadharVerified,
                                isPanCardVerified,
                                isGstinVerified,
                                aadhaarFilePath,
                                panCardFilePath,
                                validateAadharAndPan,
                                "",
                                showCustomerMobileInElectricity,
                                enableTranservedmr,
                                downlineMasterDistPackage,
                                downlineDistributorPackage,
                                downlineRetailerPackage,
                                allowCreateVendor,
                                allowCreateDealer,
                                allowCreateMDealer,
                                allowCreateSDealer,
                                enableInstantPayDmr,
                                pgMinAmt,
                                pgMaxAmt,
                                enablePg,
                                enableAeps,
                                enableAepsSettlement,
                                enableEkoSettlement,
                                enablePgMain,
                                enablePgDmr,
                                razorpayKey,
                                razorpayKeyDmr, enableUpiNative, enableScanToPay, showQrCode, pgUpiNativeMinAmt, pgUpiNativeMaxAmt);

                        // Notices are published in memory and persisted before the listener runs,
                        // so the listener can read the new list from AppData.
                        AppData.notices = notices;
                        sessionStore.saveNotices(notices);

                        // A SUCCESS reply reaches the listener only through this call, so when
                        // otpstatus is not "false" the reply is parsed but no result is reported.
                        this.listener.onResult(statusCode, status);
                    }

                } else if (statusCode.equals("LOGINOTP")) {

                    // Reads the same fields as the SUCCESS branch except apiToken, and any missing
                    // key again stops the branch before saving.
                    balance = responseObject.getString("balance");
                    dmrBalance = responseObject.getString("dmrbalance");
                    lastLogin = responseObject.getString("lastlogin");
                    lastAct = responseObject.getString("lastactivity");
                    email = responseObject.getString("email");
                    showAd = responseObject.getString("showad");
                    addUnitId = responseObject.getString("addunitid");
                    enableMobile = responseObject.getString("enablemobile");
                    enableDth = responseObject.getString("enabledth");
                    enableDataCard = responseObject.getString("enabledatacard");
                    enablePostpaid = responseObject.getString("enablepostpaid");
                    enableElectricity = responseObject.getString("enableelectricity");
                    enableGas = responseObject.getString("enablegas");
                    enableInsurance = responseObject.getString("enableinsurance");
                    enableMoneyTransferImps = responseObject.getString("enablemoneytransferimps");
                    enableDthConnection = responseObject.getString("enabledthconnection");
                    enableBusBooking = responseObject.getString("enablebusbooking");
                    firstName = responseObject.getString("firstname");
                    lastName = responseObject.getString("lastname");
                    outletName = responseObject.getString("outletname");
                    dob = responseObject.getString("dob");
                    role = responseObject.getString("role");
                    allowAddBalance = responseObject.getString("allowaddbalance");
                    allowReverseBalance = responseObject.getString("allowreversebalance");
                    allowRequestPayment = responseObject.getString("allowrequestpayment");
                    allowUpdatePaymentRequests = responseObject.getString("allowupdatepaymentrequests");
                    // This value gates the save below, but here the session is saved only when it
                    // is "true", the reverse of the SUCCESS branch.
                    otpStatus = responseObject.getString("otpstatus");
                    showBackground = responseObject.getString("showbackground");
                    backgroundImagePath = responseObject.getString("backgroundimagepath");
                    enableClareImps = responseObject.getString("enableclareimps");
                    separateDmrBalance = responseObject.getString("separatedmrbalance");
                    iconPath = responseObject.getString("iconpath");
                    enableMembers = responseObject.getString("enablemembers");
                    aadhaarNumber = responseObject.getString("aadhaarnumber");
                    panCard = responseObject.getString("pancard");
                    gstin = responseObject.getString("gstin");
                    isAadharVerified = responseObject.getString("isaadharverified");
                    isPanCardVerified = responseObject.getString("ispancardverified");
                    isGstinVerified = responseObject.getString("isgstinverified");
                    aadhaarFilePath = responseObject.getString("aadhaarfilepath");
                    panCardFilePath = responseObject.getString("pancardfilepath");
                    validateAadharAndPan = responseObject.getString("validateaadharandpan");
                    showCustomerMobileInElectricity = responseObject.getString("showcustomermobileinelectricity");
                    enableTranservedmr = responseObject.getString("enabletranservedmr");
                    downlineMasterDistPackage = responseObject.getString("downlinemasterdistpackage");
                    downlineDistributorPackage = responseObject.getString("downlinedistributorpackage");
                    downlineRetailerPackage = responseObject.getString("downlineretailerpackage");
                    // Same discarded read as in the SUCCESS branch: the value is unused, but its
                    // absence still throws.
                    responseObject.getString("enableekoimps");

                    allowCreateVendor = responseObject.getString("allowcreatevendor");
                    allowCreateDealer = responseObject.getString("allowcreatedealer");
                    allowCreateMDealer = responseObject.getString("allowcreatemdealer");
                    allowCreateSDealer = responseObject.getString("allowcreatesdealer");

                    enableInstantPayDmr = responseObject.getString("enableinstantpaydmr");
                    enableAeps = responseObject.getString("enableaeps");
                    enablePg = responseObject.getString("enablepg");
                    pgMinAmt = responseObject.getString("pgminamt");
                    pgMaxAmt = responseObject.getString("pgmaxamt");
                    enablePgMain = responseObject.getString("enablepgmain");
                    enablePgDmr = responseObject.getString("enablepgdmr");
                    razorpayKey = responseObject.getString("razorpay_key");
                    razorpayKeyDmr = responseObject.getString("razorpay_key_dmr");
                    enableAepsSettlement = responseObject.getString("enableaepssettlement");
                    enableEkoSettlement = responseObject.getString("enableekosettlement");

                    enableUpiNative = responseObject.getString("enableupinative");
                    enableScanToPay = responseObject.getString("enablescantopay");
                    showQrCode = responseObject.getString("showqrcode");

                    pgUpiNativeMinAmt = responseObject.getString("pgupinativeminamt");
                    pgUpiNativeMaxAmt = responseObject.getString("pgupinativemaxamt");

                    // Same notice and last-recharge parsing as the SUCCESS branch, reusing the
                    // shared locals and their defaults.
                    jsonArray = responseObject.getJSONArray("notices");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);

                        Notice notice = new Notice();
                        notice.setMessage(jsonObject.getString("message"));
                        notice.setType(jsonObject.getString("type"));
                        notices.add(notice);
                    }

                    if (!responseObject.getString("lastrecharge").equals("null")) {
                        jsonObject = responseObject.getJSONObject("lastrecharge");

                        lastRechargeProvider = jsonObject.getString("providername");
                        lastRechargeMn = jsonObject.getString("mn");
                        lastRechargeAmt = jsonObject.getString("amt");
                        lastRechargeTimestamp = jsonObject.getString("timestamp");
                        lastRechargeStatus = jsonObject.getString("status");
                    }

                    // While the OTP is pending the session is stored logged out and without a token
                    if (otpStatus.equals("true")) {
                        // Differs from the SUCCESS save only in the login type, fixed to "logout",
                        // and the token, fixed to "0"; loginId and password still come from the
                        // last requestLogin, and the argument order must again match saveSession.
                        sessionStore.saveSession(
                                context,
                                "logout",
                                this.loginId,
                                this.password,
                                balance,
                                lastLogin,
                                lastAct,
                                email,
                                showAd, addUnitId,
                                "0",
                                "hi",
                                firstName,
                                outletName,
                                lastName,
                                enableMobile,
                                enablePostpaid,
                                enableDth,
                                enableDataCard,
                                enableElectricity,
                                enableGas,
                                enableInsurance,
                                enableMoneyTransferImps,
                                enableDthConnection,
                                enableBusBooking,
                                dob,
                                role,
                                lastRechargeProvider,
                                lastRechargeMn,
                                lastRechargeAmt,
                                lastRechargeTimestamp,
                                lastRechargeStatus,
                                allowAddBalance,
                                allowReverseBalance,
                                allowRequestPayment,
                                allowUpdatePaymentRequests,
                                showBackground,
                                backgroundImagePath,
                                enableClareImps,
                                separateDmrBalance,
                                dmrBalance,
                                iconPath,
                                enableMembers,
                                aadhaarNumber,
                                panCard,
                                gstin,
                                isAadharVerified,
                                isPanCardVerified,
                                isGstinVerified,
                                aadhaarFilePath,
                                panCardFilePath,
                                validateAadharAndPan,
                                "",
                                showCustomerMobileInElectricity,
                                enableTranservedmr,
                                downlineMasterDistPackage,
                                downlineDistributorPackage,
                                downlineRetailerPackage,
                                allowCreateVendor,
                                allowCreateDealer,
                                allowCreateMDealer,
                                allowCreateSDealer,
                                enableInstantPayDmr,
                                pgMinAmt,
                                pgMaxAmt,
                                enablePg,
                                enableAeps,
                                enableAepsSettlement,
                                enableEkoSettlement,
                                enablePgMain,
                                enablePgDmr,
                                razorpayKey,
                                razorpayKeyDmr, enableUpiNative, enableScanToPay, showQrCode, pgUpiNativeMinAmt, pgUpiNativeMaxAmt);

                        // As in the SUCCESS branch, the notices are stored before the listener is
                        // told, so they are ready when it runs.
                        AppData.notices = notices;
                        sessionStore.saveNotices(notices);

                        // As with SUCCESS, a LOGINOTP reply whose otpstatus is not "true" produces
                        // no listener call.
                        this.listener.onResult(statusCode, status);
                    }

                } else if (statusCode.equals("FAILED")) {
                    // The server's own statuscode and status text go to the listener unchanged,
                    // and nothing is stored.
                    this.listener.onResult(statusCode, status);
                } else {
                    // Any other statuscode is reported as "ERROR" but keeps the server's status
                    // text as the message.
                    listener.onResult("ERROR", status);
                }
            }

        } catch (Exception e) {
            // Any exception thrown inside the try, whether from parsing, a missing key, a null
            // response or saving, ends up here and is reported as "ERROR".
            listener.onResult("ERROR", "Something wrong happening!!!");
            // Pairs the url with the raw reply, so the Crashlytics non-fatal shows the body that
            // failed.
            Exception exp = new Exception(lastRequestLog + " "+ response);

            FirebaseCrashlytics.getInstance().recordException(exp);
            if (ApiConfig.isLoggingEnabled)
                Log.e(TAG, e.toString());
        }

        // Runs after the try on every path, including the "ELSE" and error cases.
        if (ApiConfig.isLoggingEnabled)
            Log.e(TAG, "Response  :: " + response);
    }
}
