/*
 * Creates a file in an Images folder under the app's internal files directory. The file is named
 * by the caller, or IMG_ plus a timestamp and .jpg when no name is given.
 */
package com.eltazo.herren_dell1.eltazo.extend

import androidx.fragment.app.Fragment

import java.io.File

fun Fragment.createTempFile(fileName : String? = null) : File {
    var file = File("${requireContext().filesDir}/Images")
    if(!file.exists()){
        file.mkdir()
    }
    val tempFile = File(file.absolutePath,
        if(fileName.isNullOrBlank()) { "IMG_${getTimeStampString()}.jpg" }
        else{ fileName }
    )
    // createNewFile leaves an existing file untouched, so reusing a name returns that file.
    tempFile.createNewFile()
    return tempFile
}
