package app.teacherlist

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ScreenLambdas.java's composable singletons that built code reads, with the same keys and
 * LambdaDispatcher bodies; ScreenLambdas.java, two of whose singletons wrap a teacher-detail
 * dispatcher no file holds, stays out of the build.
 */
object ScreenLambdas {
    /**
     * The first argument is each lambda's composition key, so keep every key unique and unchanged.
     * Each field's number matches the LambdaDispatcher kind it wraps.
     */
    @JvmField val kind3Content: ComposableLambda = composableLambdaInstance(2143179509, false, LambdaDispatcher(3))
    @JvmField val kind6Content: ComposableLambda = composableLambdaInstance(105401854, false, LambdaDispatcher(6))
    @JvmField val kind7Content: ComposableLambda = composableLambdaInstance(353304373, false, LambdaDispatcher(7))
    @JvmField val kind8Content: ComposableLambda = composableLambdaInstance(1888937810, false, LambdaDispatcher(8))
    @JvmField val kind9Content: ComposableLambda = composableLambdaInstance(1539345668, false, LambdaDispatcher(9))
    @JvmField val kind1Content: ComposableLambda = composableLambdaInstance(-614186772, false, LambdaDispatcher(1))
}
