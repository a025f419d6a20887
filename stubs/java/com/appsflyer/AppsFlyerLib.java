/*
 * Stand-in for the AppsFlyer analytics SDK. It sends nothing: the events it is given are kept in memory,
 * where a test can read them.
 */
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    /** The events tracked so far: each the event name under "eventName" with its values. */
    public final List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> event = new HashMap<String, Object>(eventValues);
        event.put("eventName", eventName);
        events.add(event);
    }
}
