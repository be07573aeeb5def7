package app.precision;

/**
 * A double paired with a split into a short high part and a remainder, so that products can keep
 * their rounding error.
 */
public final class DoubleDouble
{
    public static final DoubleDouble NAN =
        new DoubleDouble(Double.NaN, 0.0);

    public static final DoubleDouble POSITIVE_INFINITY =
        new DoubleDouble(Double.POSITIVE_INFINITY, 0.0);

    public static final DoubleDouble NEGATIVE_INFINITY =
        new DoubleDouble(Double.NEGATIVE_INFINITY, 0.0);

    // Calculate the product of this and factor; the rounding error
    // of the product is carried in the low part of the result.
    public final DoubleDouble multiply(DoubleDouble factor)
    {
        double product =
            this.value * factor.value;

        // The product is split the same way as the operands, so the result's high part also has
        // its low 27 significand bits cleared.
        DoubleDouble split =
            new DoubleDouble(product);

        double low =
            product - this.high * factor.high -
            this.low * factor.high - this.high * factor.low;

        // Adding the low-by-low term to the negated partial error gives the product's rounding
        // error. Adding split.low keeps high plus low equal to the product plus that error.
        double dif = split.low + (this.low * factor.low - low);

        return new DoubleDouble(split.high, dif);
    }

    /**
     * The exponent is read as unsigned through the shift, so a negative exponent runs as a large
     * positive one. An exponent of 0 returns 1.0. For exponent 5 (binary 101), power is base times
     * base to the fourth.
     */
    public static DoubleDouble pow(DoubleDouble base, long exponent)
    {
        double value =
            base.value;

        DoubleDouble power =
            new DoubleDouble(1.0);

        DoubleDouble ret =
            new DoubleDouble(base.value, base.high, base.low);

        // Square-and-multiply over the bits of the exponent
        for(long bits = exponent; bits != 0L; bits >>>= 1)
        {
            if((bits & 1L) != 0L) { power = power.multiply(ret); }
            ret = ret.multiply(ret);
        }

        // An infinite product splits into an infinite high part and a NaN low part, so NaN here is
        // mapped back to a signed limit.
        if(Double.isNaN(power.value))
        {
            if(Double.isNaN(value))
            { return NAN; }

            if(org.apache.commons.math3.util.FastMath.abs(value) < 1.0)
            {
                long valueBits = Double.doubleToRawLongBits(value);
                // The zero takes the sign bit of the base.
                value = ((valueBits ^ Double.doubleToRawLongBits(0.0)) >= 0L) ? 0.0 : -0.0;
                return new DoubleDouble(value, 0.0);
            }

            // A negative base with an odd exponent goes to negative infinity.
            if((value < 0.0) && ((exponent & 1L) == 1L))
            { return NEGATIVE_INFINITY; }

            return POSITIVE_INFINITY;
        }

        return power;
    }

    public final double value;
    public final double high;
    public final double low;

    /**
     * Clearing 27 bits leaves 26 significant bits, so the product of two high parts fits exactly
     * in a double. For an infinite value, low becomes NaN.
     */
    public DoubleDouble(double value)
    {
        this.value = value;

        // Split value into a high part, with the low 27 bits of the
        // significand cleared, and the remainder as the low part.
        this.high = Double.longBitsToDouble(Double.doubleToRawLongBits(value) & 0xFFFFFFFFF8000000L);
        this.low = value - this.high;
    }

    /**
     * Stores the three parts as given. Value is not checked against high plus low.
     */
    public DoubleDouble(double value, double high, double low)
    {
        this.value = value;
        this.high = high;
        this.low = low;
    }

    // The value is high + low; when high is zero it is low, keeping
    // a negative zero if both parts are zero.
    public DoubleDouble(double high, double low)
    {
        // For example, high -0.0 and low 0.0 give -0.0, where plain addition would give 0.0.
        this((high == 0.0)
                 ? (((low == 0.0) && (Double.doubleToRawLongBits(high) == Long.MIN_VALUE)) ? -0.0 : low)
                 : high + low,
             high, low);
    }
}
