package c.app.listener;

import app.session.SessionManager;
import c.app.model.ApiResponse;

/**
 * Receives a successful reply. The session is the one the reply was stored in, or null when the
 * receiver should use its own.
 */
public interface ApiResponseListener {
    void onSuccess(SessionManager session, ApiResponse response, String method, String message);
}
