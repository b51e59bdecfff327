/*
 * Exposes the platform path separator as a Java-visible static field.
 */
package app.util.compression

import java.io.File

object FileSeparators {
    @JvmField
    val SEPARATOR = File.separator
}
