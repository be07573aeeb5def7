package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import t.e_2;

/**
 * Writes keyed records into a Parcel and reads them back by key, each record starting with an int
 * size and then the int key.
 */
public final class ParcelWriter extends KeyedParcel {

    public final Parcel parcel;
    public final String indent;
    // start position of each record, by key
    public final SparseIntArray positions;

    public int open;
    public int end;

    public int readPos;

    // offsets
    public final int startPos;
    public final int endPos;

    public ParcelWriter(Parcel parcel, int startPos, int endPos, String indent, e_2 a, e_2 b, e_2 c) {
        super(a, b, c);
        this.positions = new SparseIntArray();
        this.open = -1;
        this.end = -1;

        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        this.readPos = startPos;
        this.indent = indent;
    }

    public ParcelWriter(Parcel parcel) {
        this(
                parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new e_2(0),
                new e_2(0),
                new e_2(0));
    }

    @Override
    public final ParcelWriter slice() {
        Parcel parcel = this.parcel;
        int position = parcel.dataPosition();

        // build with a relative end position if this is a subslice
        int end;
        // A slice taken before any record was read keeps this writer's end; otherwise it ends
        // where the current record ends.
        if (this.readPos == this.startPos) {
            end = this.endPos;
        } else {
            end = this.readPos;
        }

        String indent = this.indent + "  ";

        // The child shares the caches with its parent, so classes and values seen through one
        // slice are seen through all of them.
        return new ParcelWriter(parcel, position, end, indent, readCache, writeCache, classCache);
    }

    /**
     * Finds the next position of the provided key in the parcel and sets the data position to it
     *
     * @param key The key
     * @return True if key has been found in the parcel, false otherwise
     */
    @Override
    public final boolean seekKey(int key) {
        while (true) {
            // Past the end of the region, only the record already loaded can still match.
            if (this.readPos >= this.endPos) {
                return this.end == key;
            }

            if (this.end == key) {
                // found it!
                return true;
            }

            // records are ordered, so a greater key means this one is absent
            if (String.valueOf(this.end).compareTo(String.valueOf(key)) > 0) {
                return false;
            }

            // not this one, jump up to the next record
            this.parcel.setDataPosition(this.readPos);
            int size = this.parcel.readInt();
            this.end = this.parcel.readInt();
            this.readPos += size;
        }
    }

    @Override
    public final void beginRecord(int key) {
        Parcel parcel = this.parcel;

        // A new record closes the open one by writing its length into the placeholder int left at
        // its start.
        if (this.open >= 0) {
            // mark the previous size
            int p1 = this.positions.get(this.open);
            int p = parcel.dataPosition();
            parcel.setDataPosition(p1);
            // For example, with the record starting at 100 and the position now at 140, 40 is
            // written at 100.
            parcel.writeInt(p - p1);
            parcel.setDataPosition(p);
        }

        this.open = key;
        this.positions.put(this.open, parcel.dataPosition());
        // This is a placeholder for the size, filled in when the next record begins.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }
}
