package app.listener;

/**
 * Receives the tag of the request that reported back and its message.
 */
public interface FailureListener {
    void onFailure(String method, String msg);
}
