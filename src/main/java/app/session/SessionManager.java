/*
 * Wraps one SharedPreferences file for the login session. saveSession writes every login field
 * through a single editor, saveBalance and saveNotices later update parts of it, and clearSession
 * wipes it down to three keys. The getters read single keys back. Each write uses apply, which
 * updates the in-memory values at once and the file in the background, so a getter called right
 * after a save sees the new value. Keys must match exactly between writer and getter, or the
 * getter reads its default.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import app.core.model.Notice;

/**
 * The logged-in user's session, kept in SharedPreferences under the reply's own field names. Every
 * value is a String; a getter gives "false", "0" or "" while nothing is stored.
 */
public class SessionManager {
    /**
     * The file name shared by every instance; getSharedPreferences returns the same object for a
     * name within a process, so instances see each other's writes.
     */
    public static final String PREF_NAME = "session";
    private final SharedPreferences preferences;

    /**
     * Any Context works; only the named preferences are taken from it.
     */
    public SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the whole login reply, in the order LoginResponseHandler passes it.
     */
    public void saveSession(Context context,
                            String loginType,
                            String mobileNumber,
                            String password,
                            String balance,
                            String lastLogin,
                            String lastActivity,
                            String email,
                            String showAd,
                            String addUnitId,
                            String apiToken,
                            String language,
                            String firstName,
                            String outletName,
                            String lastName,
                            String enableMobile,
                            String enablePostpaid,
                            String enableDth,
                            String enableDataCard,
                            String enableElectricity,
                            String enableGas,
                            String enableInsurance,
                            String enableMoneyTransferImps,
                            String enableDthConnection,
                            String enableBusBooking,
                            String dob,
                            String role,
                            String lastRechargeProvider,
                            String lastRechargeMn,
                            String lastRechargeAmt,
                            String lastRechargeTimestamp,
                            String lastRechargeStatus,
                            String allowAddBalance,
                            String allowReverseBalance,
                            String allowRequestPayment,
                            String allowUpdatePaymentRequests,
                            String showBackground,
                            String backgroundImagePath,
                            String enableClareImps,
                            String separateDmrBalance,
                            String dmrBalance,
                            String iconPath,
                            String enableMembers,
                            String aadhaarNumber,
                            String panCard,
                            String gstin,
                            String isAadharVerified,
                            String isPanCardVerified,
                            String isGstinVerified,
                            String aadhaarFilePath,
                            String panCardFilePath,
                            String validateAadharAndPan,
                            String reserved,
                            String showCustomerMobileInElectricity,
                            String enableTranservedmr,
                            String downlineMasterDistPackage,
                            String downlineDistributorPackage,
                            String downlineRetailerPackage,
                            String allowCreateVendor,
                            String allowCreateDealer,
                            String allowCreateMDealer,
                            String allowCreateSDealer,
                            String enableInstantPayDmr,
                            String pgMinAmt,
                            String pgMaxAmt,
                            String enablePg,
                            String enableAeps,
                            String enableAepsSettlement,
                            String enableEkoSettlement,
                            String enablePgMain,
                            String enablePgDmr,
                            String razorpayKey,
                            String razorpayKeyDmr,
                            String enableUpiNative,
                            String enableScanToPay,
                            String showQrCode,
                            String pgUpiNativeMinAmt,
                            String pgUpiNativeMaxAmt) {
        // One editor for all keys, applied once, so readers see either the old values or the whole
        // new set. Keys not written here, such as "notices", keep their old values, because
        // nothing is cleared first.
        SharedPreferences.Editor editor = preferences.edit();
        // Arguments are paired with keys only by position, and all are Strings, so a swapped
        // argument is stored under the wrong key without error. A null argument removes its key,
        // and the getter then gives its default; for example, a null balance reads back as "0".
        editor.putString("logintype", loginType);
        editor.putString("mobilenumber", mobileNumber);
        editor.putString("password", password);
        // Also overwritten by saveBalance, which touches only this key and "dmrbalance".
        editor.putString("balance", balance);
        editor.putString("lastlogin", lastLogin);
        editor.putString("lastactivity", lastActivity);
        editor.putString("email", email);
        editor.putString("showad", showAd);
        editor.putString("addunitid", addUnitId);
        // The one key with an upper-case letter; getApiToken and clearSession use the same
        // spelling.
        editor.putString("apiToken", apiToken);
        editor.putString("language", language);
        editor.putString("firstname", firstName);
        editor.putString("outletname", outletName);
        editor.putString("lastname", lastName);
        editor.putString("enablemobile", enableMobile);
        editor.putString("enablepostpaid", enablePostpaid);
        editor.putString("enabledth", enableDth);
        editor.putString("enabledatacard", enableDataCard);
        editor.putString("enableelectricity", enableElectricity);
        editor.putString("enablegas", enableGas);
        editor.putString("enableinsurance", enableInsurance);
        editor.putString("enablemoneytransferimps", enableMoneyTransferImps);
        editor.putString("enabledthconnection", enableDthConnection);
        editor.putString("enablebusbooking", enableBusBooking);
        editor.putString("dob", dob);
        editor.putString("role", role);
        editor.putString("lastrechargeprovider", lastRechargeProvider);
        editor.putString("lastrechargemn", lastRechargeMn);
        editor.putString("lastrechargeamt", lastRechargeAmt);
        editor.putString("lastrechargetimestamp", lastRechargeTimestamp);
        editor.putString("lastrechargestatus", lastRechargeStatus);
        editor.putString("allowaddbalance", allowAddBalance);
        editor.putString("allowreversebalance", allowReverseBalance);
        editor.putString("allowrequestpayment", allowRequestPayment);
        editor.putString("allowupdatepaymentrequests", allowUpdatePaymentRequests);
        editor.putString("showbackground", showBackground);
        editor.putString("backgroundimagepath", backgroundImagePath);
        editor.putString("enableclareimps", enableClareImps);
        editor.putString("separatedmrbalance", separateDmrBalance);
        editor.putString("dmrbalance", dmrBalance);
        editor.putString("iconpath", iconPath);
        editor.putString("enablemembers", enableMembers);
        editor.putString("aadhaarnumber", aadhaarNumber);
        editor.putString("pancard", panCard);
        editor.putString("gstin", gstin);
        editor.putString("isaadharverified", isAadharVerified);
        editor.putString("ispancardverified", isPanCardVerified);
        editor.putString("isgstinverified", isGstinVerified);
        editor.putString("aadhaarfilepath", aadhaarFilePath);
        editor.putString("pancardfilepath", panCardFilePath);
        editor.putString("validateaadharandpan", validateAadharAndPan);
        editor.putString("reserved", reserved);
        editor.putString("showcustomermobileinelectricity", showCustomerMobileInElectricity);
        editor.putString("enabletranservedmr", enableTranservedmr);
        editor.putString("downlinemasterdistpackage", downlineMasterDistPackage);
        editor.putString("downlinedistributorpackage", downlineDistributorPackage);
        editor.putString("downlineretailerpackage", downlineRetailerPackage);
        editor.putString("allowcreatevendor", allowCreateVendor);
        editor.putString("allowcreatedealer", allowCreateDealer);
        editor.putString("allowcreatemdealer", allowCreateMDealer);
        editor.putString("allowcreatesdealer", allowCreateSDealer);
        editor.putString("enableinstantpaydmr", enableInstantPayDmr);
        editor.putString("pgminamt", pgMinAmt);
        editor.putString("pgmaxamt", pgMaxAmt);
        editor.putString("enablepg", enablePg);
        editor.putString("enableaeps", enableAeps);
        editor.putString("enableaepssettlement", enableAepsSettlement);
        editor.putString("enableekosettlement", enableEkoSettlement);
        editor.putString("enablepgmain", enablePgMain);
        editor.putString("enablepgdmr", enablePgDmr);
        editor.putString("razorpay_key", razorpayKey);
        editor.putString("razorpay_key_dmr", razorpayKeyDmr);
        editor.putString("enableupinative", enableUpiNative);
        editor.putString("enablescantopay", enableScanToPay);
        editor.putString("showqrcode", showQrCode);
        editor.putString("pgupinativeminamt", pgUpiNativeMinAmt);
        editor.putString("pgupinativemaxamt", pgUpiNativeMaxAmt);
        // apply rather than commit, so the save does not block on disk and reports no failure.
        editor.apply();
    }

    /**
     * Stores the notices as one JSON array string under "notices", each entry an object with
     * "message" and "type"; an empty list stores "[]".
     */
    public void saveNotices(List<Notice> notices) {
        JSONArray array = new JSONArray();
        try {
            // A null list throws inside the try, so "[]" is stored, and a failure part-way stores
            // the entries already added. A null message or type leaves that key out of its entry,
            // since JSONObject.put with a null value removes the name.
            for (Notice notice : notices) {
                array.put(new JSONObject().put("message", notice.getMessage()).put("type", notice.getType()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces any earlier notices whole; nothing is merged.
        preferences.edit().putString("notices", array.toString()).apply();
    }

    /**
     * Both balances go through one editor, so they change together, and every other key keeps its
     * value.
     */
    public void saveBalance(String balance, String dmrBalance) {
        preferences.edit().putString("balance", balance).putString("dmrbalance", dmrBalance).apply();
    }

    /**
     * Empties the stored session, keeping only the login type, the API token and the balance given.
     */
    public void clearSession(String loginType, String apiToken, String balance) {
        // Within one editor, clear is applied before the puts whatever their order, so the three
        // values given survive. Afterwards, for example, getFirstName gives "" and getDmrBalance
        // gives "0", and stored notices are gone too.
        preferences.edit().clear()
                .putString("logintype", loginType)
                .putString("apiToken", apiToken)
                .putString("balance", balance)
                .apply();
    }

    public String getFirstName() {
        // Empty string while unset, including after clearSession, which keeps no name.
        return preferences.getString("firstname", "");
    }

    public String getLastName() {
        return preferences.getString("lastname", "");
    }

    public String getMobileNumber() {
        // Empty while unset, as after clearSession.
        return preferences.getString("mobilenumber", "");
    }

    public String getBalance() {
        // "0" while no balance is stored or the saved value was null.
        return preferences.getString("balance", "0");
    }

    public String getDmrBalance() {
        // Defaults to "0" like the main balance; saveBalance and saveSession both write it.
        return preferences.getString("dmrbalance", "0");
    }

    public String getBalanceVisibility() {
        // Reads "separatedmrbalance", the value saveSession stores as separateDmrBalance.
        return preferences.getString("separatedmrbalance", "false");
    }

    public String getUserType() {
        // Reads the "role" key.
        return preferences.getString("role", "");
    }

    public String getApiToken() {
        // With no session the token reads "0", and a request built from it, such as
        // RequestListAdapter's delete, sends "0" as its token.
        return preferences.getString("apiToken", "0");
    }

    public String isDmrEnabled() {
        // Reads "enablemoneytransferimps".
        return preferences.getString("enablemoneytransferimps", "false");
    }

    public String isPaymentRequestEnabled() {
        // Reads "allowrequestpayment".
        return preferences.getString("allowrequestpayment", "false");
    }

    public String isUserPaymentRequestEnabled() {
        // Reads "allowupdatepaymentrequests".
        return preferences.getString("allowupdatepaymentrequests", "false");
    }

    public String isProfileEditable() {
        // Reads "validateaadharandpan".
        return preferences.getString("validateaadharandpan", "false");
    }

    public String isProfileComplete() {
        // Reads only "isaadharverified"; the PAN and GSTIN flags play no part.
        return preferences.getString("isaadharverified", "false");
    }
}
