/*
 * Writes one element into a map info bean through the BiConsumer interface: accept unboxes the
 * first argument as the index and casts the second to CTSchema when the mode is 0, otherwise to
 * CTMap.
 */
package spreadsheet;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMap;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSchema;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

/**
 * Sets a schema (mode 0) or a map (any other mode) of a CTMapInfoImpl at the given index.
 */
public final class MapInfoArraySetter implements BiConsumer{

    public final int mode;
    public final CTMapInfoImpl target;

    public MapInfoArraySetter(CTMapInfoImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }

    @Override
    public final void accept(Object o, Object p) {
        int i = (Integer) o;
        // A value of the wrong type for the mode throws ClassCastException before the set call
        // runs.
        switch(this.mode){
            case 0:
                 this.target.setSchemaArray(i,(CTSchema) p);
                 break;
            default:
                 this.target.setMapArray(i,(CTMap) p);
                 break;
        };
    }

}
