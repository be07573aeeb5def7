/*
 * Exposes clones of two ConstantTables arrays, made once at class initialization.
 */
package app.precision;

public abstract class ConstantTablesAB
{
    public static final double[] valuesA = (double[])ConstantTables.valuesA.clone();
    public static final double[] valuesB = (double[])ConstantTables.valuesB.clone();
}
