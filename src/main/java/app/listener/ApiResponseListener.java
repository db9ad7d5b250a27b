package app.listener;

/**
 * Receives a request's outcome as a result code ("SUCCESS", "ELSE", "ERROR", ...) and its message.
 */
public interface ApiResponseListener {
    void onResult(String code, String message);
}
