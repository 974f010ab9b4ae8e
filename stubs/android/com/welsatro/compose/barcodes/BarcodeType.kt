// Stand-in for the Compose barcode library whose package the login screen imports (not served by
// Maven Central): the QR code type, encoded with zxing.
package com.welsatro.compose.barcodes

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

enum class BarcodeType {
    QR_CODE;

    /**
     * Whether the value can be encoded as this type.
     */
    fun isValueValid(value: String): Boolean = try {
        value.isNotEmpty() && encode(value, 0).width > 0
    } catch (e: WriterException) {
        false
    }

    internal fun encode(value: String, size: Int): BitMatrix = QRCodeWriter().encode(value, BarcodeFormat.QR_CODE, size, size)
}
