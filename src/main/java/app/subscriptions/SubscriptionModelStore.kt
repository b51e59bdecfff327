/*
 * Keeps subscription models under the "subscriptions" name. On a "HYDRATE" replacement, it carries
 * the stored push subscription's local values into the incoming push model. Any other tag is
 * passed straight to the base replaceAll.
 */
package app.subscriptions

import com.onesignal.common.modeling.j_2
import com.onesignal.user.internal.subscriptions.SubscriptionType
import i9.a_2

internal open class SubscriptionModelStore(prefs: a_2) :
    j_2<SubscriptionModel>({ SubscriptionModel() }, "subscriptions", prefs) {
    override fun replaceAll(models: List<SubscriptionModel>, tag: String) {
        if (tag != "HYDRATE") {
            super.replaceAll(models, tag)
            return
        }
        synchronized(models) {
            for (model in models) {
                if (model.type != SubscriptionType.PUSH) {
                    continue
                }
                // Only the first PUSH model is considered. If no stored model has its id, the loop
                // stops and the models are stored unchanged.
                val pushSubscriptionModel = get(model.id) ?: break
                // 기존 푸시 구독 모델의 로컬 값을 새 모델로 옮깁니다.
                model.sdk = pushSubscriptionModel.sdk
                model.deviceOS = pushSubscriptionModel.deviceOS
                model.carrier = pushSubscriptionModel.carrier
                model.appVersion = pushSubscriptionModel.appVersion
                model.status = pushSubscriptionModel.status
                break
            }
            super.replaceAll(models, tag)
        }
    }
}
