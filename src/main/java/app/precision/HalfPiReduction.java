package app.precision;

/**
 * Reduces an angle by a whole number of quarter turns. The reduced value is kept strictly
 * positive, and the rounding error of the subtraction is kept with it.
 */
public final class HalfPiReduction
{
    public final int quadrant;
    public final double reducedValue;
    public final double reducedError;

    public HalfPiReduction(double angle)
    {
        int intQuadrant;
        double negQuadrant;
        double sumHigh, sumMid, sum;
        double reduceHigh, reduceMid, reduceLow;
        double error;

        // Initial quadrant estimate: angle * 2/pi
        intQuadrant = (int)(0.6366197723675814 * angle);
        // Only a positive sum ends the loop. An angle of 0 therefore gives quadrant -1 and a
        // reduced value of about 1.5708.
        while(true)
        {
            negQuadrant = -intQuadrant;

            // Subtract quadrant * pi/2, with pi/2 split into three parts.
            reduceHigh = 1.570796251296997 * negQuadrant;
            sumHigh = angle + reduceHigh;
            reduceMid = 7.549789948768648e-08 * negQuadrant;
            sumMid = reduceMid + sumHigh;
            reduceLow = negQuadrant * 6.123233995736766e-17;
            sum = reduceLow + sumMid;

            // Compute the rounding error of the three additions.
            error = -(sumHigh - angle - reduceHigh) +
                    -(sumMid - sumHigh - reduceMid) +
                    -(sum - sumMid - reduceLow);

            if(sum > 0.0)
            {
                quadrant = intQuadrant;
                reducedValue = sum;
                reducedError = error;
                return;
            }

            // Re-adjust while the reduced angle is not positive
            intQuadrant--;
        }
    }
}
