package app.plans.data;

/**
 * Holder of recharge plan data. ApiConfig only declares fields of this type and leaves them null.
 */
public class MplanDataStore {
}
