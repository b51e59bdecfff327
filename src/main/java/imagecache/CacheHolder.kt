package imagecache

import app.diskcache.Cache

/**
 * The one disk cache that every image pipeline shares: made on first use (app.ui.clicks.SupplierFactory, under
 * this object's lock) and kept for the life of the process.
 */
object CacheHolder {
    var diskCache: Cache? = null
}
