/*
 * Holds shared composable lambdas for the settings screen, each built once when the class loads
 * and reused by every caller.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.project.ui.ComposableLambda2;
import app.project.ui.ComposableLambdas;

public abstract class SettingsComposables {
    /**
     * Each instance pairs a fixed integer key with a ComposableLambda2 or ComposableLambdas object
     * built from a constructor argument. The false argument creates the lambda untracked, which
     * fits a static field that is never reassigned. Keys must stay unique and stable because the
     * runtime identifies each lambda's group by them.
     */
    public static final ComposableLambda settingsTitle = ComposableLambdaKt.composableLambdaInstance(43908774, false, new ComposableLambda2(15));
    public static final ComposableLambda topBar = ComposableLambdaKt.composableLambdaInstance(-1634906142, false, new ComposableLambda2(18));
    public static final ComposableLambda copyKeyButtonContent = ComposableLambdaKt.composableLambdaInstance(-1178671978, false, new ComposableLambdas(22));
    public static final ComposableLambda composable6 = ComposableLambdaKt.composableLambdaInstance(-1767732573, false, new ComposableLambda2(19));
    public static final ComposableLambda themeItemHeadline = ComposableLambdaKt.composableLambdaInstance(-1651829802, false, new ComposableLambda2(16));
    public static final ComposableLambda themeItemSupportingText = ComposableLambdaKt.composableLambdaInstance(-89501735, false, new ComposableLambda2(17));
    public static final ComposableLambda noAccessCardContent = ComposableLambdaKt.composableLambdaInstance(1498892882, false, new ComposableLambdas(16));
    public static final ComposableLambda errorContainerButtonContent = ComposableLambdaKt.composableLambdaInstance(-1372793913, false, new ComposableLambdas(17));
    public static final ComposableLambda errorButtonContent = ComposableLambdaKt.composableLambdaInstance(-729350536, false, new ComposableLambdas(18));
    public static final ComposableLambda primaryButtonContent = ComposableLambdaKt.composableLambdaInstance(-563542545, false, new ComposableLambdas(19));
    public static final ComposableLambda secondaryButtonContent = ComposableLambdaKt.composableLambdaInstance(306303478, false, new ComposableLambdas(20));
    public static final ComposableLambda itemContent = ComposableLambdaKt.composableLambdaInstance(891439903, false, new ComposableLambdas(21));
}
