/*
 * Binder proxy that hands the remote binder and descriptor to BinderProxy.
 */
package app.encoding;

import android.os.IBinder;

public final class BinderClient extends BinderProxy {
  public BinderClient(final IBinder remote, final String descriptor) {
    super(remote, descriptor);
  }
}
