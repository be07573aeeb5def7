/*
 * Collects named child descriptors for one named structure in insertion order and rejects any name
 * registered twice. register appends to four parallel lists together, so index i in
 * registeredNames, elements, elementTags and flags refers to the same element. nameSet serves only
 * as the duplicate guard.
 */
package app.descriptor;

import c0.StringFormatter;

import java.util.ArrayList;
import java.util.HashSet;

import u6.EmptyList;

public final class ElementRegistry {

    public final String name;
    public final ArrayList registeredNames;
    public final HashSet nameSet;
    public final ArrayList elements;
    public final ArrayList elementTags;
    public final ArrayList flags;

    public ElementRegistry(String name) {
        this.name = name;
        this.registeredNames = new ArrayList<>();
        this.nameSet = new HashSet<>();
        this.elements = new ArrayList<>();
        this.elementTags = new ArrayList<>();
        this.flags = new ArrayList<>();
    }

    /**
     * When the name is already present, throws IllegalArgumentException naming both the duplicate
     * and this registry, and appends nothing, so the four lists stay the same length.
     */
    public static void register(ElementRegistry registry, String name, ElementDescriptor descriptor) {
        // The getClass calls throw NullPointerException for a null registry or descriptor before
        // any state changes.
        registry.getClass();
        descriptor.getClass();
        HashSet nameset = registry.nameSet;
        if (!nameset.add(name)) {
            String registryName = registry.name;
            String message = StringFormatter.builderOf("Element with name '", name, "' is already registered in ").append(registryName).toString();
            throw new IllegalArgumentException(message.toString());
        }
        registry.registeredNames.add(name);
        registry.elements.add(descriptor);
        // Each new element starts with the same default tag value and a false flag.
        registry.elementTags.add(EmptyList.c);
        registry.flags.add(false);
    }
}
