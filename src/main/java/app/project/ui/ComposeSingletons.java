/*
 * Holds shared composable lambdas. Each one is built once, when the class is first used, by
 * ComposableLambdaKt.composableLambdaInstance with a fixed integer key, tracked set to false, and
 * a block object. Callers read these static fields instead of building a new lambda on every
 * composition. For example, ProjectScreenButtonContent passes cachedLambda26 and cachedLambda12 as
 * the content of its text buttons. The class is abstract and declares nothing besides the 41
 * fields, so it is only reached through them.
 */
package app.project.ui;

import androidx.compose.foundation.contextmenu.b_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens2.SingletonLambda;

public abstract class ComposeSingletons {
    /**
     * The first argument is the key the Compose runtime uses to identify this lambda's group. All
     * 41 keys here differ from one another, and changing a key changes that identity, so a new
     * entry needs a key not already in this list.
     */
    public static final ComposableLambda cachedLambda00 = ComposableLambdaKt.composableLambdaInstance(-1991893238, false, new b_2(18));
    public static final ComposableLambda cachedLambda01 = ComposableLambdaKt.composableLambdaInstance(65017243, false, new b_2(19));
    /**
     * Blocks of several types are mixed in this list. SingletonLambda receives each constructor
     * argument from 4 to 29 exactly once, and b_2 receives each from 18 to 29 exactly once, so
     * each argument stays paired with its own key.
     */
    public static final ComposableLambda cachedLambda02 = ComposableLambdaKt.composableLambdaInstance(-706500490, false, new SingletonLambda(15));
    public static final ComposableLambda cachedLambda03 = ComposableLambdaKt.composableLambdaInstance(1362902981, false, new SingletonLambda(22));
    public static final ComposableLambda cachedLambda04 = ComposableLambdaKt.composableLambdaInstance(746760557, false, new b_2(26));
    public static final ComposableLambda cachedLambda05 = ComposableLambdaKt.composableLambdaInstance(-305805946, false, new b_2(27));
    public static final ComposableLambda cachedLambda06 = ComposableLambdaKt.composableLambdaInstance(-545404643, false, new b_2(28));
    public static final ComposableLambda cachedLambda07 = ComposableLambdaKt.composableLambdaInstance(-1092345833, false, new b_2(29));
    /**
     * ComposableLambdas is used here with arguments 0 and 1, and ComposableLambda2 appears once,
     * at cachedLambda18, with argument 0.
     */
    public static final ComposableLambda cachedLambda08 = ComposableLambdaKt.composableLambdaInstance(1136303214, false, new ComposableLambdas(0));
    public static final ComposableLambda cachedLambda09 = ComposableLambdaKt.composableLambdaInstance(-1465627475, false, new SingletonLambda(24));
    /**
     * Content of the text button that ProjectScreenButtonContent draws for its default kind;
     * clicking that button calls cancelCsvImport.
     */
    public static final ComposableLambda cachedLambda10 = ComposableLambdaKt.composableLambdaInstance(-2057225448, false, new SingletonLambda(12));
    public static final ComposableLambda cachedLambda11 = ComposableLambdaKt.composableLambdaInstance(404256194, false, new b_2(25));
    public static final ComposableLambda cachedLambda12 = ComposableLambdaKt.composableLambdaInstance(1410272275, false, new ComposableLambdas(1));
    public static final ComposableLambda cachedLambda13 = ComposableLambdaKt.composableLambdaInstance(-1283894226, false, new SingletonLambda(25));
    public static final ComposableLambda cachedLambda14 = ComposableLambdaKt.composableLambdaInstance(-262770479, false, new SingletonLambda(26));
    public static final ComposableLambda cachedLambda15 = ComposableLambdaKt.composableLambdaInstance(-623898548, false, new SingletonLambda(27));
    public static final ComposableLambda cachedLambda16 = ComposableLambdaKt.composableLambdaInstance(1269241827, false, new SingletonLambda(28));
    public static final ComposableLambda cachedLambda17 = ComposableLambdaKt.composableLambdaInstance(1255699029, false, new SingletonLambda(29));
    public static final ComposableLambda cachedLambda18 = ComposableLambdaKt.composableLambdaInstance(1858376698, false, new ComposableLambda2(0));
    public static final ComposableLambda cachedLambda19 = ComposableLambdaKt.composableLambdaInstance(1404877361, false, new SingletonLambda(4));
    public static final ComposableLambda cachedLambda20 = ComposableLambdaKt.composableLambdaInstance(1455633946, false, new SingletonLambda(5));
    public static final ComposableLambda cachedLambda21 = ComposableLambdaKt.composableLambdaInstance(1113134473, false, new SingletonLambda(6));
    public static final ComposableLambda cachedLambda22 = ComposableLambdaKt.composableLambdaInstance(950131569, false, new SingletonLambda(7));
    public static final ComposableLambda cachedLambda23 = ComposableLambdaKt.composableLambdaInstance(533387520, false, new SingletonLambda(8));
    public static final ComposableLambda cachedLambda24 = ComposableLambdaKt.composableLambdaInstance(-1493580568, false, new SingletonLambda(9));
    public static final ComposableLambda cachedLambda25 = ComposableLambdaKt.composableLambdaInstance(373459814, false, new SingletonLambda(10));
    /**
     * Content of the kind 0 text button in ProjectScreenButtonContent; clicking that button calls
     * cancelExport.
     */
    public static final ComposableLambda cachedLambda26 = ComposableLambdaKt.composableLambdaInstance(-109686393, false, new b_2(20));
    public static final ComposableLambda cachedLambda27 = ComposableLambdaKt.composableLambdaInstance(883057890, false, new SingletonLambda(11));
    public static final ComposableLambda cachedLambda28 = ComposableLambdaKt.composableLambdaInstance(431442087, false, new SingletonLambda(13));
    public static final ComposableLambda cachedLambda29 = ComposableLambdaKt.composableLambdaInstance(941040163, false, new SingletonLambda(14));
    public static final ComposableLambda cachedLambda30 = ComposableLambdaKt.composableLambdaInstance(-151433426, false, new b_2(21));
    public static final ComposableLambda cachedLambda31 = ComposableLambdaKt.composableLambdaInstance(-1426357072, false, new b_2(22));
    public static final ComposableLambda cachedLambda32 = ComposableLambdaKt.composableLambdaInstance(1768871669, false, new SingletonLambda(16));
    public static final ComposableLambda cachedLambda33 = ComposableLambdaKt.composableLambdaInstance(1046544728, false, new b_2(23));
    public static final ComposableLambda cachedLambda34 = ComposableLambdaKt.composableLambdaInstance(-1758068121, false, new b_2(24));
    public static final ComposableLambda cachedLambda35 = ComposableLambdaKt.composableLambdaInstance(-2044864660, false, new SingletonLambda(17));
    public static final ComposableLambda cachedLambda36 = ComposableLambdaKt.composableLambdaInstance(63384199, false, new SingletonLambda(18));
    public static final ComposableLambda cachedLambda37 = ComposableLambdaKt.composableLambdaInstance(1472214359, false, new SingletonLambda(19));
    public static final ComposableLambda cachedLambda38 = ComposableLambdaKt.composableLambdaInstance(256784219, false, new SingletonLambda(20));
    public static final ComposableLambda cachedLambda39 = ComposableLambdaKt.composableLambdaInstance(364518670, false, new SingletonLambda(21));
    /**
     * Java sets these static finals top to bottom when the class is first initialised. No
     * initialiser reads another field, so the order can change without effect.
     */
    public static final ComposableLambda cachedLambda40 = ComposableLambdaKt.composableLambdaInstance(567258642, false, new SingletonLambda(23));
}
