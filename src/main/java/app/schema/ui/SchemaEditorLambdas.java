/*
 * Holds fourteen composable lambdas for the student schema editor, each created once when the
 * class initializes and then shared by every caller. Each one wraps a ComposableLambdas or
 * ComposableLambda2 instance under a fixed key, and the wrapper's argument selects which of its
 * branches runs. Student entries use ComposableLambdas 2 to 8 and ComposableLambda2 1 to 7, so no
 * two entries share a branch.
 */
package app.schema.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.project.ui.ComposableLambda2;
import app.project.ui.ComposableLambdas;

/**
 * Abstract and made only of static fields, so it serves purely as a holder and cannot be
 * instantiated.
 */
public abstract class SchemaEditorLambdas {
    /**
     * All fourteen are created untracked, with false as the second argument.
     */
    public static final ComposableLambda studentLambda1 = ComposableLambdaKt.composableLambdaInstance(-1905619727, false, new ComposableLambdas(2));
    public static final ComposableLambda studentLambda2 = ComposableLambdaKt.composableLambdaInstance(-1456852473, false, new ComposableLambda2(3));
    public static final ComposableLambda studentLambda3 = ComposableLambdaKt.composableLambdaInstance(261257629, false, new ComposableLambda2(4));
    public static final ComposableLambda studentLambda4 = ComposableLambdaKt.composableLambdaInstance(-573374686, false, new ComposableLambda2(5));
    public static final ComposableLambda studentLambda5 = ComposableLambdaKt.composableLambdaInstance(-222031259, false, new ComposableLambda2(6));
    /**
     * Content of the student editor's icon button in IconButtonContent case 0.
     */
    public static final ComposableLambda studentLambda6 = ComposableLambdaKt.composableLambdaInstance(-679007483, false, new ComposableLambda2(7));
    /**
     * Content of the save TextButton in SchemaRowContent case 0.
     */
    public static final ComposableLambda studentLambda7 = ComposableLambdaKt.composableLambdaInstance(422243215, false, new ComposableLambdas(3));
    public static final ComposableLambda studentLambda8 = ComposableLambdaKt.composableLambdaInstance(1021316097, false, new ComposableLambda2(1));
    public static final ComposableLambda studentLambda9 = ComposableLambdaKt.composableLambdaInstance(-225493237, false, new ComposableLambdas(4));
    public static final ComposableLambda studentLambda10 = ComposableLambdaKt.composableLambdaInstance(-1489985227, false, new ComposableLambdas(5));
    public static final ComposableLambda studentLambda11 = ComposableLambdaKt.composableLambdaInstance(-1091155901, false, new ComposableLambdas(6));
    public static final ComposableLambda studentLambda12 = ComposableLambdaKt.composableLambdaInstance(-1093779042, false, new ComposableLambdas(7));
    public static final ComposableLambda studentLambda13 = ComposableLambdaKt.composableLambdaInstance(-323398209, false, new ComposableLambda2(2));
    public static final ComposableLambda studentLambda14 = ComposableLambdaKt.composableLambdaInstance(-1903739098, false, new ComposableLambdas(8));
}
