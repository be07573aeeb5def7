/*
 * Turns a list position into the result of a callback applied to the element at that position. The
 * kind decides which callback type transform is cast to: 0 to 3 expect a NavigationActionLambda
 * and any other value a UtilityFunction. Unlike IndexedItemAccessor, the constructor takes kind
 * first and items last.
 */
package app.ui.compose;

import com.braribex.idstudio.NavigationActionLambda;

import java.util.List;

public final class IndexedItemMapper implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final List items;
    /**
     * Must be of the type the chosen kind casts to, otherwise invoke throws ClassCastException.
     */
    public final kotlin.jvm.functions.Function1 transform;

    public IndexedItemMapper(int kind, kotlin.jvm.functions.Function1 transform, List items) {
        this.kind = kind;
        this.transform = transform;
        this.items = items;
    }

    // Maps a list position to the callback's result for the item at that position.
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // An index outside the list throws IndexOutOfBoundsException before transform
                // runs.
                final int index = ((java.lang.Number) obj).intValue();
                return ((NavigationActionLambda) this.transform).invoke(this.items.get(index));
            }
            case 1: {
                final int index = ((java.lang.Number) obj).intValue();
                return ((NavigationActionLambda) this.transform).invoke(this.items.get(index));
            }
            case 2: {
                Object transform = this.transform;
                List list = this.items;
                int index = ((java.lang.Number) obj).intValue();
                return ((NavigationActionLambda) transform).invoke(list.get(index));
            }
            case 3: {
                Object transform = this.transform;
                List list = this.items;
                int index = ((java.lang.Number) obj).intValue();
                // This branch also casts the list to ArrayList, so any other List implementation
                // fails here.
                return ((NavigationActionLambda) transform).invoke(((java.util.ArrayList) list).get(index));
            }
            default: {
                Object transform = this.transform;
                List list = this.items;
                int index = ((java.lang.Number) obj).intValue();
                return ((app.schema.ui.UtilityFunction) transform).invoke(list.get(index));
            }
        }
    }
}
