/*
 * Returns the live internal buffer; only the first size() bytes hold written data.
 */
package unnamed

import java.io.ByteArrayOutputStream

/**
 * 暴露 ByteArrayOutputStream 內部 Buffer
 */
class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {

    val buffer: ByteArray
        get() = buf
}
