/*
 * Result of getEntries: the school's entries plus the sync IDs that the server lists as deleted.
 */
package com.braribex.idstudio.auth.data.remote

data class SyncEntriesPayload(
    val entries: List<SyncEntryResponse>,
    val deleted_sync_ids: List<String>
)
