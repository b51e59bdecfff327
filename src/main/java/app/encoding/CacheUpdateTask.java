package app.encoding;

import android.os.SystemClock;

import app.tasks.TaskListener;

import com.google.android.gms.internal.mlkit_vision_text_common.zzov;

import java.util.HashMap;

/**
 * Records a value for a resource under the given key and, when the host allows it,
 * schedules a {@link NotifyTask} on the ML Kit worker executor.
 */
public final class CacheUpdateTask implements Runnable {
    public final CacheHost host;
    public final zzov key;
    public final ModelResource resource;
    public final long delayMillis;
    public final TaskListener listener;

    public CacheUpdateTask(CacheHost host,
                          zzov key, ModelResource resource,
                           long delayMillis, TaskListener listener) {
        this.host = host;
        this.key = key;
        this.resource = resource;
        this.delayMillis = delayMillis;
        this.listener = listener;
    }

    @Override
    public final void run() {
      CacheHost cacheHost = host;
      zzov cacheKeys = this.key;
      ModelResource resource = this.resource;
      long delay = delayMillis;
      TaskListener listener = this.listener;
      HashMap cache = cacheHost.cache;
      // A store is created the first time a key is seen; later runs for that key reuse it.
      if (!cache.containsKey(cacheKeys)) {
        BackingMap backing = new BackingMap();
        // Declared as MapBackedValueStore so backingMap can be assigned below.
        MapBackedValueStore map = new ArrayListValueStore();
        // A new store must start from an empty backing map.
        if (!backing.isEmpty()) {
          throw new IllegalArgumentException();
        }
        map.backingMap = backing;
        cache.put(cacheKeys, map);
      }
      ((ListValueStore) cache.get(cacheKeys)).put(resource, Long.valueOf(delay));
      // elapsedRealtime is monotonic and includes deep sleep, so wall-clock changes do not affect
      // it.
      long currTime = SystemClock.elapsedRealtime();
      if (cacheHost.shouldRun(cacheKeys, currTime)) {
        // The run time is stored before the task is handed off, so it stays recorded even if
        // execute throws.
        cacheHost.lastRunTimes.put(cacheKeys, currTime);
        com.google.mlkit.common.sdkinternal.MLTaskExecutor.workerThreadExecutor().execute(new NotifyTask(cacheHost, cacheKeys, listener));
      }
    }
}
