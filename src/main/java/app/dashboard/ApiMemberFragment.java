package app.dashboard;

/**
 * The "More" tab of an API Member: the retailer menu.
 */
public class ApiMemberFragment extends RetailerMenuFragment {
}
