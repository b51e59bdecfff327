// Stand-in for a stream helper of an unknown library, named by merged library code (app.presentation.record.
// ViewActionRunnable, kind 2) and declared nowhere: process() reads the stream to its end and closes it.
package app.stream

import java.io.ByteArrayInputStream

object StreamUtils {
    fun process(input: ByteArrayInputStream) {
        input.use { it.skip(it.available().toLong()) }
    }
}
