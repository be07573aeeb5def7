/*
 * Calls exposed by the measurement service, declared as an android.os.IInterface. Most take a
 * UserProfileParcel alongside their event, bundle or property arguments, and the rest are keyed by
 * plain strings. Only getEventBytes returns raw bytes.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMeasurementService extends IInterface {
    byte[] getEventBytes(EventParcel event, String packageName);

    void storeEvent(EventParams bundle, UserProfileParcel profile);

    String getCachedAppInstanceId(UserProfileParcel appId);

    AppInstanceId getAppInstanceId(UserProfileParcel packageName);

    void logEventWithParams(Bundle bundle, UserProfileParcel appId);

    void setUserPropertyValue(String key, long value, String name, String packageName);

    /**
     * The List results here and below are raw types, so callers cast each element themselves.
     */
    List getEventsWithParams(Bundle bundle, UserProfileParcel profile);

    List getUserProperties(String originApp, String targetApp, String key, boolean includeInternal);

    List getConditionalUserProperties(String originApp, String targetApp, String key);

    void sendConditionalProperty(EventParcel value, UserProfileParcel profile);

    void startSession(UserProfileParcel appId);

    void endSession(UserProfileParcel appId);

    void clearAnalyticsData(UserProfileParcel profile);

    void resetAppData(UserProfileParcel appId);

    void resetAnalyticsData(UserProfileParcel key);

    void deleteAllUserData(UserProfileParcel key);

    void setConditionalUserProperty(ConditionalProperty property, UserProfileParcel profile);

    /**
     * Unlike getUserProperties, this query and getConditionalUserPropertiesByApp also take a
     * UserProfileParcel.
     */
    List queryUserProperties(String originApp, String targetApp, boolean includeInternal, UserProfileParcel profile);

    List getConditionalUserPropertiesByApp(String originApp, String targetApp, UserProfileParcel profile);

}
