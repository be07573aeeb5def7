/*
 * Numeric function contract: check an argument count, then evaluate the first count values.
 */
package evaluator;

public interface Function2 {
	boolean isValidArgCount(int count);
	
	double evaluate(double[] x, int count);
}
