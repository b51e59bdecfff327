// Stand-in for the push SDK's read-your-write token data (OneSignal's RywData; OneSignal is not served), which merged
// OneSignal code (app.data.ryw: its consistency manager and conditions) knows as
// com.raldator.androidapp.data.rywdata.RywValue and stores, looks up and hands back. Called members only (none).
package com.raldator.androidapp.data.rywdata

class RywValue
