/*
 * Gathers small static helpers that each perform a fixed sequence of calls or arithmetic steps.
 * They cover hashing fields into a running total, placement offsets, string building, inspector
 * properties and composer node updates. None of them keeps any state, so each helper depends only
 * on its arguments and on the objects passed in.
 */
package androidx.compose.animation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.util.ListUtilsKt;
import androidx.fragment.app.n_2;

import h7.e_2;

import java.util.ArrayList;

public abstract class b_2 {
    /**
     * Runs the block with the composer and the boxed int, then ends the node and reports whether a
     * trace is in progress. The block must run before endNode so that its content lands inside the
     * node.
     */
    public static boolean A(Composer composer, int i, e_2 block) {
        block.invoke(composer, Integer.valueOf(i));
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Adds the value's hash to the running total i and then multiplies by factor; the trailing + 0
     * does nothing. For example, i=1, hash 5 and factor 31 give 31*(5+1)=186, and int overflow
     * wraps silently. B, D and b through h all follow this pattern.
     */
    public static int B(float f, int i, int factor) {
        return (factor * (Dp.hashCode_impl(f) + i)) + 0;
    }

    /**
     * Gives half the free width when divisor is 2. For example, i=100 with width 40 gives 30,
     * while i=40 with width 45 gives -5/2, which truncates to -2. A divisor of 0 throws
     * ArithmeticException.
     */
    public static int C(int i, Placeable placeable, int divisor) {
        return (i - placeable.getWidth()) / divisor;
    }

    public static int D(long value, int i, int factor) {
        return (factor * (Long.hashCode(value) + i)) + 0;
    }

    /**
     * Scales, shifts and then multiplies, for example (2*3+1)*0.5 = 3.5.
     */
    public static float a(float f, float scale, float offset, float factor) {
        return (f * scale + offset) * factor;
    }

    public static int b(float f, int i, int factor) {
        return (factor * (Float.hashCode(f) + i)) + 0;
    }

    public static int c(int value, int i, int factor) {
        return (factor * (Integer.hashCode(value) + i)) + 0;
    }

    public static int d(int i, int factor, TextStyle textStyle) {
        return (factor * (textStyle.hashCode() + i)) + 0;
    }

    public static int e(int i, int factor, String str) {
        return (factor * (str.hashCode() + i)) + 0;
    }

    public static int f(int i, int factor, boolean value) {
        return (factor * (Boolean.hashCode(value) + i)) + 0;
    }

    /**
     * This is the vertical counterpart of C and uses height instead of width.
     */
    public static int g(int i, Placeable placeable, int divisor) {
        return (i - placeable.getHeight()) / divisor;
    }

    public static int h(long value, int i, int factor) {
        return (factor * (Color.hashCode_impl(value) + i)) + 0;
    }

    /**
     * Clears the cached X on the selection state before reading the text length, so the returned
     * length is read after the reset.
     */
    public static int i(BaseTextPreparedSelection baseTextPreparedSelection) {
        baseTextPreparedSelection.getState().resetCachedX();
        return baseTextPreparedSelection.getText$foundation().length();
    }

    /**
     * Measures with the given constraints, appends the Placeable to arrayList, and returns the
     * loop counter advanced by step.
     */
    public static int j(Measurable measurable, long constraints, ArrayList arrayList, int i, int step) {
        arrayList.add(measurable.measure_BRTryo0(constraints));
        return i + step;
    }

    /**
     * Sets the property on the sequence passed in, but returns the properties of inspectorInfo,
     * which need not be the same sequence.
     */
    public static ValueElementSequence k(float f, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, Dp.box_impl(f));
        return inspectorInfo.getProperties();
    }

    public static ValueElementSequence l(boolean value, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, value);
        return inspectorInfo.getProperties();
    }

    /**
     * Returns a new n_2 only if throwNoSuchElementException returns normally instead of throwing.
     */
    public static n_2 m(String str) {
        ListUtilsKt.throwNoSuchElementException(str);
        return new n_2();
    }

    /**
     * Sets the measure policy on composer and then the resolved locals on composer2, and hands
     * back the composite-key-hash setter for the caller to apply. y performs the same two updates
     * without returning the setter.
     */
    public static e_2 n(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl(composer2, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }

    /**
     * Builds prefix, i, separator, j; for example, (3, 4, "(", ",") gives "(3,4".
     */
    public static String o(int i, int j, String prefix, String separator) {
        return new StringBuilder(prefix).append(i).append(separator).append(j).toString();
    }

    /**
     * For example, ("a", 5, ')') gives "a5)".
     */
    public static String p(String str, int i, char suffix) {
        return new StringBuilder(str).append(i).append(suffix).toString();
    }

    /**
     * Leaves the appended text in sb, so repeated calls on one builder keep growing its content.
     */
    public static String q(StringBuilder sb, String str, char suffix) {
        sb.append(str);
        sb.append(suffix);
        return sb.toString();
    }

    public static String r(StringBuilder sb, boolean value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder s(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Inserts a Spacer whose width is f converted to Dp, with i passed through as the changed
     * flags.
     */
    public static void t(float f, Modifier.Companion companion, Composer composer, int i) {
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(f)), composer, i);
    }

    public static void u(float f, StringBuilder sb, String str) {
        sb.append(Dp.toString_impl(f));
        sb.append(str);
    }

    public static void v(long value, String str, StringBuilder sb) {
        sb.append(Color.toString_impl(value));
        sb.append(str);
    }

    /**
     * Does the same as A, but closes the replace group after the node and returns nothing.
     */
    public static void w(Composer composer, int i, e_2 block) {
        block.invoke(composer, Integer.valueOf(i));
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * Restores the canvas before resetting the draw size, so the saved canvas state is popped
     * first.
     */
    public static void x(DrawContext drawContext, long size) {
        drawContext.getCanvas().restore();
        drawContext.setSize_uvyYCjk(size);
    }

    public static void y(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl(composer2, compositionLocalMap, companion.getSetResolvedCompositionLocals());
    }

    /**
     * Stores the boxed i as the remembered value, then applies the block with the boxed value.
     */
    public static void z(e_2 block, int i, Composer composer, int value) {
        composer.updateRememberedValue(Integer.valueOf(i));
        composer.apply(Integer.valueOf(value), block);
    }
}
