// Stand-in for the push SDK's consistency key (OneSignal's IConsistencyKeyEnum; OneSignal is not served), which merged
// OneSignal code (app.data.ryw: its consistency manager and conditions) knows as app.data.ryw.RywKey and uses as a
// map key. Called members only (none).
package app.data.ryw

interface RywKey
