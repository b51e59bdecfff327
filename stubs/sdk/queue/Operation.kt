// Stand-in for OneSignal's operation-queue operation (com.onesignal.core.internal.operations.Operation; OneSignal is not
// served), which merged OneSignal code (operations.OperationsSource) knows as queue.Operation and lists. Called members
// only (none).
package queue

abstract class Operation
