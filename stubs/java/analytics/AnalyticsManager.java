// Stand-in for the analytics SDK's manager (an outside analytics server, not reached here): the
// members LoginAnalytics calls; it is never started, and an event given to it is only logged.
package analytics;

import android.util.Log;

import java.util.Map;

public final class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();
    private final EventLogger eventLogger = new EventLogger();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    public static final class EventLogger {
        public void logEvent(String key, Map<?, ?> segmentation) {
            Log.d("AnalyticsManager", key + " " + segmentation);
        }
    }
}
