// Stand-in for the name Gd.o_2, under which merged OneSignal code (app.data.ryw.RywDataStore) knows kotlinx.coroutines'
// CompletableDeferred.
package Gd

typealias o_2<T> = kotlinx.coroutines.CompletableDeferred<T>
