/*
 * Runs a database step as a suspend lambda. Selector 0 passes the transaction connection to
 * z1_2.a. Any other value opens an IMMEDIATE transaction through the helper, with a selector-0
 * instance as its body, and returns an empty set instead when the step is skipped or fails.
 */
package androidx.room

import android.database.SQLException
import connection.TransactionConnection

class u1_2(
    private val database: z1_2,
    private val switchId: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        // Runs inside the opened transaction.
        if (switchId == 0) {
            return z1_2.a(database, receiver as TransactionConnection)
        }
        val helper = receiver as o1_2
        // When helper.d() returns true, no transaction is attempted.
        if (helper.d()) {
            return emptySet<Any>()
        }
        try {
            return helper.b(n1.IMMEDIATE, u1_2(database, 0))
        } catch (e: SQLException) {
            return emptySet<Any>()
        }
    }
}
