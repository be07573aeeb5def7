package app.core;

import android.os.Bundle;

/**
 * Receives an event name, a type and its parameter bundle.
 */
public interface EventListener {
    void onEvent(String name, String type, Bundle params);
}
