package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.util.UUID

/**
 * Stand-in server's storage: sessions, each school's schema metadata, sync entries with their
 * deleted ids, and the uploaded images. Everything lives in one folder: the images under images/,
 * the rest in store.json, written after every change and read back at start.
 */
class SyncStore(private val folder: File) {

    class Account(val email: String, val name: String, val photo_url: String?)

    class Metadata(var teacherSchemaJson: String = "[]", var studentSchemaJson: String = "[]", var isSchemaLocked: Boolean = false)

    /** Field names are the JSON keys the client reads (SyncEntryResponse). */
    class Entry(
        val id: Long,
        val sync_id: String,
        val school_name: String,
        var user_email: String,
        var class_name: String,
        var payload_json: JsonObject,
        var uploaded_at: Long
    )

    private class State {
        var nextId = 1L
        val sessions = LinkedHashMap<String, Account>()
        val metadata = LinkedHashMap<String, Metadata>()
        val entries = ArrayList<Entry>()
        val deletedSyncIds = LinkedHashMap<String, LinkedHashSet<String>>()
    }

    private val gson = GsonBuilder().setPrettyPrinting().create()
    private val stateFile = File(folder, "store.json")
    private val imageFolder = File(folder, "images")
    private val state: State =
        if (stateFile.exists()) gson.fromJson(stateFile.readText(), State::class.java) else State()

    init {
        imageFolder.mkdirs()
    }

    private fun save() = stateFile.writeText(gson.toJson(state))

    fun openSession(account: Account): String {
        val token = UUID.randomUUID().toString()
        state.sessions[token] = account
        save()
        return token
    }

    fun account(token: String): Account? = state.sessions[token]

    fun metadata(school: String): Metadata = state.metadata[school] ?: Metadata()

    fun putMetadata(school: String, metadata: Metadata) {
        state.metadata[school] = metadata
        save()
    }

    fun entries(school: String): List<Entry> = state.entries.filter { it.school_name == school }

    fun deletedSyncIds(school: String): Set<String> = state.deletedSyncIds[school] ?: emptySet()

    fun isDeleted(school: String, syncId: String) = syncId in deletedSyncIds(school)

    /**
     * Inserts or replaces the entry of this school and sync id. Images, when any came, become the
     * payload's uploadedFiles; with none, a payload without uploadedFiles keeps the earlier list.
     */
    fun upsert(school: String, syncId: String, className: String, email: String, payload: JsonObject, imageNames: List<String>): Entry {
        val existing = state.entries.firstOrNull { it.school_name == school && it.sync_id == syncId }
        if (imageNames.isNotEmpty()) {
            payload.add("uploadedFiles", JsonArray().apply { imageNames.forEach { add(it) } })
        } else if (!payload.has("uploadedFiles") && existing?.payload_json?.has("uploadedFiles") == true) {
            payload.add("uploadedFiles", existing.payload_json.get("uploadedFiles"))
        }
        val entry = existing ?: Entry(state.nextId++, syncId, school, email, className, payload, 0L).also { state.entries.add(it) }
        entry.user_email = email
        entry.class_name = className
        entry.payload_json = payload
        entry.uploaded_at = System.currentTimeMillis()
        save()
        return entry
    }

    fun deleteEntry(school: String, syncId: String) {
        state.entries.removeIf { it.school_name == school && it.sync_id == syncId }
        state.deletedSyncIds.getOrPut(school) { LinkedHashSet() }.add(syncId)
        save()
    }

    /** Drops the class's entries and leaves one entry whose payload names the deleted class. */
    fun deleteClass(school: String, className: String, email: String) {
        val dropped = state.entries.filter { it.school_name == school && it.class_name == className }
        state.entries.removeAll(dropped)
        state.deletedSyncIds.getOrPut(school) { LinkedHashSet() }.addAll(dropped.map { it.sync_id })
        val tombstone = JsonObject().apply { addProperty("_deletedClass", className) }
        state.entries.add(Entry(state.nextId++, UUID.randomUUID().toString(), school, email, className, tombstone, System.currentTimeMillis()))
        save()
    }

    fun renameClass(school: String, oldClassName: String, newClassName: String) {
        for (entry in state.entries) {
            if (entry.school_name != school || entry.class_name != oldClassName || entry.payload_json.has("_deletedClass")) continue
            entry.class_name = newClassName
            if (entry.payload_json.has("CLASS")) entry.payload_json.addProperty("CLASS", newClassName)
        }
        save()
    }

    fun deleteSchool(school: String) {
        state.entries.removeIf { it.school_name == school }
        state.metadata.remove(school)
        state.deletedSyncIds.remove(school)
        save()
    }

    /** Stored under its plain file name; null for a name that would leave the images folder. */
    fun imageFile(name: String): File? =
        if (name.isBlank() || name.startsWith(".") || File(name).name != name) null else File(imageFolder, name)
}
