/*
 * Builds the screen's composable content lambdas once, as static fields, so every composition
 * reuses the same instances. Each wraps a LambdaDispatcher or a TeacherDetailLambda built with an
 * int argument, and the kindN names follow that int.
 */
package app.teacherlist;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import teacherdetail.TeacherDetailLambda;

public abstract class ScreenLambdas {
    /**
     * The first argument is the key Compose uses to identify each lambda, so every field keeps its
     * own. iconButtonContent is the icon that TeacherListLambda's default branch passes to
     * IconButton.
     */
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(1977543106, false, new LambdaDispatcher(0));
    public static final ComposableLambda kind3Content = ComposableLambdaKt.composableLambdaInstance(2143179509, false, new LambdaDispatcher(3));
    public static final ComposableLambda kind4Content = ComposableLambdaKt.composableLambdaInstance(1886757035, false, new LambdaDispatcher(4));
    public static final ComposableLambda kind5Content = ComposableLambdaKt.composableLambdaInstance(-1253428213, false, new LambdaDispatcher(5));
    public static final ComposableLambda kind6Content = ComposableLambdaKt.composableLambdaInstance(105401854, false, new LambdaDispatcher(6));
    public static final ComposableLambda kind7Content = ComposableLambdaKt.composableLambdaInstance(353304373, false, new LambdaDispatcher(7));
    public static final ComposableLambda kind8Content = ComposableLambdaKt.composableLambdaInstance(1888937810, false, new LambdaDispatcher(8));
    public static final ComposableLambda kind9Content = ComposableLambdaKt.composableLambdaInstance(1539345668, false, new LambdaDispatcher(9));
    public static final ComposableLambda kind1Content = ComposableLambdaKt.composableLambdaInstance(-614186772, false, new LambdaDispatcher(1));

    /**
     * These two wrap TeacherDetailLambda, so their 4 and 5 are arguments to that class, not the
     * LambdaDispatcher values behind kind4Content and kind5Content.
     */
    public static final ComposableLambda detailKind4Content = ComposableLambdaKt.composableLambdaInstance(1890031677, false, new TeacherDetailLambda(4));
    public static final ComposableLambda detailKind5Content = ComposableLambdaKt.composableLambdaInstance(-1799160837, false, new TeacherDetailLambda(5));
    public static final ComposableLambda kind2Content = ComposableLambdaKt.composableLambdaInstance(-491554602, false, new LambdaDispatcher(2));
}
