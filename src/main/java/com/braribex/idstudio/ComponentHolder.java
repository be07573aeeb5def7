package com.braribex.idstudio;

/**
 * Holds a ComponentProvider reference passed in at construction.
 */
public final class ComponentHolder implements p6.b_2 {
    public final ComponentProvider provider;

    public ComponentHolder(ComponentProvider provider) {
        this.provider = provider;
    }
}
