/*
 * Carries one mutable double array, which stays null until a caller assigns it.
 */
package app.data;

public final class DoubleArrayHolder {
    public double[] values;
    
    public DoubleArrayHolder() {
        super();
    }
}
