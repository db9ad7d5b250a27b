/*
 * Holds the app's shared configuration and global state as public static fields: endpoint URLs,
 * request and response key names, screen titles, labels, message texts, paging defaults, flags,
 * and slots for listeners, database handles and the Android Context. There are no methods, so
 * other code reads and writes these fields directly. Values are set once, when the class is first
 * initialized: the field initializers run top to bottom, and then the static block at the end
 * fills in every field declared without one. Each URL is built by string concatenation at that
 * moment, so a later write to a base URL does not change the URLs already derived from it.
 */
package app.config;

import android.content.Context;
import app.listener.ApiErrorListener;
import app.listener.FailureListener;
import app.plans.data.MplanDataStore;
import app.storage.db.LocalDatabase;

/**
 * Every member is static, so the fields act as process-wide globals: a write made anywhere is seen
 * by every reader, and nothing here coordinates access from several threads.
 */
public class ApiConfig {
   public static String jpgExtension = ".jpg";
   /**
    * Base for the main endpoint group. The endpoint fields below and many in the static block
    * append a path that starts with a slash, so this value must not end with one; loginUrl, for
    * example, becomes this string followed by "/login". Reassigning baseUrl at runtime leaves
    * those derived URLs as they were.
    */
   public static String baseUrl = "https://www.topupportal.example/ws/mobile/v5";
   public static String viewBillUrl = "https://www.topupportal.example/ws/viewbill";
   /**
    * Has no initializer and is not set in the static block, so it stays null until other code
    * stores a value; readers must handle null.
    */
   public static String sessionToken;
   public static String authToken;
   /**
    * Nothing in this class assigns it, so it starts false.
    */
   public static boolean isSessionActive;
   /**
    * Never assigned in this class, so it is null until other code stores a database here.
    */
   public static LocalDatabase localDatabase;
   /**
    * Starts false; no line here turns it on.
    */
   public static boolean isLoggingEnabled;
   public static String appVersion = "1.5";
   public static String versionKey = "version";
   /**
    * In the usual Java date-pattern letters, MM is the month while mm would be minutes. This
    * pattern puts the day first, and the next field puts the same parts in year-first order.
    */
   public static String dateFormatDmy = "dd-MM-yyyy";
   public static String dateFormatIso = "yyyy-MM-dd";
   public static String lineBreakHtml = "<br/>";
   /**
    * Shared Android Context reference for the whole app; it is null until other code assigns it.
    */
   public static Context appContext;
   /**
    * These listener slots start null, so callers must check before invoking one. Assigning a
    * listener replaces the previous one for every user of the field.
    */
   public static ApiErrorListener mainErrorListener;
   public static ApiErrorListener reportErrorListener;
   public static ApiErrorListener profileErrorListener;
   public static FailureListener failureListener;
   public static String notFoundMessage = "The requested resource could not be found but may be available in the future.";
   public static String genericErrorMessage = "A generic error message, given when an unexpected condition was encountered and no more specific message is suitable";
   /**
    * Embeds the same "<br/>" tag held in lineBreakHtml, so the text reads as intended only when
    * rendered as HTML; shown as plain text, the tags would appear literally.
    */
   public static String maintenanceMessage = "We\u2019ll be back soon!<br/>Sorry for the inconvenience as we\u2019re performing some maintenance at the moment. We\u2019ll be back online shortly!<br/>\u2014 Dev Team<br/>";
   public static String gatewayTimeoutMessage = "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";
   public static String serverErrorTitle = "Internal Server Error";
   public static String uploadDirError = "Oops! Failed create  Android File Upload directory";
   public static String logoutAction = "logout";
   /**
    * Kept as a String, so a status must be compared with equals: "00" is distinct from "0" and
    * from the number 0.
    */
   public static String statusCodeSuccess = "00";
   public static String pleaseWaitMessage = "please wait...";
   /**
    * Written as eight hex digits in the #AARRGGBB layout, so the leading ff is the alpha byte and
    * the colour is fully opaque.
    */
   public static String errorColorHex = "#ffff4444";
   /**
    * Ends with a space, so a version string can be appended directly, as in versionPrefix +
    * appVersion.
    */
   public static String versionPrefix = "Version ";
   /**
    * Both store prefixes end right after "id=", so only the package name needs to be appended to
    * complete the link.
    */
   public static String playStoreUrlPrefix = "http://play.google.com/store/apps/details?id=";
   public static String marketUrlPrefix = "market://details?id=";
   public static String siteUrl = "https://www.topupportal.example";
   public static String pngExtension = ".png";
   /**
    * These initializers read baseUrl through the class name, which Java accepts even ahead of the
    * field's declaration. Moving one of them above baseUrl would make it read null at that moment
    * and produce the text "null/login".
    */
   public static String loginUrl = ApiConfig.baseUrl + "/login";
   public static String loginOtpUrl = ApiConfig.baseUrl + "/loginOTP";
   public static String forgotUrl = ApiConfig.baseUrl + "/forgot";
   public static String registerUrl = ApiConfig.baseUrl + "/register";
   public static String operatorsUrl = ApiConfig.baseUrl + "/operators";
   public static String getOperatorUrl = ApiConfig.baseUrl + "/getoperator";
   public static String transactionsUrl = ApiConfig.baseUrl + "/transactions";
   public static String transactionsDmrUrl = ApiConfig.baseUrl + "/transactionsdmr";
   public static String rechargeUrl = ApiConfig.baseUrl + "/recharge";
   public static String transactionSearchUrl = ApiConfig.baseUrl + "/tranSearch";
   public static String complaintUrl = ApiConfig.baseUrl + "/complaint";
   public static String changePasswordUrl = ApiConfig.baseUrl + "/change";
   public static String commissionUrl = ApiConfig.baseUrl + "/commission";
   public static String banksUrl = ApiConfig.baseUrl + "/banks";
   public static String settingsUrl = ApiConfig.baseUrl + "/getsettings";
   public static String feedbackUrl = ApiConfig.baseUrl + "/feedback";
   /**
    * The fields from here that have no initializer get their values in the static block. They are
    * not final, so other code may overwrite them after class initialization.
    */
   public static String createUserUrl;
   public static String packagesUrl;
   public static String paymentModesUrl;
   public static String addBalanceUrl;
   public static String reverseBalanceUrl;
   public static String usersUrl;
   public static String searchUserUrl;
   public static String paymentRequestUrl;
   public static String myPaymentRequestsUrl;
   public static String paymentRequestDeleteUrl;
   public static String paymentRequestsUrl;
   public static String updatePaymentRequestStatusUrl;
   public static String myStatementNewUrl;
   public static String updateProfileUrl;
   public static String downlineUsersUrl;
   public static String downlineTransactionsUrl;
   public static String myStatementNewDmrUrl;
   public static String notificationsUrl;
   public static String clearNotificationsUrl;
   public static String todaysReportUrl;
   public static String todaysReportDmrUrl;
   public static String fundTransferStatementUrl;
   public static String fundTransferStatementDmrUrl;
   public static String fundReceivedStatementUrl;
   public static String fundReceivedStatementDmrUrl;
   /**
    * A separate base string, not built from baseUrl or siteUrl, so changing either of those does
    * not move the endpoints derived from this one.
    */
   public static String dmrSpaisaBaseUrl;
   public static String validateCustomerUrl;
   public static String registerCustomerUrl;
   public static String addBeneficiaryUrl;
   public static String addBeneficiaryOtcUrl;
   public static String addBeneficiaryOtcResendUrl;
   public static String getBeneficiariesUrl;
   public static String remitUrl;
   public static String deleteBeneficiaryUrl;
   public static String reInitializeUrl;
   public static String dmrBanksUrl;
   public static String transactionHistoryUrl;
   public static String validateBeneficiaryUrl;
   /**
    * Built from siteUrl in the static block, and then used there to form another URL, so its
    * assignment must stay ahead of that use.
    */
   public static String wsBaseUrl;
   /**
    * Key names from here on are case-sensitive literals assigned in the static block. Several hold
    * identical text, for example amtKey and amountParamKey both become "amt"; each is a separate
    * field, so changing one does not change the other.
    */
   public static String titleKey;
   public static String messageKey;
   public static String beneCodeKey;
   public static String accountNameKey;
   public static String accountNoKey;
   public static String ifscKey;
   public static String agentKey;
   public static String amtKey;
   public static String jsonKey;
   public static String userIdKey;
   public static String passwordKey;
   public static String ipKey;
   public static String locationKey;
   public static String registrationIdKey;
   public static String otpKey;
   public static String mobileKey;
   public static String emailKey;
   public static String nameKey;
   public static String firstNameKey;
   public static String lastNameKey;
   public static String dobKey;
   public static String aadhaarNumberKey;
   public static String panCardKey;
   public static String gstinKey;
   public static String aadhaarCopyKey;
   public static String panCopyKey;
   public static String apiTokenKey;
   public static String offsetKey;
   public static String rowsKey;
   public static String date1Key;
   public static String date2Key;
   /**
    * Paging defaults are stored as text ("50" and "0") rather than ints, and they are independent
    * of the int fields pageLimit and startIndex.
    */
   public static String defaultPageSize;
   public static String defaultPageNumber;
   /**
    * Shared counter that starts at 0. The static block runs once per class load, so only explicit
    * writes reset it afterwards.
    */
   public static int failureCount;
   public static boolean isAutoRefresh;
   public static boolean isCacheEnabled;
   /**
    * Set to 20 and 0 in the static block; these have no link to the string paging defaults above.
    */
   public static int pageLimit;
   public static int startIndex;
   public static String mnParamKey;
   public static String formatKey;
   public static String operatorKey;
   public static String amountParamKey;
   public static String field1Key;
   public static String field2Key;
   public static String requestIdKey;
   public static String oldPasswordKey;
   public static String newPasswordKey;
   /**
    * Plain int set to 5000 in the static block; nothing shown here derives it from another value.
    */
   public static int maxTransferLimit;
   public static boolean isFirstLoad;
   public static String reportsTitle;
   public static String rechargeHistoryTitle;
   public static String dmrHistoryTitle;
   public static String downlineTransactionTitle;
   public static String transactionSearchTitle;
   public static String rechargeCommissionTitle;
   public static String bankDetailsTitle;
   public static String paymentRequestTitle;
   public static String accountFillsTitle;
   public static String dmrAccountFillsTitle;
   public static String userPaymentRequestTitle;
   public static String viewBillTitle;
   public static String profileTitle;
   public static String changePasswordTitle;
   public static String notificationsTitle;
   public static String contactUsTitle;
   public static String aboutUsTitle;
   public static String shareFeedbackTitle;
   public static String logoutTitle;
   public static String distributorPanelLabel;
   public static String masterDistributorPanelLabel;
   public static String superDistributorPanelLabel;
   public static String retailerPanelTitle;
   public static String distributorPanelTitle;
   public static String masterDistributorPanelTitle;
   public static String superDistributorPanelTitle;
   public static String fundTransferStatementTitle;
   public static String dmrFundTransferStatementTitle;
   public static String fundReceivedStatementTitle;
   public static String dmrFundReceivedStatementTitle;
   /**
    * Each prefix ends with a space and each suffix begins with one, so the pieces join without
    * extra spacing: mainPrefix, rupeePrefix, "100" and crSuffix concatenated give Main, the
    * currency sign, 100 and CR, separated by single spaces.
    */
   public static String rupeePrefix;
   public static String mainPrefix;
   public static String dmrPrefix;
   public static String crSuffix;
   public static String drSuffix;
   /**
    * Both labels start with an escaped icon character and end with the currency sign and a space,
    * so an amount can be appended directly.
    */
   public static String cardBalanceLabel;
   public static String transferLimitLabel;
   public static String beneficiaryDeductNote;
   public static String sessionKey;
   public static String mobileNumberKey;
   public static String firstNameParamKey;
   public static String lastNameParamKey;
   public static String benAccountNumberKey;
   public static String benNickKey;
   public static String benIfscKey;
   public static String benNameKey;
   public static String benMobileKey;
   public static String otcKey;
   public static String otcRefCodeKey;
   public static String beneCodeParamKey;
   public static String beneIfscParamKey;
   public static String amountKey;
   public static String transRefIdKey;
   public static String impsTypeKey;
   public static String otcType;
   public static String custType;
   public static String ifscType;
   public static String roleKey;
   public static String packageIdKey;
   public static String usernameKey;
   public static String addressKey;
   /**
    * Role names differ in case ("user" is lower case, the others are capitalized), so any equality
    * check against them must match case exactly.
    */
   public static String userType;
   public static String vendorType;
   public static String dealerType;
   public static String mDealerType;
   public static boolean isPrepaidEnabled;
   public static boolean isPostpaidEnabled;
   public static String paymentModeIdKey;
   public static String paymentInfoKey;
   public static String bankIdKey;
   public static String inputKey;
   public static String typeKey;
   public static String prIdKey;
   public static String statusKey;
   public static String idKey;
   public static ApiErrorListener remitErrorListener;
   public static ApiErrorListener beneficiaryErrorListener;
   /**
    * Second database slot; the static block sets it to null explicitly, which is the same as the
    * default.
    */
   public static LocalDatabase dmrDatabase;
   public static String validateBeneficiaryWarning;
   public static String beneCodeFieldKey;
   public static String orgAckNoKey;
   public static String accountNameFieldKey;
   public static String bankFieldKey;
   public static String ifscFieldKey;
   public static String accountNoFieldKey;
   public static String transferTypeKey;
   public static String amountFieldKey;
   public static String tranIdKey;
   /**
    * Shared counter that starts at 0; nothing in this class changes it after initialization.
    */
   public static int pendingRequestCount;
   /**
    * This group's URLs join three parts. The base ends with a slash, each path ends with a slash,
    * and the endpoint names carry none, so each joint gets exactly one slash. Removing a trailing
    * slash from the base or a path would run two segments together.
    */
   public static String rblBaseUrl;
   public static String mobileApiPath;
   public static String rblDmrPath;
   /**
    * These blank finals have no initializer, so Java requires the static block to assign each one
    * exactly once, and it will not compile otherwise. Unlike the other URLs, they cannot be
    * reassigned later. They capture the base and path fields as those stand when the block runs.
    */
   public static final String rblKeepAliveUrl;
   public static final String rblQueryRegistrationUrl;
   public static final String rblSenderRegistrationUrl;
   public static final String rblQueryBeneficiaryListUrl;
   public static final String rblBeneficiaryRegistrationUrl;
   public static final String rblResendBeneficiaryOtpUrl;
   public static final String rblValidateBeneficiaryRegistrationUrl;
   public static final String rblDeactivateBeneficiaryUrl;
   public static final String rblValidateDeactivateBeneficiaryUrl;
   public static final String rblHistoryUrl;
   public static final String rblValidateRefundAcVerifyUrl;
   public static final String rblRefundTransactionUrl;
   public static final String rblValidateRefundTransactionUrl;
   /**
    * The last two URLs in this group use the mobile API path rather than the transfer path, so
    * they point under the same path that the main baseUrl ends in.
    */
   public static final String rblRechargeRblUrl;
   public static final String rblRechargeUrl;
   public static String bankNameLabel;
   public static String bankAccountNumberLabel;
   public static String bankIfscLabel;
   public static String transferTypeLabel;
   public static String statusLabel;
   public static String amountLabel;
   public static String transIdLabel;
   public static String timestampLabel;
   public static ApiErrorListener rblRemitErrorListener;
   public static ApiErrorListener rblBeneficiaryErrorListener;
   /**
    * Same three-part scheme with its own base and path fields. The bases of the two groups are
    * separate fields, so changing one group's base leaves the other untouched.
    */
   public static String ipayBaseUrl;
   public static String ipayMobilePath;
   public static String ipayDmrPath;
   public static String ipayBankDetailsUrl;
   public static String ipayKycRemitterUrl;
   public static String ipayKycRemitterValidateUrl;
   public static String kycUploadPrompt;
   public static String kycPendingMessage;
   public static String ipayRemitterDetailsUrl;
   public static String ipayRemitterUrl;
   public static String ipayHistoryUrl;
   /**
    * Also blank finals, so each must be assigned exactly once in the static block and is fixed
    * from then on.
    */
   public static final String ipayBeneficiaryRegisterUrl;
   public static final String ipayBeneficiaryResendOtpUrl;
   public static final String ipayBeneficiaryRegisterValidateUrl;
   public static final String ipayRechargeUrl;
   public static final String ipayRechargeIpayUrl;
   public static final String ipayBeneficiaryRemoveUrl;
   public static final String ipayBeneficiaryRemoveValidateUrl;
   public static String ipayValidateBeneficiaryWarning;
   public static String ipayBeneCodeKey;
   public static String ipayAccountNameKey;
   public static String ipayBankKey;
   public static String ipayIfscKey;
   public static String ipayAccountNoKey;
   /**
    * Ends with a space, so a local number can be appended right after it.
    */
   public static String countryCodePrefix;
   public static String otpVerificationMessage;
   /**
    * Each label puts a newline before the currency sign, so an appended amount appears on the line
    * below the caption.
    */
   public static String totalLimitLabel;
   public static String consumedLabel;
   public static String remainingLabel;
   public static String mobileNumberApiKey;
   public static String aadhaarNumberApiKey;
   public static String aadhaarCardKey;
   public static String accountKey;
   public static String filenameKey;
   public static String portalUrl;
   /**
    * Upper-case key names. mplanCircleKey and mplanCircleParam get the same text, as do mplanOpKey
    * and mplanOpParam, yet they remain separate fields.
    */
   public static String mplanUrlKey;
   public static String mplanCircleKey;
   public static String mplanDthOpKey;
   public static String mplanOpKey;
   /**
    * Both store slots start null and are set to null again in the static block; callers must check
    * before using them.
    */
   public static MplanDataStore mplanStore;
   public static MplanDataStore mplanStoreSecondary;
   public static String inputNumberKey;
   public static String mobileTypeKey;
   public static String dthTypeKey;
   public static String mplanTokenKey;
   public static String mplanCircleParam;
   public static String mplanOpParam;
   public static String mplanNoKey;
   public static String simpleRofferKey;
   public static String simpleKey;
   public static String rofferKey;
   public static String mplanTypeKey;
   public static String opCodeKey;
   public static String opNameKey;
   public static long cacheDuration;
   public static ApiErrorListener paytmErrorListener;
   public static String paytmAddWalletTitle;
   /**
    * Assigned in the static block from baseUrl plus a path with a leading slash, the same form as
    * the other main-group endpoints.
    */
   public static String paytmChargesUrl;
   /**
    * The callback prefix ends with a query key and "=", and the next field begins with "&". So the
    * prefix, then an order id, then that field, then the response text form a query string with
    * two parameters.
    */
   public static String paytmCallbackUrlPrefix;
   public static String paytmResponseParam;
   public static String chargesLabel;
   /**
    * Payment type codes are lower-case literals and must be matched exactly.
    */
   public static String upiType;
   public static String dcUpiType;
   public static String ccWalletType;
   public static String netBankingType;
   public static String mainGatewayFundReceivedTitle;
   public static String dmrGatewayFundReceivedTitle;
   public static String homeDataUrl;
   /**
    * Holds "0" as text, which differs from statusCodeSuccess ("00"), so the two are not
    * interchangeable in comparisons.
    */
   public static String zeroValue;
   public static ApiErrorListener paymentRequestErrorListener;

    static {
        // Some URLs are built here but never stored.
        String lastTenTxnsUrl = baseUrl + "/getlasttentxns";
        // baseUrl is already set by its initializer when this block runs, so these URLs all get
        // its full value followed by a path with a leading slash.
        createUserUrl = baseUrl + "/createuser";
        packagesUrl = baseUrl + "/packages";
        paymentModesUrl = baseUrl + "/paymentmodes";
        addBalanceUrl = baseUrl + "/addbalance";
        reverseBalanceUrl = baseUrl + "/reversebalance";
        usersUrl = baseUrl + "/users";
        searchUserUrl = baseUrl + "/searchuser";
        paymentRequestUrl = baseUrl + "/paymentrequest";
        myPaymentRequestsUrl = baseUrl + "/mypaymentrequests";
        paymentRequestDeleteUrl = baseUrl + "/paymentrequestdelete";
        paymentRequestsUrl = baseUrl + "/paymentrequests";
        updatePaymentRequestStatusUrl = baseUrl + "/updatepaymentrequeststatus";
        String myStatementUrl = baseUrl + "/mystatement";
        myStatementNewUrl = baseUrl + "/mystatementnew";
        updateProfileUrl = baseUrl + "/updateprofile";
        downlineUsersUrl = baseUrl + "/getdownlineusers";
        downlineTransactionsUrl = baseUrl + "/getdownlinetransactions";
        myStatementNewDmrUrl = baseUrl + "/mystatementnewdmr";
        notificationsUrl = baseUrl + "/notifications";
        clearNotificationsUrl = baseUrl + "/clearnotifications";
        todaysReportUrl = baseUrl + "/todaysreport";
        todaysReportDmrUrl = baseUrl + "/todaysreportdmr";
        fundTransferStatementUrl = baseUrl + "/fundtransferstatement";
        fundTransferStatementDmrUrl = baseUrl + "/fundtransferstatementdmr";
        fundReceivedStatementUrl = baseUrl + "/fundreceivedstatement";
        fundReceivedStatementDmrUrl = baseUrl + "/fundreceivedstatementdmr";
        homeDataUrl = baseUrl + "/homedata";
        // The lines that follow read this value, so it has to be assigned before them; otherwise
        // they would begin with "null".
        dmrSpaisaBaseUrl = "https://www.topupportal.example/ws/dmrSPaisa";
        String dmrBalanceUrl = dmrSpaisaBaseUrl + "/getBalance";
        validateCustomerUrl = dmrSpaisaBaseUrl + "/validateCustomer";
        registerCustomerUrl = dmrSpaisaBaseUrl + "/registerCustomer";
        addBeneficiaryUrl = dmrSpaisaBaseUrl + "/addBeneficiary";
        addBeneficiaryOtcUrl = dmrSpaisaBaseUrl + "/addBeneficiaryOTC";
        addBeneficiaryOtcResendUrl = dmrSpaisaBaseUrl + "/addBeneficiaryOTCResend";
        getBeneficiariesUrl = dmrSpaisaBaseUrl + "/getBeneficiaries";
        remitUrl = dmrSpaisaBaseUrl + "/remit";
        deleteBeneficiaryUrl = dmrSpaisaBaseUrl + "/deleteBeneficiary";
        reInitializeUrl = dmrSpaisaBaseUrl + "/reInitialize";
        dmrBanksUrl = dmrSpaisaBaseUrl + "/getbanks";
        transactionHistoryUrl = dmrSpaisaBaseUrl + "/getTransactionHistory";
        validateBeneficiaryUrl = dmrSpaisaBaseUrl + "/validateBeneficiary";
        // siteUrl is set by its field initializer before the block, so this becomes siteUrl
        // followed by "/ws".
        wsBaseUrl = siteUrl + "/ws";
        String payUSuccessUrl = siteUrl + "/callbackPayUSuccess.ashx";
        String payUFailUrl = siteUrl + "/callbackPayUFail.ashx";
        String payUDataUrl = wsBaseUrl + "/getPayUData";
        titleKey = "title";
        messageKey = "message";
        beneCodeKey = "bencode";
        accountNameKey = "acname";
        accountNoKey = "acno";
        ifscKey = "ifsc";
        agentKey = "agent";
        amtKey = "amt";
        jsonKey = "json";
        userIdKey = "uid";
        passwordKey = "pwd";
        ipKey = "ip";
        locationKey = "location";
        registrationIdKey = "regid";
        otpKey = "otp";
        mobileKey = "mobile";
        emailKey = "email";
        nameKey = "name";
        firstNameKey = "fname";
        lastNameKey = "lname";
        dobKey = "dob";
        aadhaarNumberKey = "aadhaarnumber";
        panCardKey = "pancard";
        gstinKey = "gstin";
        aadhaarCopyKey = "aadhaarcopy";
        panCopyKey = "pancopy";
        apiTokenKey = "apiToken";
        offsetKey = "offset";
        rowsKey = "rows";
        date1Key = "dt1";
        date2Key = "dt2";
        // Stored as text; "50" here and pageLimit's 20 are set independently.
        defaultPageSize = "50";
        defaultPageNumber = "0";
        // Writes the same 0 that the int default already gives. The block runs once, so this never
        // resets the counter later.
        failureCount = 0;
        // Boolean fields default to false. Dropping an assignment of true here, or for
        // isFirstLoad, isPrepaidEnabled or isPostpaidEnabled below, turns the flag off rather
        // than leaving it unset.
        isAutoRefresh = true;
        isCacheEnabled = false;
        pageLimit = 20;
        startIndex = 0;
        mnParamKey = "mn";
        formatKey = "format";
        operatorKey = "op";
        amountParamKey = "amt";
        field1Key = "field1";
        field2Key = "field2";
        requestIdKey = "reqid";
        oldPasswordKey = "oldpassword";
        newPasswordKey = "newpassword";
        maxTransferLimit = 5000;
        isFirstLoad = true;
        reportsTitle = "Reports";
        rechargeHistoryTitle = "Recharge History";
        dmrHistoryTitle = "DMR History";
        downlineTransactionTitle = "DownLine Transaction History";
        transactionSearchTitle = "Transaction Search";
        rechargeCommissionTitle = "Recharge Commission ";
        bankDetailsTitle = "Bank Details";
        paymentRequestTitle = "Payment Request";
        accountFillsTitle = "Account Fills";
        dmrAccountFillsTitle = "DMR Account Fills";
        userPaymentRequestTitle = "User Payment Request";
        viewBillTitle = "View Bill";
        profileTitle = "Profile";
        changePasswordTitle = "Change Password";
        notificationsTitle = "Notifications";
        contactUsTitle = "Contact Us";
        aboutUsTitle = "About Us";
        shareFeedbackTitle = "Share Your Feedback";
        logoutTitle = "Logout";
        distributorPanelLabel = "Distributor Panel";
        masterDistributorPanelLabel = "Master Distributor Panel";
        superDistributorPanelLabel = "Super Distributor Panel";
        retailerPanelTitle = "Retailer Panel";
        distributorPanelTitle = "Distributor Panel";
        masterDistributorPanelTitle = "Master Distributor Panel";
        superDistributorPanelTitle = "Super Distributor Panel";
        fundTransferStatementTitle = "Fund Transfer Statement";
        dmrFundTransferStatementTitle = "DMR Fund Transfer Statement";
        fundReceivedStatementTitle = "Fund Received Statement";
        dmrFundReceivedStatementTitle = "DMR Fund Received Statement";
        rupeePrefix = "\u20b9 ";
        mainPrefix = "Main ";
        dmrPrefix = "DMR ";
        crSuffix = " CR";
        drSuffix = " DR";
        cardBalanceLabel = "\uf0d6 Card Balance \u20b9 ";
        transferLimitLabel = "\uf283 Transfer Limit Available \u20b9 ";
        // The fee amounts are fixed inside the literal and not computed from any field. The same
        // sentence is repeated in validateBeneficiaryWarning and ipayValidateBeneficiaryWarning,
        // so changing the wording means editing all three.
        beneficiaryDeductNote = "This will deduct \u20b9 5 from your wallet and \u20b9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
        sessionKey = "session";
        mobileNumberKey = "number";
        firstNameParamKey = "firstname";
        lastNameParamKey = "lastname";
        benAccountNumberKey = "benAccountNumber";
        benNickKey = "benNick";
        benIfscKey = "benIFSC";
        benNameKey = "benName";
        benMobileKey = "benMobile";
        otcKey = "otc";
        otcRefCodeKey = "otcrefcode";
        beneCodeParamKey = "benecode";
        beneIfscParamKey = "beneifsc";
        amountKey = "amount";
        transRefIdKey = "transRefId";
        impsTypeKey = "impstype";
        otcType = "OTC";
        custType = "CUST";
        ifscType = "IFSC";
        roleKey = "role";
        packageIdKey = "packageid";
        usernameKey = "username";
        // Unlike the surrounding keys, this one starts with a capital letter; keys are matched
        // with case intact.
        addressKey = "Address";
        userType = "user";
        vendorType = "Vendor";
        dealerType = "Dealer";
        mDealerType = "MDealer";
        isPrepaidEnabled = true;
        isPostpaidEnabled = true;
        paymentModeIdKey = "paymentmodeid";
        paymentInfoKey = "paymentinfo";
        bankIdKey = "bankid";
        inputKey = "input";
        typeKey = "type";
        prIdKey = "prid";
        statusKey = "status";
        idKey = "id";
        // These explicit null assignments leave the fields exactly as the default would.
        remitErrorListener = null;
        beneficiaryErrorListener = null;
        dmrDatabase = null;
        validateBeneficiaryWarning = "This will deduct \u20b9 5 from your wallet and \u20b9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
        beneCodeFieldKey = "bencode";
        orgAckNoKey = "orgackno";
        accountNameFieldKey = "acname";
        bankFieldKey = "bank";
        ifscFieldKey = "ifsc";
        accountNoFieldKey = "acno";
        transferTypeKey = "type";
        amountFieldKey = "amount";
        tranIdKey = "tranid";
        pendingRequestCount = 0;
        // Ends with a slash, unlike baseUrl, because the paths below are appended without a
        // leading slash.
        rblBaseUrl = "https://www.topupportal.example/";
        mobileApiPath = "ws/mobile/v5/";
        rblDmrPath = "ws/rbldmr/";
        String rblLoginUrl = rblBaseUrl + rblDmrPath + "Login";
        rblKeepAliveUrl = rblBaseUrl + rblDmrPath + "KeepAlive";
        rblQueryRegistrationUrl = rblBaseUrl + rblDmrPath + "QueryRegistration";
        rblSenderRegistrationUrl = rblBaseUrl + rblDmrPath + "SenderRegistration";
        rblQueryBeneficiaryListUrl = rblBaseUrl + rblDmrPath + "QueryBeneficiaryList";
        rblBeneficiaryRegistrationUrl = rblBaseUrl + rblDmrPath + "BeneficiaryRegistration";
        rblResendBeneficiaryOtpUrl = rblBaseUrl + rblDmrPath + "ReSendBeneficiaryRegistrationOTP";
        rblValidateBeneficiaryRegistrationUrl = rblBaseUrl + rblDmrPath + "ValidateBeneficiaryRegistration";
        rblDeactivateBeneficiaryUrl = rblBaseUrl + rblDmrPath + "DeactivateBeneficiary";
        rblValidateDeactivateBeneficiaryUrl = rblBaseUrl + rblDmrPath + "ValidateDeactivateBeneficiary";
        rblHistoryUrl = rblBaseUrl + rblDmrPath + "gethistory";
        rblValidateRefundAcVerifyUrl = rblBaseUrl + rblDmrPath + "ValidateRefundTransactionAcVerify";
        rblRefundTransactionUrl = rblBaseUrl + rblDmrPath + "RefundTransaction";
        rblValidateRefundTransactionUrl = rblBaseUrl + rblDmrPath + "ValidateRefundTransaction";
        // Traced through the concatenation, this is the base, then "ws/mobile/v5/", then
        // "Rechargerbl", with one slash at each joint.
        rblRechargeRblUrl = rblBaseUrl + mobileApiPath + "Rechargerbl";
        rblRechargeUrl = rblBaseUrl + mobileApiPath + "Recharge";
        bankNameLabel = "Bank Name : ";
        bankAccountNumberLabel = "Bank Account Number : ";
        bankIfscLabel = "Bank IFSC Code : ";
        transferTypeLabel = "Transfer Type : ";
        statusLabel = "Status : ";
        amountLabel = "Amount : ";
        transIdLabel = "Trans ID : ";
        timestampLabel = "Timestamp : ";
        rblRemitErrorListener = null;
        rblBeneficiaryErrorListener = null;
        // Same text as the other group's base but a separate field, so the two can be changed
        // independently.
        ipayBaseUrl = "https://www.topupportal.example/";
        ipayMobilePath = "ws/mobile/v5/";
        ipayDmrPath = "ws/ipaydmr/";
        // Each URL here is base + transfer path + endpoint name, the same three-part scheme as the
        // earlier group, with single slashes between the parts.
        ipayBankDetailsUrl = ipayBaseUrl + ipayDmrPath + "bank_details";
        ipayKycRemitterUrl = ipayBaseUrl + ipayDmrPath + "kyc_remitter";
        ipayKycRemitterValidateUrl = ipayBaseUrl + ipayDmrPath + "kyc_remitter_validate";
        kycUploadPrompt = "Upload KYC to increase limit";
        kycPendingMessage = "Your KYC details Pending For Approval.....";
        ipayRemitterDetailsUrl = ipayBaseUrl + ipayDmrPath + "remitter_details";
        ipayRemitterUrl = ipayBaseUrl + ipayDmrPath + "remitter";
        ipayHistoryUrl = ipayBaseUrl + ipayDmrPath + "gethistoryipaydmr";
        String ipayBanksUrl = ipayBaseUrl + ipayDmrPath + "getbanks";
        ipayBeneficiaryRegisterUrl = ipayBaseUrl + ipayDmrPath + "beneficiary_register";
        ipayBeneficiaryResendOtpUrl = ipayBaseUrl + ipayDmrPath + "beneficiary_resend_otp";
        ipayBeneficiaryRegisterValidateUrl = ipayBaseUrl + ipayDmrPath + "beneficiary_register_validate";
        ipayRechargeUrl = ipayBaseUrl + ipayMobilePath + "Recharge";
        ipayRechargeIpayUrl = ipayBaseUrl + ipayMobilePath + "rechargeipay";
        ipayBeneficiaryRemoveUrl = ipayBaseUrl + ipayDmrPath + "beneficiary_remove";
        ipayBeneficiaryRemoveValidateUrl = ipayBaseUrl + ipayDmrPath + "beneficiary_remove_validate";
        ipayValidateBeneficiaryWarning = "This will deduct \u20b9 5 from your wallet and \u20b9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
        ipayBeneCodeKey = "bencode";
        ipayAccountNameKey = "acname";
        ipayBankKey = "bank";
        ipayIfscKey = "ifsc";
        ipayAccountNoKey = "acno";
        countryCodePrefix = "+91 ";
        otpVerificationMessage = "Otp verification...";
        // The newline splits each label into a caption line and a line starting with the currency
        // sign, where an appended amount follows.
        totalLimitLabel = "Total Limit\n\u20b9 ";
        consumedLabel = "Consumed\n\u20b9 ";
        remainingLabel = "Remaining\n\u20b9 ";
        mobileNumberApiKey = "mobile_number";
        aadhaarNumberApiKey = "aadhaar_number";
        aadhaarCardKey = "aadhaar_card";
        accountKey = "account";
        filenameKey = "filename";
        portalUrl = "https://www.topupportal.example";
        mplanUrlKey = "MPLAN_URL";
        mplanCircleKey = "MPLAN_CIRCLE";
        mplanDthOpKey = "MPLAN_DTH_OP";
        mplanOpKey = "MPLAN_OP";
        mplanStore = null;
        mplanStoreSecondary = null;
        inputNumberKey = "INPUTNUMBER";
        mobileTypeKey = "MOBILE";
        dthTypeKey = "DTH";
        mplanTokenKey = "MPLAN_TOKEN";
        mplanCircleParam = "MPLAN_CIRCLE";
        mplanOpParam = "MPLAN_OP";
        mplanNoKey = "MPLAN_NO";
        simpleRofferKey = "SIMPLE_ROFFER";
        simpleKey = "SIMPLE";
        rofferKey = "ROFFER";
        mplanTypeKey = "type";
        opCodeKey = "OPCODE";
        opNameKey = "OPNAME";
        cacheDuration = 3600L;
        paytmErrorListener = null;
        paytmAddWalletTitle = "Paytm Add Wallet";
        // Built from baseUrl, which is already set, with a leading slash like the other main
        // endpoints.
        paytmChargesUrl = baseUrl + "/getpaytmpgcharges";
        // siteUrl has no trailing slash, so the path begins with one; the query key then ends in
        // "=", ready for an order id to be appended.
        paytmCallbackUrlPrefix = siteUrl + "/integrations/PayTM/callbackpgapp.ashx?ORDERID=";
        paytmResponseParam = "&RESPONSE=";
        chargesLabel = "Charges : ";
        upiType = "upi";
        dcUpiType = "dcupi";
        ccWalletType = "ccwallet";
        netBankingType = "netbanking";
        mainGatewayFundReceivedTitle = "Main Gateway Fund Received Statement";
        dmrGatewayFundReceivedTitle = "DMR Gateway Fund Received Statement";
        // Text "0", set in the static block like the other strings.
        zeroValue = "0";
        paymentRequestErrorListener = null;
    }
}
