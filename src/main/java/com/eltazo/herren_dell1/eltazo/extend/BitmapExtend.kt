/*
 * Loads an image from a content Uri and turns it upright according to its EXIF orientation tag,
 * and writes a bitmap to a JPEG file with a size cap. getBitmap opens the Uri twice: one stream is
 * used to decode the pixels and a fresh one to read the orientation. It then passes the angle to
 * rotate.
 */
package com.eltazo.herren_dell1.eltazo.extend

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Returns null for a null Uri or when the first stream cannot be opened or decoded.
 */
fun Context.getBitmap(uri: Uri?): Bitmap? {
    var rotatedBitmap: Bitmap? = null

    uri?.also {
        // Decoding reads the whole stream, so the orientation needs the second stream opened
        // below.
        val bitmap = contentResolver.openInputStream(it)?.use {
            BufferedInputStream(it).use {
                BitmapFactory.decodeStream(it)
            }
        }

        val orientation = contentResolver.openInputStream(it)?.use {
            BufferedInputStream(it).use {
                it.getExifInterface().getOrientation()
            }
        }

        // Without a readable second stream the decoded bitmap is returned unrotated
        rotatedBitmap = if (orientation != null) bitmap?.rotate(orientation.toFloat()) else bitmap
    }

    return rotatedBitmap
}

/**
 * Quality 70 is fixed. The receiver is recycled after a successful write, so callers must not draw
 * it afterwards. When the file cannot be opened, null is returned before recycling. Other I/O
 * errors are not caught here.
 */
fun Bitmap.compress(tempFile: File): File? {
    try {
        FileOutputStream(tempFile).use {
            compress(
                Bitmap.CompressFormat.JPEG,
                70,
                it
            )
        }
    } catch (e: FileNotFoundException) {
        return null
    }

    recycle()

    // 2097152 is 2 × 1024 × 1024, so files over 2 MiB yield null but stay on disk.
    return if (tempFile.length() > 2097152L) {
        null
    } else tempFile
}

private fun Bitmap.rotate(degree: Float): Bitmap {
    val matrix = Matrix()
        .apply { setRotate(degree) }
    // The filter flag smooths pixels when the angle is not a multiple of 180.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

private fun InputStream.getExifInterface(): ExifInterface {
    return BufferedInputStream(this).use {
        ExifInterface(
            it
        )
    }
}

private fun ExifInterface.getOrientation(): Int {
    // Any tag value other than the three rotations maps to ORIENTATION_UNDEFINED, which is 0.
    // getBitmap still sends the image through createBitmap, just with no turn.
    return when (getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> ExifInterface.ORIENTATION_UNDEFINED
    }
}
