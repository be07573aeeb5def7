package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

/**
 * Gets or inserts a schema or a map of a CTMapInfoImpl at the given index, depending on the mode.
 */
public final class MapInfoArrayAccessor implements Function{

    /**
     * Modes 0 and 1 address schemas and 2 addresses maps; any value other than 0, 1 or 2 inserts a
     * new map.
     */
    public final int mode;
    public final CTMapInfoImpl target;

    public MapInfoArrayAccessor(CTMapInfoImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }
    @Override
    public final Object apply(Object o) {
        // Throws if the argument is null or not an Integer.
        int i = (Integer) o;
        switch(this.mode){
            case 0://schema array
                return this.target.getSchemaArray(i);
            case 1://schema new
                return this.target.insertNewSchema(i);
            case 2://map array
                return this.target.getMapArray(i);
            default://map new
                return this.target.insertNewMap(i);
        }
    }

}
