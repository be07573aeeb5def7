/*
 * Walks an array of actions once, in order, and dispatches each one by its enum ordinal to z1_2.c
 * or z1_2.d along with the action's array position.
 */
package androidx.room

class y1_2(
    private val actions: Array<z>,
    private val databaseArg: z1_2,
    private val helperArg: o1_2,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        var currentIndex = 0

        // Each action's position is passed on as its table index.
        while (currentIndex < actions.size) {
            val action = actions[currentIndex]
            // Ordinal 0 is skipped and anything above 2 throws; for actions with ordinals [1, 0,
            // 2], c gets index 0 and d gets index 2.
            when (action.ordinal) {
                0 -> {}
                1 -> z1_2.c(databaseArg, helperArg, currentIndex)
                2 -> z1_2.d(databaseArg, helperArg, currentIndex)
                else -> throw NoWhenBranchMatchedException()
            }
            currentIndex++
        }
    }
}
