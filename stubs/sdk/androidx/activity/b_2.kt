// Stand-in for the activity library's BackEventCompat (androidx.activity 1.8; the served activity 1.7.2 has none),
// which merged Material predictive-back code (app.animation.BaseViewAnimator) knows as androidx.activity.b_2 and
// holds as the pending back event. Called members only (none).
package androidx.activity

class b_2
