/*
 * Adds Gone, a SyncState that holds only a sync id and compares by it.
 */
package app.sync

data class Gone(val syncId: String) : SyncState()
