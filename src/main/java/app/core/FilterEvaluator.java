/*
 * Evaluates a filter against one value and answers with a three-state Boolean. It returns true or
 * false when the filter can be applied, and null when the filter is incomplete, of an unsupported
 * kind, or holds an operand that cannot be parsed. matchStringFilter covers prefix, suffix,
 * contains, equals, regex and list membership, and matchNumericFilter covers BigDecimal
 * comparisons and ranges. Both map the filter's type code through FilterSwitchMaps before
 * branching. negate flips a result but keeps null, so an unknown outcome stays unknown.
 */
package app.core;

import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.m5_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import app.core.OperatorUtils;

public final class FilterEvaluator {
    public final int filterIndex;
    public m5_2 filterSpec;
    public Long lowerBound;
    public Long upperBound;
    public Boolean cachedBoolean;
    public Boolean cachedNegation;

    public FilterEvaluator(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    /**
     * Returns null for null, otherwise value XOR negate: true with negate=true gives false, false
     * with negate=true gives true, and negate=false returns the value unchanged.
     */
    public static Boolean negate(Boolean value, boolean negate) {
        if (value == null) {
            return null;
        }
        return negate != value;
    }

    public static Boolean matchStringFilter(String value, j2_2 filter, ProjectCleaner projectCleaner) {
        com.google.android.gms.common.internal.r_2.i(filter);
        // Gives up early when there is no value, when the filter's x() check fails, or when its
        // type code is 1. Type 7 needs a non-zero count from p(), and every other type needs w()
        // to be true.
        if (value == null || !filter.x() || filter.q() == 1) {
            return null;
        }
        if (filter.q() == 7) {
            if (filter.p() == 0) {
                return null;
            }
        } else if (!filter.w()) {
            return null;
        }
        int matchType = filter.q();
        boolean caseSensitive = filter.u();
        // When matching is not case-sensitive, the expected text is upper-cased with
        // Locale.ENGLISH. Type 2 is the exception because its text is kept for the regex, and so
        // is type 7, which compares against the list instead.
        String matchValue = (caseSensitive || matchType == 2 || matchType == 7) ? filter.s() : filter.s().toUpperCase(Locale.ENGLISH);
        List expressionList = filter.p() == 0 ? null : filter.t();
        // List entries are upper-cased the same way, so a case-insensitive list match compares
        // like with like; the copy is wrapped read-only.
        if (filter.p() != 0 && !caseSensitive) {
            List uppercased = new ArrayList(expressionList.size());
            Iterator it = expressionList.iterator();
            while (it.hasNext()) {
                uppercased.add(((String) it.next()).toUpperCase(Locale.ENGLISH));
            }
            expressionList = Collections.unmodifiableList(uppercased);
        }
        String regexPattern = matchType == 2 ? matchValue : null;
        if (matchType == 7) {
            if (expressionList == null || expressionList.isEmpty()) {
                return null;
            }
        } else if (matchValue == null) {
            return null;
        }
        // The input is upper-cased to match: value "abc" against expected "aB" compares "ABC" with
        // "AB", so startsWith succeeds.
        if (!caseSensitive && matchType != 2) {
            value = value.toUpperCase(Locale.ENGLISH);
        }
        switch (FilterSwitchMaps.stringMatchTypes[OperatorUtils.ordinal(matchType)]) {
            case 1:
                if (regexPattern == null) {
                    break;
                }
                // 66 is Pattern.CASE_INSENSITIVE (2) plus Pattern.UNICODE_CASE (64); the regex
                // text is left as written, so case is handled only through these flags.
                int flags = caseSensitive ? 0 : 66;
                try {
                    Pattern pattern = Pattern.compile(regexPattern, flags);
                    // matches() must cover the whole input, so pattern "ab" fails on "abc".
                    return pattern.matcher(value).matches();
                } catch (PatternSyntaxException e) {
                    // A bad expression is logged and control falls through to return null instead
                    // of throwing.
                    projectCleaner.logger.logValue(regexPattern, "Invalid regular expression in REGEXP audience filter. expression");
                    break;
                }
            case 2:
                return value.startsWith(matchValue);
            case 3:
                return value.endsWith(matchValue);
            case 4:
                return value.contains(matchValue);
            case 5:
                return value.equals(matchValue);
            case 6:
                if (expressionList == null) {
                    break;
                }
                return expressionList.contains(value);
            default:
                break;
        }

        return null;
    }

    public static Boolean matchNumericFilter(BigDecimal value, g2_2 filter, double epsilon) {
        com.google.android.gms.common.internal.r_2.i(filter);
        // Type code 1 or a failed v() check returns null. Type 5 is a range and needs both bounds
        // from t() and s(); every other type needs a single comparison value from r().
        if (!filter.v() || filter.p() == 1) {
            return null;
        }
        if (filter.p() == 5) {
            if (!filter.z() || !filter.y()) {
                return null;
            }
        } else if (!filter.w()) {
            return null;
        }
        int matchType = filter.p();
        BigDecimal comparisonValue = null;
        BigDecimal rangeBound1 = null;
        BigDecimal rangeBound2 = null;
        if (filter.p() == 5) {
            // Operands arrive as strings and are screened by NumericUtils.R before parsing; a
            // string that passes the screen but still fails BigDecimal parsing also yields null.
            if (!NumericUtils.R(filter.t()) || !NumericUtils.R(filter.s())) {
                return null;
            }
            try {
                rangeBound1 = new BigDecimal(filter.t());
                rangeBound2 = new BigDecimal(filter.s());
                comparisonValue = null;
            }
            catch (NumberFormatException e) {
                return null;
            }

        } else {
            if (!NumericUtils.R(filter.r())) {
                return null;
            }
            try {
                comparisonValue = new BigDecimal(filter.r());
            }
            catch (NumberFormatException e) {
                return null;
            }

        }
        if (matchType == 5) {
            if (rangeBound1 == null) {
                return null;
            }
        } else if (comparisonValue == null) {
            return null;
        }
        switch (FilterSwitchMaps.numericMatchTypes[OperatorUtils.ordinal(matchType)]) {
            case 1:
                if (comparisonValue != null) {
                    return value.compareTo(comparisonValue) < 0;
                }
                break;
            case 2:
                if (comparisonValue != null) {
                    return value.compareTo(comparisonValue) > 0;
                }
                break;
            case 3:
                if (comparisonValue != null) {
                    // With a non-zero epsilon, equality becomes an open band of plus or minus
                    // 2×epsilon: comparison value 10 with epsilon 0.5 accepts 9.5 and 10.9 but
                    // rejects 9 and 11. new BigDecimal(double) keeps the double's exact binary
                    // value, so 0.1 is slightly above one tenth.
                    if (epsilon != 0.0) {
                        BigDecimal doubleDeviation = new BigDecimal(epsilon).multiply(new BigDecimal(2));
                        BigDecimal lowerBound = comparisonValue.subtract(doubleDeviation);
                        BigDecimal upperBound = comparisonValue.add(doubleDeviation);
                        return value.compareTo(lowerBound) > 0 && value.compareTo(upperBound) < 0;
                    }
                    // compareTo ignores scale, so 2.0 equals 2.00 here.
                    return value.compareTo(comparisonValue) == 0;
                }
                break;
            case 4:
                if (rangeBound1 == null) {
                    break;
                }

                // Both ends are inclusive, and the first bound is treated as the lower end and the
                // second as the upper: bounds 1 and 5 accept both 1 and 5.
                return value.compareTo(rangeBound1) >= 0 && value.compareTo(rangeBound2) <= 0;
            default:
                break;
        }

        return null;
    }
}
