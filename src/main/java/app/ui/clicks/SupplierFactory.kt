/*
 * Supplier whose id picks what it produces: for 0, a view model factory built from an
 * MpiLineFragment's nav arguments; otherwise, one disk image cache shared process-wide through
 * CacheHolder.
 */
package app.ui.clicks

import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineFragment
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineViewModelFactory
import app.diskcache.Cache
import imagecache.CacheHolder
import imaging.ImagePipeline
import okio.Path.Companion.toOkioPath

public class SupplierFactory(val id: Int, val self: Any) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val fragment = self as MpiLineFragment
                val factory = fragment.viewModelFactory
                val navArgs = fragment.navArgs
                // The four nav arguments come from MpiLineFragmentArgs, so a bad bundle fails when
                // they are read, before the factory is built.
                return MpiLineViewModelFactory(
                    factory,
                    navArgs.repairOrderId,
                    navArgs.repairOrderNumber,
                    navArgs.repairOrderState,
                    navArgs.mpiLine
                )
            }

            else -> {
                val context = (self as ImagePipeline.Builder).context
                // The disk cache is created once and shared
                synchronized(CacheHolder) {
                    // The null check runs inside the lock, so two threads arriving together build
                    // only one cache.
                    if (CacheHolder.diskCache == null) {
                        val builder = Cache.Builder()
                        val cacheDir =
                            context.getCacheDir() ?: throw IllegalStateException("cacheDir == null")
                        cacheDir.mkdirs()
                        // The cache lives in the "image_cache" subfolder of the app cache
                        // directory.
                        val directory = cacheDir.resolve("image_cache")
                        builder.fileSystem = directory.toOkioPath()
                        CacheHolder.diskCache = builder.build()
                    }
                    // Later calls return the first cache, whatever context their builder carries.
                    return CacheHolder.diskCache
                }
            }
        }
    }
}
