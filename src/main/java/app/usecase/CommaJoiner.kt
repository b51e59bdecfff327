/*
 * Joins the items of an iterator into a StringBuilder, placing the separator between items and
 * turning each item into a CharSequence first.
 */
package app.usecase

import app.data.repository.UploadRepository
import java.io.IOException
import java.util.Objects

open class CommaJoiner {
    // Holds either the separator text or an upload repository.
    val separator: Any

    constructor(uploadRepository: UploadRepository) {
        separator = uploadRepository
    }

    constructor(separator: String) {
        this.separator = separator
    }

    /**
     * Puts the separator only between items: a, b, c with "," appends a,b,c, one item appends no
     * separator, and an empty iterator appends nothing.
     */
    fun appendAll(builder: StringBuilder, parts: Iterator<Any>) {
        try {
            if (parts.hasNext()) {
                builder.append(toCharSequence(parts.next()))
                while (parts.hasNext()) {
                    builder.append(separator as String)
                    builder.append(toCharSequence(parts.next()))
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    fun toCharSequence(arg: Any?): CharSequence {
        // A null item throws NullPointerException here, so no "null" text is ever appended.
        Objects.requireNonNull(arg)
        return arg as? CharSequence ?: arg.toString()
    }

    companion object {
        @JvmStatic
        fun joinerOfCommas(): CommaJoiner {
            // No space follows the comma.
            return CommaJoiner(",")
        }
    }
}
