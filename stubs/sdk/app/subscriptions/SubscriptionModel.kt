// Stand-in for OneSignal's subscription model (OneSignal is not served), which merged OneSignal code
// (app.subscriptions.SubscriptionManager) knows as app.subscriptions.SubscriptionModel and hands out for the push
// subscription. Called members only (none).
package app.subscriptions

class SubscriptionModel
