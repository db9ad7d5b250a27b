package app.account;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.core.model.Notice;
import app.data.AppData;
import c.app.model.ApiResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the home tab's data. A SUCCESS reply's notices go to AppData.notices and the session, and
 * the listener gets "HOME" with no session, so it falls back to its own. Failures are reported as
 * "HOME", the way BalanceRequest reports its own.
 */
public class HomeDataRequest extends BalanceRequest {

    public static HomeDataRequest instance;

    public HomeDataRequest(Context context) {
        super(context);
        method = "HOME";
    }

    public static HomeDataRequest getInstance(Context context) {
        if (instance == null) {
            instance = new HomeDataRequest(context);
        }
        return instance;
    }

    @Override
    public void onSuccess(JSONObject reply, ApiResponse response) throws JSONException {
        List<Notice> notices = new ArrayList<>();
        JSONArray jsonArray = reply.getJSONArray("notices");

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            Notice notice = new Notice();
            notice.setMessage(jsonObject.getString("message"));
            notice.setType(jsonObject.getString("type"));
            notices.add(notice);
        }

        AppData.notices = notices;
        session.saveNotices(notices);
        listener.onSuccess(null, response, "HOME", response.status);
    }
}
