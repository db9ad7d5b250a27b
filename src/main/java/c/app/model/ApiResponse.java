package c.app.model;

/**
 * A reply's status code and status message.
 */
public class ApiResponse {
    public final String statusCode;
    public final String status;

    public ApiResponse(String statusCode, String status) {
        this.statusCode = statusCode;
        this.status = status;
    }
}
