/*
 * Builds, once when the class loads, the fixed composable bodies that screens in this package pass
 * into content slots. Each field wraps a body object, made from a constant int alone, in a
 * ComposableLambda through composableLambdaInstance. One instance is therefore shared by every
 * composition rather than allocated again on each recomposition. Callers read the fields directly,
 * and none of them is reassigned after loading.
 */
package app.ui.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

/** Composable lambdas used by the UI. */
public abstract class ComposableLambdas {
    /**
     * The first argument is the group key Compose uses to tell this lambda's content apart, and
     * each field here has its own. The false flag marks the lambda as untracked, which fits a body
     * whose only input is a constant int.
     */
    public static final ComposableLambda lambda01 = ComposableLambdaKt.composableLambdaInstance(-413136864, false, new ComposableSingletonLambda(16));
    public static final ComposableLambda lambda02 = ComposableLambdaKt.composableLambdaInstance(-1884675955, false, new ComposableSingletonLambda(17));
    public static final ComposableLambda lambda03 = ComposableLambdaKt.composableLambdaInstance(-859709814, false, new ComposableSingletonLambda(22));
    public static final ComposableLambda lambda04 = ComposableLambdaKt.composableLambdaInstance(-774505447, false, new ComposableSingletonLambda(23));
    public static final ComposableLambda lambda05 = ComposableLambdaKt.composableLambdaInstance(1604662960, false, new ComposableSingletonLambda(24));
    public static final ComposableLambda lambda06 = ComposableLambdaKt.composableLambdaInstance(1321387150, false, new ComposableSingletonLambda(25));
    public static final ComposableLambda lambda07 = ComposableLambdaKt.composableLambdaInstance(2001244599, false, new ComposableSingletonLambda(26));
    public static final ComposableLambda lambda08 = ComposableLambdaKt.composableLambdaInstance(2088130158, false, new ComposableSingletonLambda(27));
    public static final ComposableLambda lambda09 = ComposableLambdaKt.composableLambdaInstance(245380911, false, new ComposableSingletonLambda(28));
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1829948460, false, new ComposableSingletonLambda(29));
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-1512836539, false, new androidx.compose.foundation.contextmenu.b_2(13));
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-1086282041, false, new androidx.compose.foundation.contextmenu.b_2(14));
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(1630008972, false, new SingletonLambda(0));
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-1455864089, false, new SingletonLambda(1));
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(1732989678, false, new androidx.compose.foundation.contextmenu.b_2(15));
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(-664998160, false, new androidx.compose.foundation.contextmenu.b_2(16));
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(-1649450635, false, new SingletonLambda(2));
    public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(648939280, false, new SingletonLambda(3));
    /**
     * HomeScreenContent mode 0 uses this as the label of the TextButton whose click creates a
     * project.
     */
    public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(-580815539, false, new androidx.compose.foundation.contextmenu.b_2(17));
    public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(1316163919, false, new androidx.compose.foundation.contextmenu.b_2(8));
    public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(331711444, false, new ComposableSingletonLambda(18));
    public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(-1664865937, false, new ComposableSingletonLambda(19));
    public static final ComposableLambda lambda23 = ComposableLambdaKt.composableLambdaInstance(1400346540, false, new androidx.compose.foundation.contextmenu.b_2(9));
    public static final ComposableLambda lambda24 = ComposableLambdaKt.composableLambdaInstance(-997641298, false, new androidx.compose.foundation.contextmenu.b_2(10));
    public static final ComposableLambda lambda25 = ComposableLambdaKt.composableLambdaInstance(-1982093773, false, new ComposableSingletonLambda(20));
    /**
     * HomeScreenContent's other mode uses this as the label of the TextButton whose click deletes
     * the selected projects.
     */
    public static final ComposableLambda lambda26 = ComposableLambdaKt.composableLambdaInstance(-913458677, false, new androidx.compose.foundation.contextmenu.b_2(11));
    public static final ComposableLambda lambda27 = ComposableLambdaKt.composableLambdaInstance(983520781, false, new androidx.compose.foundation.contextmenu.b_2(12));
    public static final ComposableLambda lambda28 = ComposableLambdaKt.composableLambdaInstance(-931694, false, new ComposableSingletonLambda(21));
}
