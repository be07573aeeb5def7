/*
 * Value object around a non-null name: equality, hash and text form use the name alone, so
 * instances built from equal strings are interchangeable as map keys.
 */
package app.event;

/**
 * Named encoding.
 */
public final class Encoding {

    public final String name;

    public Encoding(String name) {
        if (name == null) {
            org.apache.poi.xwpf.usermodel.b_2.n("name is null");
            throw null;
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this ||
                (obj instanceof Encoding) &&
                        this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        // The seed 1 times 1000003 is a constant, so equal names always give equal hashes, as
        // equals requires.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
