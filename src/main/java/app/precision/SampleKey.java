package app.precision;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A key equal by scalar, order and the contents of values.
 */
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

        // Both keys are locked while their fields are read, so neither one can change partway
        // through the comparison.
        synchronized(this)
        {
            synchronized(other)
            {
                otherKey = (SampleKey)other;

                // A NaN scalar makes a key unequal to every other key. 0.0 and -0.0 compare equal
                // here.
                if((otherKey.scalar != this.scalar) ||
                   (otherKey.order != this.order)) { return false; }

                // Two null arrays compare equal.
                return Arrays.equals(this.values, otherKey.values);
            }
        }
    }

    @Override
    public final synchronized int hashCode()
    {
        return Arrays.hashCode(new int[] { Double.valueOf(2.0).hashCode(),
                                           Double.valueOf(this.scalar).hashCode(),
                                           org.apache.commons.math3.util.MathUtils.hash(1),
                                           Arrays.hashCode(this.values),
                                           this.order, 0 });
    }
}
