// Stand-in for the TV's own provider of android.media.tv.TvContract, which is the device's and not
// this app's: it keeps the rows that are inserted in memory, so that channels and programs land.
// The host registers it for the runs and the tests.
package stubs.device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class TvProvider : ContentProvider() {
    private val tables = mutableMapOf<String, MutableMap<Long, ContentValues>>()
    private var nextId = 1L

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId++
        tables.getOrPut(uri.pathSegments[0]) { sortedMapOf() }[id] = ContentValues(values)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        if (tables[uri.pathSegments[0]]?.remove(ContentUris.parseId(uri)) != null) 1 else 0

    /** Every row of the table, with every column that any of them has. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val rows = tables[uri.pathSegments[0]].orEmpty()
        val columns = listOf("_id") + rows.values.flatMap { it.keySet() }.distinct()
        return MatrixCursor(columns.toTypedArray()).apply {
            rows.forEach { (id, values) -> addRow(listOf(id) + columns.drop(1).map { values.get(it) }) }
        }
    }

    /**
     * This stub ignores every update and answers 0 rows; the device's TV provider applies the
     * values.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun getType(uri: Uri): String? = null
}
