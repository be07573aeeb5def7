/*
 * Describes a structure by serial name, kind and nullability, and each indexed child element by
 * its descriptor, name and optional flag.
 */
package app.descriptor;

import com.google.android.gms.internal.auth.p0_2;

public interface ElementDescriptor {
    String getSerialName();

    p0_2 getKind();

    ElementDescriptor getElementDescriptor(int index);

    String getElementName(int index);

    int getElementsCount();

    boolean isElementOptional(int index);

    boolean isNullable();
}
