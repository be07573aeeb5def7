/*
 * Decides whether a double counts as zero. It accepts values within one ulp of either signed zero,
 * found by comparing raw bit patterns, or within an absolute tolerance of 1e-50.
 */
package app.precision;

public abstract class DoubleUtil
{
    /**
     * Bit patterns of +0.0 and -0.0, the reference points for ulp distances on each side of zero.
     */
    public static final long ZERO_BITS = Double.doubleToRawLongBits(0.0);
    public static final long NEG_ZERO_BITS = Double.doubleToRawLongBits(-0.0);

    private static final long SIGN_MASK = 0x8000000000000000L;

    private static final double EPSILON = 1.0e-50;

    static
    {
        Float.floatToRawIntBits(0.0F);
        Float.floatToRawIntBits(-0.0F);
        Double.longBitsToDouble(4368491638549381120L);
        Double.longBitsToDouble(4503599627370496L);
    }

    /**
     * Always false for NaN. For example, Double.MIN_VALUE (raw bits 1) passes the ulp test, 1e-60
     * passes only the tolerance, and 1e-40 fails both.
     */
    public static boolean isNearZero(double value)
    {
        long valueBits =
            Double.doubleToRawLongBits(value);

        long zeroBits =
            Double.doubleToRawLongBits(0.0);

        boolean isNearZero;

        if(((valueBits ^ zeroBits) & SIGN_MASK) == 0L)
        {
            // Same sign: at most one ulp apart
            isNearZero = org.apache.commons.math3.util.FastMath.abs(valueBits - zeroBits) <= 1;
        }
        else
        {
            // Opposite signs: sum of the distances to the signed zeros
            long deltaPlus;
            long deltaMinus;

            // Because zeroBits is +0.0, a negative input has valueBits below it, which makes
            // deltaPlus 0 and deltaMinus its ulp count from -0.0.
            if(valueBits < zeroBits)
            {
                deltaPlus = zeroBits - ZERO_BITS;
                deltaMinus = valueBits - NEG_ZERO_BITS;
            }
            else
            {
                deltaPlus = valueBits - ZERO_BITS;
                deltaMinus = zeroBits - NEG_ZERO_BITS;
            }

            // At most one ulp in total across zero: -0.0 gives 0 and -Double.MIN_VALUE gives 1.
            isNearZero = (deltaPlus <= 1L) && (deltaMinus <= (1L - deltaPlus));
        }

        if(isNearZero && (Double.isNaN(value) || Double.isNaN(0.0)))
        { isNearZero = false; }

        return isNearZero || org.apache.commons.math3.util.FastMath.abs(0.0 - value) <= EPSILON;
    }
}
