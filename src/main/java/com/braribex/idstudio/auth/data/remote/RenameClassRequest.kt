/*
 * Body for renameClass, which sends the old name separately as a query parameter.
 */
package com.braribex.idstudio.auth.data.remote

data class RenameClassRequest(val newClassName: String)
