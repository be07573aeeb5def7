package app.stats;

import distribution.ContinuousDistribution;
import exceptions.NonPositiveValueException;
import math.MathFunctions;
import messages.ErrorMessage;
import random.DefaultRandomGenerator;

/**
 * Normal distribution described by a mean and a standard deviation.
 */
public final class GaussianDistribution extends ContinuousDistribution {

    /** {@code sqrt(2)}. */
    public static final double SQRT_2;

    /** {@code log(sigma) + 0.5 * log(2 * pi)}. */
    public final double normalization;

    static {
        // Reading the table forces MathFunctions to initialise first
        double[][] table = MathFunctions.TABLE;
        SQRT_2 = Math.sqrt(2.0);
    }

    /**
     * @param mean Mean for this distribution.
     * @param sigma Standard deviation for this distribution.
     */
    public GaussianDistribution(final double mean,
                                final double sigma) {
        this(mean, sigma, 0);
    }

    /**
     * @param mean Mean for this distribution.
     * @param sigma Standard deviation for this distribution.
     * @param ignored Not used.
     * @throws NonPositiveValueException if {@code sigma <= 0}.
     */
    public GaussianDistribution(final double mean,
                                final double sigma,
                                final int ignored) {
        // A zero or negative standard deviation is rejected before any logarithm is taken.
        if (sigma <= 0.0) {
            throw new NonPositiveValueException(ErrorMessage.
                                                STANDARD_DEVIATION,
                                                Double.valueOf(sigma));
        }

        double logSigma = MathFunctions.log(sigma, null);
        // Example: for sigma 1, logSigma is 0 and normalization is 0.5 * log(2 * pi), about 0.919.
        normalization = MathFunctions.log(2 * Math.PI, null) * 0.5 +
        				logSigma;
    }
}
