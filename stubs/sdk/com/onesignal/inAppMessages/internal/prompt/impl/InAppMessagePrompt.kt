// Stand-in for OneSignal's in-app message prompt (com.onesignal.inAppMessages.internal.prompt.impl.InAppMessagePrompt;
// OneSignal is not served), which merged OneSignal code (app.inapp.state.InAppState) holds as the current prompt.
// Called members only (none).
package com.onesignal.inAppMessages.internal.prompt.impl

abstract class InAppMessagePrompt
