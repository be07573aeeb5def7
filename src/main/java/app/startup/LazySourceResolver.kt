/*
 * Builds one of several values on demand, chosen by kind, casting captured to whatever type that
 * branch needs. Branch 1 walks the class loader's resources. Each file-protocol classpath
 * directory becomes a root. Each jar found through a manifest URL is opened read-only: its
 * end-of-central-directory record is found by scanning backwards, a zip64 record may replace it,
 * and its central directory is read into filtered entries. Both root lists then go to u6.r_2.R0.
 * The other branches wrap, create or filter a single value.
 */
package app.startup

import android.content.Context
import androidx.compose.runtime.State
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlin.jvm.functions.Function0

/**
 * kind selects the branch on every call; if captured is not the type that branch casts to, invoke
 * fails with a ClassCastException.
 */
class LazySourceResolver(val captured: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> JobHandle(captured as JobHolder)
            1 -> {
                val resourceFileSystem = captured as l8.i_2
                val classLoader = resourceFileSystem.a
                val fileSystem = resourceFileSystem.b

                // Plain directories on the classpath.
                val fileRoots = ArrayList<t6.i_2>()
                for (url in Collections.list(classLoader.getResources(""))) {
                    // Only file: URLs become roots; other protocols yield null, which the check
                    // below drops.
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        t6.i_2(fileSystem, k5.b_2.n(File(url.toURI())))
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }

                // Jars on the classpath, opened as zip file systems.
                val jarRoots = ArrayList<t6.i_2>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var root: t6.i_2? = null
                    // Manifest URLs in any other form leave root null, so that jar is skipped.
                    if (q7.t_2.U(urlString, "jar:file:", false)) {
                        // For jar:file:/a.jar!/META-INF/MANIFEST.MF, the ! is found and
                        // substring(4, suffixStart) drops the leading jar: to give file:/a.jar;
                        // with no ! the jar is skipped.
                        val suffixStart = q7.m_2.k0(6, urlString, "!")
                        if (suffixStart != -1) {
                            val zipPath = k5.b_2.n(File(URI.create(urlString.substring(4, suffixStart))))
                            val zipFileSystem = fileSystem.openReadOnly(zipPath).use { fileHandle ->
                                var scanOffset = fileHandle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The backwards scan covers at most 65536 bytes before the last
                                // possible record start, enough to step over a maximum-length
                                // trailing comment, and never goes below offset 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var record: l8.g_2
                                var commentByteCount: Int
                                // Scan backwards for the end of central directory record.
                                while (true) {
                                    val source = k8.m0_2(fileHandle.s(scanOffset))
                                    try {
                                        if (source.c() == 101010256) {
                                            // Each field is a 16-bit value masked to unsigned; any
                                            // record that does not describe a single-disk archive
                                            // is rejected.
                                            val diskNumber = source.m().toInt() and 0xffff
                                            val diskWithCentralDir = source.m().toInt() and 0xffff
                                            val entryCount = (source.m().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.m().toInt() and 0xffff).toLong()
                                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            source.skip(4L)
                                            // Masking keeps offsets above 2^31 from turning
                                            // negative when widened to Long.
                                            val centralDirectoryOffset = source.c().toLong() and 0xffffffffL
                                            commentByteCount = source.m().toInt() and 0xffff
                                            record = l8.g_2(entryCount, centralDirectoryOffset, commentByteCount)
                                            // Reading past the comment checks that the bytes it
                                            // claims are really there.
                                            source.o(commentByteCount)
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    // Each miss moves one byte earlier; dropping below stopOffset
                                    // ends the search with an IOException.
                                    scanOffset -= 1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }

                                // A zip64 locator, if present, replaces the record.
                                val zip64LocatorOffset = scanOffset - 20
                                // The locator sits 20 bytes before the end record; when the record
                                // starts at offset 20 or less there is no room for one, and the
                                // 32-bit values stand.
                                if (zip64LocatorOffset > 0L) {
                                    k8.m0_2(fileHandle.s(zip64LocatorOffset)).use { locator ->
                                        if (locator.c() == 117853008) {
                                            val diskWithZip64Eocd = locator.c()
                                            val zip64EocdOffset = locator.g()
                                            if (locator.c() != 1 || diskWithZip64Eocd != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            k8.m0_2(fileHandle.s(zip64EocdOffset)).use { zip64Source ->
                                                val signature = zip64Source.c()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + l8.b_2.d(101075792) +
                                                            " but was " + l8.b_2.d(signature)
                                                    )
                                                }
                                                // Skips the fields between the signature and the
                                                // disk numbers.
                                                zip64Source.skip(12L)
                                                val diskNumber = zip64Source.c()
                                                val diskWithCentralDir = zip64Source.c()
                                                val entryCount = zip64Source.g()
                                                if (entryCount != zip64Source.g() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64Source.skip(8L)
                                                val centralDirectoryOffset = zip64Source.g()
                                                // The comment length still comes from the 32-bit
                                                // record, while entry count and directory offset now
                                                // come from the 64-bit fields.
                                                record = l8.g_2(entryCount, centralDirectoryOffset, commentByteCount)
                                            }
                                        }
                                    }
                                }

                                val centralDirectoryOffset = record.b
                                val entries = ArrayList<l8.j>()
                                k8.m0_2(fileHandle.s(centralDirectoryOffset)).use { source ->
                                    val entryCount = record.a
                                    var index = 0L
                                    while (index < entryCount) {
                                        val entry = l8.b_2.e(source)
                                        // Every local header must lie before the central
                                        // directory; otherwise the archive is treated as corrupt
                                        // and the whole lookup fails.
                                        if (entry.g >= centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Keep only entries accepted by the path filter.
                                        if (k5.b_2.f(entry.a)) {
                                            entries.add(entry)
                                        }
                                        index += 1L
                                    }
                                }
                                // This expression is the value of the use block, so the file
                                // handle is closed only after all entries are read.
                                k8.w0_2(zipPath, fileSystem, l8.b_2.b(entries))
                            }
                            // The root pairs the zip file system with l8.i_2.d; the outer file
                            // system stays untouched.
                            root = t6.i_2(zipFileSystem, l8.i_2.d)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Directory roots and jar roots both go to u6.r_2.R0, and its result is this
                // branch's value.
                u6.r_2.R0(jarRoots, fileRoots)
            }
            2 -> w1.f0()
            3 -> androidx.room.x0_2.a(captured as Context)
            else -> {
                // The state's value is read once, so later changes are not seen in the returned
                // list; every element must be a w1.l_2 or the cast fails.
                val entries = (captured as State<*>).value as List<*>
                val composableEntries = ArrayList<Any?>()
                for (entry in entries) {
                    // Entries whose i.c differs from "composable" are dropped, and the order of
                    // the rest is kept.
                    if ((entry as w1.l_2).i.c == "composable") {
                        composableEntries.add(entry)
                    }
                }
                composableEntries
            }
        }
    }
}
