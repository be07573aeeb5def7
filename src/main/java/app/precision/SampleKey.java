/*
 * Mutable serializable key made of a scalar, a double array and an order; equality and hashing
 * read these fields while holding the object's monitor.
 */
package app.precision;

import java.io.Serializable;
import java.util.Arrays;

public final class SampleKey implements Serializable
{
    public double scalar;
    public double[] values;
    public int order;

    @Override
    public final boolean equals(Object other)
    {
        SampleKey otherKey;

        if(other == this) { return true; }
        if(!(other instanceof SampleKey)) { return false; }

        // Each key is locked while its fields are read, so neither one can change partway
        // through being read.
        otherKey = (SampleKey)other;
        double otherScalar;
        int otherOrder;
        double[] otherValues;
        synchronized(otherKey)
        {
            otherScalar = otherKey.scalar;
            otherOrder = otherKey.order;
            // Cloning under the lock keeps a stable copy of the other array for the comparison
            // below, after that lock is released.
            otherValues = (otherKey.values == null) ? null : otherKey.values.clone();
        }
        // The two locks are taken one after the other and never nested, so two keys comparing each
        // other on different threads cannot deadlock.
        synchronized(this)
        {
            if((otherScalar != this.scalar) ||
               (otherOrder != this.order)) { return false; }

            return Arrays.equals(this.values, otherValues);
        }
    }

    @Override
    public final synchronized int hashCode()
    {
        // A -0.0 scalar is hashed as 0.0 because the != test in equals treats the two zeros as
        // equal.
        return Arrays.hashCode(new int[] { Double.valueOf(2.0).hashCode(),
                                           Double.valueOf(this.scalar == 0.0 ? 0.0 : this.scalar).hashCode(),
                                           org.apache.commons.math3.util.MathUtils.hash(1),
                                           Arrays.hashCode(this.values),
                                           this.order, 0 });
    }
}
