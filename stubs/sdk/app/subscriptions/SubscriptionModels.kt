// Stand-in for OneSignal's list of subscriptions (OneSignal is not served), which merged OneSignal code
// (app.subscriptions.SubscriptionManager) knows as app.subscriptions.SubscriptionModels and keeps. Called members
// only (none).
package app.subscriptions

class SubscriptionModels
