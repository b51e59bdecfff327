/*
 * Handles push notifications delivered through the OneSignal SDK by logging each one as an
 * analytics event and syncing its additional data, when present, into local repositories.
 * Dependencies are pulled from the application's Hilt singleton component at the start of every
 * call and kept in the lateinit fields. Processing then moves to an IO coroutine, where the group
 * key picks a handler. Any exception there is logged with the payload rather than rethrown.
 */
package com.raldator.androidapp.data.managers.notification

import app.analytics.AnalyticsLogger
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import com.raldator.androidapp.data.raw.CustomerRaw
import com.raldator.androidapp.data.raw.MessageRaw
import com.raldator.androidapp.domain.exceptions.AnalyticsException
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.mapper.CustomerMapper
import app.mapper.MessageMapper
import org.json.JSONObject
import app.resources.ResourceHelper
import app.data.repository.CustomerRepository
import app.data.repository.ProductRepository
import app.data.repository.ReminderRepository
import app.data.repository.VideosListRepository

/**
 * Tracks received push notifications and stores their payload in the local repositories.
 */
class NotificationServiceExtension : INotificationServiceExtension {

	/**
	 * Assigned on each onNotificationReceived call; reading one before the first call throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var messagesRepository: ProductRepository
	lateinit var customerRepository: CustomerRepository
	lateinit var bookingRepository: VideosListRepository
	lateinit var franchiseRepository: ReminderRepository
	lateinit var jsonParser: ResourceHelper
	lateinit var analyticsTracker: AnalyticsLogger

	override fun onNotificationReceived(event: INotificationReceivedEvent) {
		Logger.log("notificationReceived() called with: groupId = [${event.notification.groupKey}]")
		// A null application context aborts with IllegalStateException before any analytics event
		// is sent.
		val appContext =
			event.context.applicationContext ?: throw IllegalStateException()

		val dependencies = EntryPointAccessors.fromApplication(appContext, Dependencies::class.java)
		messagesRepository = dependencies.messagesRepository()
		customerRepository = dependencies.customerRepository()
		bookingRepository = dependencies.bookingRepository()
		franchiseRepository = dependencies.franchiseRepository()
		jsonParser = dependencies.jsonParser()
		analyticsTracker = dependencies.analyticsTracker()

		val additionalData: JSONObject? = event.notification.additionalData

		// A missing group key is logged as NO_GROUP_KEY, and the event is sent even when there is
		// no additional data.
		val activity = event.notification.groupKey ?: "NO_GROUP_KEY"
		val info = additionalData?.toString() ?: "No Additional Data"
		analyticsTracker.logEventWithDescription(
			name = "NOTIFICATION_RECEIVED",
			description = activity,
			params = mapOf("INFO" to info)
		)

		if (additionalData == null) {
			return
		}

		// A new scope per notification, tied to no lifecycle; launch returns at once, so this
		// method finishes before the handlers run.
		CoroutineScope(Dispatchers.IO).launch {
			try {
				when (event.notification.groupKey) {
					"message" -> handleMessageNotification(obj = additionalData)
					// Video notifications only read the id; nothing is synced for them.
					"video" -> additionalData.getString("video_id")
					"video_request" -> handleCustomerNotification(obj = additionalData)
					else -> Logger.log("notificationReceived: General notification")
				}
			} catch (ex: Exception) {
				// A JSONException from a missing or mistyped field, a parse failure or a
				// repository error all end here, logged with the full JSON.
				Logger.logError(
					AnalyticsException(
						ex, mapOf(
							"MESSAGE" to ex.message.toString(),
							"JSON" to additionalData.toString()
						)
					),
					"handle message notification Error"
				)
			}
		}
	}

	/**
	 * getString throws if the message field is absent, and a blank message skips syncing entirely.
	 */
	private suspend fun handleMessageNotification(obj: JSONObject) {
		val messageStr = obj.getString("message")

		val messageRaw = messageStr
			?.takeIf { it.isNotBlank() }
			?.let {
				jsonParser.parse<MessageRaw>(json = it)
			}

		// All numeric fields are read before the first repository call, so a missing one aborts
		// with no partial write. After that the message sync, customer page load and reminder page
		// load run in order, and a failure in one stops the later ones.
		if (messageRaw != null) {
			val customerId = obj.getLong("customer_id")
			val franchiseId = obj.getLong("franchise_id")
			val unreadCount = obj.getInt("unread_messages_count")
			val customerUnreadCount = obj.getInt("customer_unread_messages_count")
			val customerLastMessagePreview =
				obj.getString("customer_last_message_preview") ?: return

			messagesRepository.syncProducts(
				MessageMapper.toMessageDto(messageRaw)
			)
			customerRepository.loadCustomerPage(
				customerId,
				customerLastMessagePreview,
				customerUnreadCount
			)
			franchiseRepository.loadReminderPage(franchiseId, unreadCount)
		}
	}


	/**
	 * Parses the customer field into CustomerRaw and syncs it; a blank field does nothing, and an
	 * absent one throws to the caller's catch.
	 */
	private suspend fun handleCustomerNotification(obj: JSONObject) {
		val customerStr = obj.getString("customer")

		val customerRaw = customerStr
			?.takeIf { it.isNotBlank() }
			?.let {
				jsonParser.parse<CustomerRaw>(json = it)
			}

		if (customerRaw != null) {
			customerRepository.syncCustomers(
				CustomerMapper.toCustomerDto(customerRaw)
			)
		}
	}

	/**
	 * Hilt entry point into SingletonComponent, letting this class fetch bindings without being
	 * injected itself.
	 */
	@EntryPoint
	@InstallIn(SingletonComponent::class)
	interface Dependencies {
		fun messagesRepository(): ProductRepository
		fun customerRepository(): CustomerRepository
		fun bookingRepository(): VideosListRepository
		fun franchiseRepository(): ReminderRepository
		fun jsonParser(): ResourceHelper
		fun analyticsTracker(): AnalyticsLogger
	}
}
