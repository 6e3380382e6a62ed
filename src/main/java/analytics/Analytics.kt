package analytics

import android.content.Context
import app.telnozo.seltaria.R
import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * The app's analytics. An event name is its parts' keys joined by spaces, so StatsScreen,
 * Separator, Previous, Date, Picker, Tapped gives "StatsScreen - Previous Date Picker Tapped".
 * User properties go to the tracker as pairs. Before [init] every call does nothing.
 */
object Analytics {

    internal var tracker: Tracker? = null

    /** Called from SeltariaApp.onCreate. */
    fun init(context: Context) {
        tracker = MixpanelTracker(MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), false))
    }

    fun eventName(parts: Array<out AnalyticsEvent>): String = parts.joinToString(" ") { it.key }

    /** Sends one event. Property values that are event parts (e.g. "Origin") are sent as their key. */
    fun send(vararg parts: AnalyticsEvent, params: Map<String, Any?> = emptyMap()) {
        tracker?.trackEvent(eventName(parts), params.mapValues { (it.value as? AnalyticsEvent)?.key ?: it.value })
    }

    fun log(vararg parts: AnalyticsEvent, params: Map<String, Any?> = emptyMap()) = send(*parts, params = params)

    @JvmName("logArray")
    fun log(parts: Array<AnalyticsEvent>, params: Map<String, Any?> = emptyMap()) = send(*parts, params = params)

    fun logEvent(vararg parts: AnalyticsEvent) = send(*parts)

    @JvmName("logEventArray")
    fun logEvent(parts: Array<AnalyticsEvent>, params: Map<String, Any?> = emptyMap()) = send(*parts, params = params)

    fun logEvents(parts: Array<AnalyticsEvent>) = send(*parts)

    fun logEventWithParams(parts: Array<AnalyticsEvent>, params: Map<String, Any?>) = send(*parts, params = params)

    fun track(vararg parts: AnalyticsEvent) = send(*parts)

    @JvmName("trackArray")
    fun track(parts: Array<AnalyticsEvent>, params: Map<String, Any?> = emptyMap()) = send(*parts, params = params)

    fun trackWithProperties(parts: Array<AnalyticsEvent>, params: Map<String, Any?>) = send(*parts, params = params)

    /** Sets one user property. */
    fun track(property: String, value: Any?) {
        tracker?.track(Pair(property, value))
    }

    fun track(field: AnalyticsField, value: Any?) = track(field.key, value)

    fun set(field: AnalyticsField, value: Any?) = track(field.key, value)

    fun setUserProperty(field: AnalyticsField, value: Any?) = track(field.key, value)
}
