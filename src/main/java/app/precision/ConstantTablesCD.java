/*
 * Exposes clones of ConstantTables.valuesC and valuesD, made at class initialization.
 */
package app.precision;

public abstract class ConstantTablesCD
{
    public static final double[] valuesC = (double[])ConstantTables.valuesC.clone();
    public static final double[] valuesD = (double[])ConstantTables.valuesD.clone();
}
