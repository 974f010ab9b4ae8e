// Stand-in for the Compose barcode library whose package the login screen imports (not served by
// Maven Central): draws the value as a barcode image that fills the modifier's size.
package com.welsatro.compose.barcodes

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity

/**
 * The image is encoded at resolutionFactor times the drawn size, so it stays sharp when scaled.
 */
@Composable
fun Barcode(modifier: Modifier = Modifier, resolutionFactor: Int = 1, type: BarcodeType, value: String) {
    BoxWithConstraints(modifier) {
        val size = with(LocalDensity.current) { minOf(maxWidth, maxHeight).roundToPx() } * resolutionFactor
        val bitmap = remember(type, value, size) {
            val matrix = type.encode(value, size)
            val pixels = IntArray(matrix.width * matrix.height) { i ->
                if (matrix.get(i % matrix.width, i / matrix.width)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
            }
            Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888).asImageBitmap()
        }
        Image(bitmap = bitmap, contentDescription = value, modifier = Modifier.fillMaxSize())
    }
}
