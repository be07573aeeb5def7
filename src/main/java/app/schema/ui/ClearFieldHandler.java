/*
 * Bundles many small one-argument Kotlin functions in one class, choosing the behavior by the
 * caseIndex fixed at construction. The expected argument type depends on the case: strings, a
 * Student, lists, nullable values, context elements, integers, a Context or a CSV writer. Where a
 * case casts its argument, a value of the wrong type fails with ClassCastException.
 */
package app.schema.ui;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;

import collections.CollectionJoiner;
import com.github.doyaaaaaken.kotlincsv.client.ICsvFileWriter;
import com.google.android.gms.internal.auth.u0_2;
import com.braribex.idstudio.domain.model.Student;
import element.ContextElement;
import holder.ItemHolder;
import item.ListItem;
import target.TargetElement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearFieldHandler implements Function1 {
    public final int caseIndex;

    public ClearFieldHandler(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Cases 0 to 2 only cast to String and call getClass, so a null throws
        // NullPointerException and any other string is ignored; the result is Unit.
        switch (this.caseIndex) {
            case 0:
                ((String) value).getClass();
                return Unit.INSTANCE;
            case 1:
                ((String) value).getClass();
                return Unit.INSTANCE;
            case 2:
                ((String) value).getClass();
                return Unit.INSTANCE;
            case 3:
                ((Student) value).getClass();
                return ((Student) value).getId();
            case 4:
                ((List) value).getClass();
                // Cases 4 and 5 build the same holder from the element CollectionJoiner selects,
                // differing only in the second argument, 0 or 1.
                return new ItemHolder((ListItem) CollectionJoiner.selectElement((List) value), 0);
            case 5:
                ((List) value).getClass();
                return new ItemHolder((ListItem) CollectionJoiner.selectElement((List) value), 1);
            case 6:
                ((String) value).getClass();
                // Prefixes a bullet, so "Math" becomes "• Math".
                return "• ".concat((String) value);
            case 7:
                return Boolean.valueOf(value == null);
            case 8:
                ContextElement contextElement = (ContextElement) value;
                if (contextElement instanceof TargetElement) {
                    return (TargetElement) contextElement;
                }
                return null;
            case 9:
                // Cases 9 to 12 negate and then halve, truncating toward zero: 7 gives -3 and -7
                // gives 3, while Integer.MIN_VALUE stays itself when negated and yields
                // -1073741824.
                return Integer.valueOf((-((Integer) value).intValue()) / 2);
            case 10:
                return Integer.valueOf((-((Integer) value).intValue()) / 2);
            case 11:
                return Integer.valueOf((-((Integer) value).intValue()) / 2);
            case 12:
                return Integer.valueOf((-((Integer) value).intValue()) / 2);
            case 13:
                return ProcessTextApi23Impl.a((Context) value);
            case 14:
                return value;
            default:
                ((ICsvFileWriter) value).writeRow(u0_2.U(new String[]{"CLASS", "STUDENT_NAME", "PHOTO"}));
                return Unit.INSTANCE;
        }
    }
}
