package analytics;

import context.ContextHolder;

import app.primitives.CountPair;

import chat.ChatButton;

import chat.TextUtils;

import dates.DateConverters;

import java.util.Arrays;
import java.util.Map;

import metrics.Dimens;

import org.json.JSONObject;

import mixpanel.CalendarState;
import mixpanel.MixpanelApi;

import app.navigation.SwitchLambda;

public final class MixpanelTracker implements Tracker {

    private static final String TAG_ANALYTICS = "MixpanelAnalyticsTracker";

    public final MixpanelApi api;

    public MixpanelTracker(MixpanelApi api) {
        this.api = api;
        // Throws NullPointerException here if the api has no config.
        api.config.getClass();
        // Sets process-wide static state, so every other user of these classes sees it too.
        CalendarState.enabled = false;
        Dimens.maxSize = Integer.MAX_VALUE;
    }

    @Override
    public void track(CountPair... countPairs) {
        // Logging happens before the opt-out check, so pairs are logged even when opted out.
        DateConverters.log(TAG_ANALYTICS, TextUtils.joinToString(countPairs, "\n", SwitchLambda.jsonPairFormatter, 30));
        ContextHolder holder = api.holder;
        Map map = ChatButton.mapOf(Arrays.copyOf(countPairs, countPairs.length));
        // The holder's value must be a MixpanelApi or the cast throws.
        if (((MixpanelApi) holder.value).isOptedOut()) {
            return;
        }
        // A null key makes the JSONObject constructor throw, and the whole set of pairs is
        // dropped.
        try {
            holder.push(new JSONObject(map));
        } catch (NullPointerException e) {
            Dimens.log("MixpanelAPI.API", "Can't have null keys in the properties of setMap!");
        }
    }

    @Override
    public void trackEvent(String event, Map propsMap) {
        if (api.isOptedOut()) {
            return;
        }
        try {
            JSONObject props = new JSONObject(propsMap);
            // Checked again after building the properties, so an opt-out set in between still
            // stops the event.
            if (api.isOptedOut()) {
                return;
            }
            api.track(event, props, false);
        } catch (NullPointerException e) {
            Dimens.log("MixpanelAPI.API", "Can't have null keys in the properties of trackMap!");
        }
    }
}
