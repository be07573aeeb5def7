package com.braribex.idstudio;

/**
 * Injects the application's fields; the singleton component implements it.
 */
public interface IDStudioApplication_GeneratedInjector {
    /**
     * The singleton component fills the given application's injected fields.
     */
    void injectIDStudioApplication(IDStudioApplication application);
}
