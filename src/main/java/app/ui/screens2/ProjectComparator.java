/*
 * Orders Project values in one of three ways chosen by the constructor argument. 0 sorts by
 * display name A to Z, 1 puts larger createdAt values first, and any other value sorts by display
 * name Z to A. Names are lowercased under Locale.ROOT before compareValues, so "Apple" and "apple"
 * compare equal.
 */
package app.ui.screens2;

import com.braribex.idstudio.domain.model.Project;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

public final class ProjectComparator implements Comparator {

    public final int $comparatorType;

    public ProjectComparator(int i) {
        this.$comparatorType = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.$comparatorType) {
            case 0:
                // A null display name throws NullPointerException at toLowerCase.
                String displayName = ((Project) obj).getDisplayName();
                Locale locale = Locale.ROOT;
                String lowerCase = displayName.toLowerCase(locale);
                lowerCase.getClass();
                String lowerCase2 = ((Project) obj2).getDisplayName().toLowerCase(locale);
                lowerCase2.getClass();
                return ComparisonsKt.compareValues(lowerCase, lowerCase2);
            case 1:
                // The operands are swapped. For createdAt 20 versus 10, compare returns
                // compareValues(10, 20) < 0, which places the project with 20 first.
                return ComparisonsKt.compareValues(((Project) obj2).getCreatedAt(), ((Project) obj).getCreatedAt());
            default:
                // Same as case 0 with the two projects swapped, which reverses the order.
                String displayName2 = ((Project) obj2).getDisplayName();
                Locale locale2 = Locale.ROOT;
                String lowerCase3 = displayName2.toLowerCase(locale2);
                lowerCase3.getClass();
                String lowerCase4 = ((Project) obj).getDisplayName().toLowerCase(locale2);
                lowerCase4.getClass();
                return ComparisonsKt.compareValues(lowerCase3, lowerCase4);
        }
    }
}
