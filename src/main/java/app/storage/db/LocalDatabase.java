package app.storage.db;

/**
 * Local database handle. ApiConfig only declares fields of this type and leaves them null.
 */
public class LocalDatabase {
}
