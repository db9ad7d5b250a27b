package com.valneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.config.ApiConfig;
import com.valneria.activity.CustomActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class DashboardTest extends ServerTestBase {

    @Test
    public void firstLoadSendsTheBalanceRequestAndRestartsIntoTabs() throws Exception {
        assertEquals("SUCCESS", login(RETAILER));
        ActivityController<CustomActivity> controller = Robolectric.buildActivity(CustomActivity.class).setup();
        CustomActivity activity = controller.get();
        assertEquals("Ravi Kumar", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals(activity.progressDialog, ShadowDialog.getLatestDialog());
        assertEquals(null, activity.tabLayout);

        waitFor(activity::isFinishing);
        assertFalse(ApiConfig.isDmrEnabled);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        CustomActivity tabs = Robolectric.buildActivity(CustomActivity.class, restart).setup().get();
        assertEquals(2, tabs.tabLayout.getTabCount());
        assertEquals("More", ((TextView) tabs.tabLayout.getTabAt(1).getCustomView()).getText().toString());
        assertEquals(View.VISIBLE, tabs.balanceText.getVisibility());
    }
}
