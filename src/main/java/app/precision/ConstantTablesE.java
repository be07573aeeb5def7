/*
 * Exposes a shallow clone of ConstantTables.valuesTable; its row arrays remain shared.
 */
package app.precision;

public abstract class ConstantTablesE
{
    public static final double[][] valuesTable = (double[][])ConstantTables.valuesTable.clone();
}
