package app.listener;

/**
 * Asked to retry after an action on a listed item, such as a deleted payment request.
 */
public interface ApiErrorListener {
    void onRetry(String message, String ids, String result);
}
