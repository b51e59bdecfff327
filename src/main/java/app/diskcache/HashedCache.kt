/*
 * Stores cache entries in a DiskLruCache under the SHA-256 hex of each caller key, so any string,
 * such as a URL, becomes a fixed 64-character file-safe name. get() opens an Editor and edit()
 * opens a Snapshot. Each wraps the DiskLruCache object and its entry's file paths: index 0 holds
 * the data and index 1 holds the metadata.
 */
package app.diskcache

import Nd.a_2
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/**
 * 이 클래스는 DiskLru 용으로 다이제스트를 활용하여 디스크를 해시형태로 쓰고 읽습니다.
 * 마찬가지로 Snapshot 과 Editor 도 구현합니다.
 */
internal class HashedCache(
    maxSize: Long,
    taskRunner: a_2,
    fileSystem: FileSystem,
    directory: Path
) : Cache {
    override val fileSystem = fileSystem

    private val diskLruCache = DiskLruCache(maxSize, taskRunner, fileSystem, directory)

    override fun get(key: String): Cache.Editor? {
        val hashedKey = key.encodeUtf8().sha256().hex()
        return diskLruCache.edit(hashedKey)?.let(::Editor)
    }

    override fun edit(key: String): Cache.Snapshot? {
        val hashedKey = key.encodeUtf8().sha256().hex()
        return diskLruCache[hashedKey]?.let(::CacheSnapshot)
    }

    class Editor(
        private val delegate: DiskLruCache.Editor
    ) : Cache.Editor {
        override fun newSink(): Path = delegate.file(0)

        override fun commit(): Cache.Snapshot? {
            // 커밋과 스냅샷 조회를 캐시 잠금 안에서 함께 수행합니다.
            val cache = delegate.cache
            // Both steps run while holding the cache's monitor, so no other block synchronized on
            // the same cache runs between completing the edit and reading the entry back.
            val snapshot = synchronized(cache) {
                delegate.complete(true)
                cache[delegate.entry.key]
            }
            return snapshot?.let(::CacheSnapshot)
        }
    }

    class CacheSnapshot(
        private val snapshot: DiskLruCache.Snapshot
    ) : Cache.Snapshot {
        override fun close() {
            snapshot.close()
        }

        override fun edit(): Cache.Editor? {
            // 스냅샷을 닫고 같은 키의 Editor 를 캐시 잠금 안에서 엽니다.
            val cache = snapshot.cache
            // The snapshot is closed before edit() is called on the same monitor.
            val editor = synchronized(cache) {
                snapshot.close()
                cache.edit(snapshot.entry.key)
            }
            return editor?.let(::Editor)
        }

        override fun getSource(): Path {
            check(!snapshot.closed) { "snapshot is closed" }
            // check() throws IllegalStateException once the snapshot is closed, for example after
            // edit() has been called.
            return snapshot.entry.cleanFiles[0]
        }

        override fun getMetadata(): Path {
            check(!snapshot.closed) { "snapshot is closed" }
            return snapshot.entry.cleanFiles[1]
        }
    }
}
