/*
 * Orders ClassInfo objects by class name, lower-cased with Locale.ROOT so that neither letter case
 * nor the device language affects the result. Descending order comes from swapping the two
 * operands rather than from negating the result.
 */
package app.project.ui;

import com.braribex.idstudio.domain.model.ClassInfo;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

// Compares classes by name ignoring case: 0 sorts ascending, any other value descending.
public final class ClassNameComparator implements Comparator {
    /**
     * Fixed at construction. Only 0 is tested, so negative values also give descending order.
     */
    public final int order;

    public ClassNameComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0: {
                String className = ((ClassInfo) obj).getClassName();
                Locale locale = Locale.ROOT;
                return ComparisonsKt.compareValues(className.toLowerCase(locale), ((ClassInfo) obj2).getClassName().toLowerCase(locale));
            }
            default: {
                // Swapping the operands reverses the order. For names "b" and "A", the ascending
                // branch compares "b" to "a" and gets a positive result; this branch compares "a"
                // to "b" and gets a negative one.
                String className = ((ClassInfo) obj2).getClassName();
                Locale locale = Locale.ROOT;
                return ComparisonsKt.compareValues(className.toLowerCase(locale), ((ClassInfo) obj).getClassName().toLowerCase(locale));
            }
        }
    }
}
