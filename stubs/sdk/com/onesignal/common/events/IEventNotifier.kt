// Stand-in for OneSignal's com.onesignal.common.events.IEventNotifier (OneSignal is not served): a source that handlers
// subscribe to, which merged OneSignal code (location.LocationSource) extends. Called members only (none).
package com.onesignal.common.events

interface IEventNotifier<THandler>
