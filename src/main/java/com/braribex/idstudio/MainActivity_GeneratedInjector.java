package com.braribex.idstudio;

/**
 * Injects MainActivity's fields; the activity component implements it.
 */
public interface MainActivity_GeneratedInjector {
    /**
     * MainActivityComponentImpl fills updateRepository and preferencesRepository through this.
     */
    void injectMainActivity(MainActivity activity);
}
