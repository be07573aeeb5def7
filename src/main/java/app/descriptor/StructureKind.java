/*
 * Defines nine shared StructureKind constants, ONE through NINE, all built with the same argument
 * 8. The parent constructor gets identical input for each, so callers can tell them apart only by
 * which reference they hold.
 */
package app.descriptor;

import com.google.android.gms.internal.auth.p0_2;

public final class StructureKind extends p0_2 {
    public static final StructureKind ONE = new StructureKind(8);
    public static final StructureKind TWO = new StructureKind(8);
    public static final StructureKind THREE = new StructureKind(8);
    public static final StructureKind FOUR = new StructureKind(8);
    public static final StructureKind FIVE = new StructureKind(8);
    public static final StructureKind SIX = new StructureKind(8);
    public static final StructureKind SEVEN = new StructureKind(8);
    public static final StructureKind EIGHT = new StructureKind(8);
    public static final StructureKind NINE = new StructureKind(8);

    public StructureKind(int i) {
        super(i);
    }
}
