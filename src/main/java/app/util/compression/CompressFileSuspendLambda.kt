/*
 * Runs the configure block on a new builder, targets a file of the same name in the cache's
 * compressor folder, and hands that file through each builder entry in turn.
 */
package app.util.compression

import Gd.C_2

import android.content.Context

import java.io.File

class CompressFileSuspendLambda(
    private val configureBlock:
    (hc.a_2) -> Unit,
    private val context: Context,
    private val sourceFile: File
) {

    suspend fun compress(scope: C_2): File {
        val builder = hc.a_2()

        configureBlock.invoke(builder)


        // Example: photo.jpg maps to <cacheDir>/compressor/photo.jpg.
        var targetFile = File(context.cacheDir.path + FileSeparators.SEPARATOR + "compressor" + FileSeparators.SEPARATOR + sourceFile.name);

        zc.b_2.k(
            sourceFile,targetFile)


        for (compressor in builder.a) {

            while (!compressor.b(targetFile)) {
                targetFile = compressor.a(targetFile)
            }

        }

        return targetFile
    }
}
