/*
 * Holds the fields of update.json, each mapped by Gson's SerializedName name. Keep stops code
 * shrinking from removing them. changelog is nullable, so readers must handle null.
 */
package com.braribex.idstudio.update.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateMetadata(
    @SerializedName("latestVersionCode")
    val latestVersionCode: Int,
    
    @SerializedName("latestVersionName")
    val latestVersionName: String,
    
    @SerializedName("apkUrl")
    val apkUrl: String,
    
    @SerializedName("changelog")
    val changelog: List<String>? = emptyList(),
    
    @SerializedName("mandatory")
    val mandatory: Boolean = false
)
