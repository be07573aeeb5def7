package app.ui.compose;

import com.braribex.idstudio.domain.model.Student;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

// Orders students: 0 by serial number (row index), 2 by name descending, any other value by name
// ascending. Names compare without regard to case.
public final class NameComparator implements Comparator {
    public final int order;

    public NameComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0:
                // Integer.compare never overflows, unlike subtracting one row index from the
                // other.
                return Integer.compare(((Student) obj).getRowIndex(), ((Student) obj2).getRowIndex());
            case 2: {
                // Descending order swaps the two arguments.
                Locale locale = Locale.ROOT;
                return ComparisonsKt.compareValues(((Student) obj2).getStudentName().toLowerCase(locale), ((Student) obj).getStudentName().toLowerCase(locale));
            }
            default: {
                Locale locale = Locale.ROOT;
                return ComparisonsKt.compareValues(((Student) obj).getStudentName().toLowerCase(locale), ((Student) obj2).getStudentName().toLowerCase(locale));
            }
        }
    }
}
