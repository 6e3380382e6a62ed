/*
 * Reports analytics through a supplied MixpanelAPI. track logs key-value pairs and stores them as
 * people-profile properties, and trackEvent sends a named event. Both skip sending once the user
 * has opted out and turn a NullPointerException from null keys into a logged warning.
 */
package analytics;

import android.util.Log;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.util.MPLog;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

public final class MixpanelTracker implements Tracker {

    private static final String TAG_ANALYTICS = "MixpanelAnalyticsTracker";

    public final MixpanelAPI api;

    public MixpanelTracker(MixpanelAPI api) {
        this.api = api;
        api.setEnableLogging(false);
    }

    @Override
    public void track(Pair... countPairs) {
        // Logs each pair as key=value, one per line, even when opted out; limit -1 disables
        // truncation, so pairs (a,1),(b,2) log as a=1 and b=2 on two lines.
        Log.d(TAG_ANALYTICS, ArraysKt.joinToString(countPairs, "\n", "", "", -1, "...", pair -> pair.getFirst() + "=" + pair.getSecond()));
        MixpanelAPI.People holder = api.getPeople();
        // When keys repeat, mapOf keeps the value from the last such pair.
        Map map = MapsKt.mapOf(Arrays.copyOf(countPairs, countPairs.length));
        if (api.hasOptedOutTracking()) {
            return;
        }
        try {
            holder.set(new JSONObject(map));
        } catch (NullPointerException e) {
            MPLog.w("MixpanelAPI.API", "Can't have null keys in the properties of setMap!");
        }
    }

    @Override
    public void trackEvent(String event, Map propsMap) {
        if (api.hasOptedOutTracking()) {
            return;
        }
        try {
            JSONObject props = new JSONObject(propsMap);
            if (api.hasOptedOutTracking()) {
                return;
            }
            api.track(event, props);
        } catch (NullPointerException e) {
            MPLog.w("MixpanelAPI.API", "Can't have null keys in the properties of trackMap!");
        }
    }
}
