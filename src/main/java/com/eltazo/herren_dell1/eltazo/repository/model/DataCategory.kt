package com.eltazo.herren_dell1.eltazo.repository.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only constructor properties are parceled; fields declared in the body do not survive a Bundle.
 */
@Parcelize
data class DataCategory(
    var id: Long,
    var type: String,
    var kind: String,
    var largeCategory: String,
    var smallCategory: String
):Parcelable
