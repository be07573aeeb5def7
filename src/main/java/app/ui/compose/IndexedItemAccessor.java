/*
 * Reads an element from a wrapped list at a given numeric position and discards it. Seven branches
 * are chosen by kind, but each one does the same work, so the result never depends on kind.
 */
package app.ui.compose;

import java.util.List;

public final class IndexedItemAccessor implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch; values 0 to 5 have their own case and all others use the default, with
     * identical effect.
     */
    public final int kind;
    public final List items;

    public IndexedItemAccessor(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    // Looks up the item at the given position and always yields null.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = this.items;
                // The argument must be a Number; other types throw ClassCastException.
                int index = ((java.lang.Number) obj).intValue();
                // The read still happens, so a position outside 0 to size minus one throws
                // IndexOutOfBoundsException rather than returning null.
                list.get(index);
                return null;
            }
            case 1: {
                List list = this.items;
                int index = ((java.lang.Number) obj).intValue();
                list.get(index);
                return null;
            }
            case 2: {
                List list = this.items;
                int index = ((java.lang.Number) obj).intValue();
                list.get(index);
                return null;
            }
            case 3: {
                List list = this.items;
                int index = ((java.lang.Number) obj).intValue();
                list.get(index);
                return null;
            }
            case 4: {
                List list = this.items;
                int index = ((java.lang.Number) obj).intValue();
                list.get(index);
                return null;
            }
            case 5: {
                List list = this.items;
                int index = ((java.lang.Number) obj).intValue();
                list.get(index);
                return null;
            }
            default: {
                List list = this.items;
                int index = ((java.lang.Number) obj).intValue();
                list.get(index);
                return null;
            }
        }
    }
}
