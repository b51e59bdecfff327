// Stand-in for OneSignal's in-app message (OneSignal is not served), which merged OneSignal code
// (inapp.message.InAppMessageHandler) knows as com.onesignal.inAppMessages.internal.a_2 and displays. Called members
// only (none).
package com.onesignal.inAppMessages.internal

class a_2
