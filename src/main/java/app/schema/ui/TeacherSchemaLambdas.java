/*
 * Holds fourteen composable lambdas for the teacher schema editor, built once at class
 * initialization and shared by all callers. Each one wraps a ComposableLambdas or
 * ComposableLambda2 instance under a fixed key. Teacher entries use ComposableLambdas 9 to 15 and
 * ComposableLambda2 8 to 14, ranges that do not overlap the student holder's, so each field runs a
 * branch of its own.
 */
package app.schema.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.project.ui.ComposableLambda2;
import app.project.ui.ComposableLambdas;

/**
 * Abstract and made only of static fields, so it is used purely as a holder.
 */
public abstract class TeacherSchemaLambdas {
    /**
     * All are created untracked, with false as the second argument.
     */
    public static final ComposableLambda teacherLambda1 = ComposableLambdaKt.composableLambdaInstance(839305610, false, new ComposableLambdas(9));
    public static final ComposableLambda teacherLambda2 = ComposableLambdaKt.composableLambdaInstance(1288072864, false, new ComposableLambda2(10));
    public static final ComposableLambda teacherLambda3 = ComposableLambdaKt.composableLambdaInstance(-1288784330, false, new ComposableLambda2(11));
    public static final ComposableLambda teacherLambda4 = ComposableLambdaKt.composableLambdaInstance(-2123416645, false, new ComposableLambda2(12));
    public static final ComposableLambda teacherLambda5 = ComposableLambdaKt.composableLambdaInstance(-1772073218, false, new ComposableLambda2(13));
    /**
     * Content of the teacher editor's icon button in IconButtonContent case 1.
     */
    public static final ComposableLambda teacherLambda6 = ComposableLambdaKt.composableLambdaInstance(2065917854, false, new ComposableLambda2(14));
    /**
     * Content of the save TextButton in SchemaRowContent's teacher branch.
     */
    public static final ComposableLambda teacherLambda7 = ComposableLambdaKt.composableLambdaInstance(-1127798744, false, new ComposableLambdas(10));
    public static final ComposableLambda teacherLambda8 = ComposableLambdaKt.composableLambdaInstance(-528725862, false, new ComposableLambda2(8));
    public static final ComposableLambda teacherLambda9 = ComposableLambdaKt.composableLambdaInstance(-1775535196, false, new ComposableLambdas(11));
    public static final ComposableLambda teacherLambda10 = ComposableLambdaKt.composableLambdaInstance(1254940110, false, new ComposableLambdas(12));
    public static final ComposableLambda teacherLambda11 = ComposableLambdaKt.composableLambdaInstance(1653769436, false, new ComposableLambdas(13));
    public static final ComposableLambda teacherLambda12 = ComposableLambdaKt.composableLambdaInstance(1651146295, false, new ComposableLambdas(14));
    public static final ComposableLambda teacherLambda13 = ComposableLambdaKt.composableLambdaInstance(-1873440168, false, new ComposableLambda2(9));
    public static final ComposableLambda teacherLambda14 = ComposableLambdaKt.composableLambdaInstance(841186239, false, new ComposableLambdas(15));
}
