/*
 * Contract for analytics sinks taking key-value pairs or named events.
 */
package analytics;

import kotlin.Pair;

import java.util.Map;

public interface Tracker {
    void track(Pair... countPairs);
    void trackEvent(String event, Map propsMap);
}
