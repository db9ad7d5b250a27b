package app.data;

import java.util.ArrayList;
import java.util.List;

import app.core.model.AccountFill;
import app.core.model.Notice;
import app.core.model.PaymentRequest;
import app.model.MenuItem;

/**
 * The lists loaded last, shared between the handlers that fill them and the screens that show them.
 */
public class AppData {
    public static List<MenuItem> menuItems = new ArrayList<>();
    public static List<Notice> notices = new ArrayList<>();
    public static List<AccountFill> accountFills = new ArrayList<>();
    public static List<PaymentRequest> requestItems = new ArrayList<>();
}
