// Stand-in for OneSignal's com.onesignal.common.services.IServiceProvider (no members are called).
package com.onesignal.common.services

interface IServiceProvider
