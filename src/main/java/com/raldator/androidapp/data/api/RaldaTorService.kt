/*
 * Declares the Retrofit HTTP API for customers, messages, repair orders, users, franchises and
 * videos; Retrofit builds each request from these annotations. Every method is a suspend function
 * returning Response, so an HTTP error status arrives as a non-successful Response for the caller
 * to check rather than as an exception, while transport failures still throw. Many write calls
 * send their fields as query parameters rather than a body. Customer and repair-order IDs are
 * Long, while video IDs are String.
 */
package com.raldator.androidapp.data.api

import com.raldator.androidapp.data.raw.CustomerResponse
import com.raldator.androidapp.data.raw.CustomersResponse
import com.raldator.androidapp.data.raw.DuplicateVideoResponse
import com.raldator.androidapp.data.raw.IaAssistResponse
import com.raldator.androidapp.data.raw.LeaderBoardResponse
import com.raldator.androidapp.data.raw.MarkMessagesAsReadResponse
import com.raldator.androidapp.data.raw.MessageTemplateResponse
import com.raldator.androidapp.data.raw.MessagesResponse
import com.raldator.androidapp.data.raw.MpiLineSimplifiedRaw
import com.raldator.androidapp.data.raw.RepairOrderRaw
import com.raldator.androidapp.data.raw.RepairOrderResponse
import com.raldator.androidapp.data.raw.SendMessageResponse
import com.raldator.androidapp.data.raw.UpdateVideoResponse
import com.raldator.androidapp.data.raw.UserResponse
import com.raldator.androidapp.data.raw.VehicleRaw
import com.raldator.androidapp.data.raw.VideosResponse
import com.raldator.androidapp.data.request.AiAssistRequestBody
import com.raldator.androidapp.data.request.MpiLineRequestBody
import com.raldator.androidapp.data.request.RepairOrderRequestBody
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface RaldaTorService {
  /**
   * A null filter or search is left out by Retrofit, so page=2 with a null filter gives
   * customers?page=2&search=x&unassigned=false.
   */
  @GET("customers")
  suspend fun getCustomers(
    @Query("page") page: Int,
    @Query("filter") filter: String?,
    @Query("search") search: String?,
    @Query("unassigned") unassigned: Boolean,
  ): Response<CustomersResponse>

  @POST("customers/{customerId}/extend_time_before_reassignment")
  suspend fun extendCustomerAssignedTime(
    @Path("customerId") customerId: Long,
  ): Response<CustomerResponse>

  /**
   * The leading slash makes Retrofit resolve this against the host root, dropping any path in the
   * base URL, unlike the relative paths around it.
   */
  @POST("/api/customers/{customerId}/unassign")
  suspend fun unassignCustomer(
    @Path("customerId") customerId: Long,
  ): Response<CustomerResponse>

  /**
   * Same endpoint as getCustomers, but sends only search, which is non-null and so always
   * included.
   */
  @GET("customers")
  suspend fun browseCustomers(
    @Query("search") search: String,
  ): Response<CustomersResponse>

  @GET("customers/{customerId}")
  suspend fun getCustomer(
    @Path("customerId") customerId: Long,
  ): Response<CustomerResponse>

  @GET("customers/{customerId}/messages")
  suspend fun fetchMessages(
    @Path("customerId") customerId: Long,
  ): Response<MessagesResponse>

  /**
   * Each supplied MultipartBody.Part carries its own name and headers, which is why the annotation
   * names no part.
   */
  @Multipart
  @POST("customers/{customerId}/messages")
  suspend fun sendMessage(
    @Path("customerId") customerId: Long,
    @Part bodyPartList: List<MultipartBody.Part>?,
  ): Response<SendMessageResponse>

  @POST("customers/{customerId}/messages/mark_as_read")
  suspend fun markMessagesAsRead(
    @Path("customerId") customerId: Long,
  ): Response<MarkMessagesAsReadResponse>

  @GET("message_templates")
  suspend fun getMessageTemplates(): Response<MessageTemplateResponse>

  /**
   * A POST with no body; both IDs travel as query parameters.
   */
  @POST("customers/send_autobio")
  suspend fun sendAutoBioReport(
    @Query("customer_id") customerId: Long,
    @Query("vehicle_id") vehicleId: Long,
  ): Response<SendMessageResponse>

  /**
   * Bracketed names are percent-encoded in the query; the name is always sent, while a null email
   * or telephone is left out.
   */
  @POST("customers/create_from_mobile_app")
  suspend fun addCustomer(
    @Query("customer[name]") customerName: String,
    @Query("customer[email]") email: String?,
    @Query("customer[telephone]") phoneNumber: String?,
  ): Response<CustomerResponse>

  /**
   * Unlike addCustomer, all three fields are non-null, so every edit sends the full set.
   */
  @PUT("customers/{customerId}")
  suspend fun editCustomer(
    @Path("customerId") customerId: Long,
    @Query("customer[name]") customerName: String,
    @Query("customer[email]") email: String,
    @Query("customer[telephone]") phoneNumber: String,
  ): Response<CustomerResponse>

  @GET("repair_orders/{repairOrderId}")
  suspend fun getRepairOrder(
    @Path("repairOrderId") repairOrderId: Long,
  ): Response<RepairOrderRaw>

  @POST("repair_orders/{repairOrderId}/mpi_line_items")
  suspend fun setMpiLine(
    @Path("repairOrderId") repairOrderId: Long,
    @Body mpiLineRequestBody: MpiLineRequestBody,
  ): Response<RepairOrderRaw>

  @PUT("repair_orders/{repairOrderId}")
  suspend fun updateRepairOrder(
    @Path("repairOrderId") repairOrderId: Long,
    @Body repairOrderBody: RepairOrderRequestBody,
  ): Response<RepairOrderRaw>

  /**
   * Same body type as updateRepairOrder, but posted to the complete_mpi action.
   */
  @POST("repair_orders/{repairOrderId}/complete_mpi")
  suspend fun sendRepairOrder(
    @Path("repairOrderId") repairOrderId: Long,
    @Body repairOrderBody: RepairOrderRequestBody,
  ): Response<RepairOrderRaw>

  /**
   * A single technician ID goes under the array-style name; a null RO number, customer email or
   * service advisor ID is omitted.
   */
  @POST("repair_orders")
  suspend fun addRepairOrder(
    @Query("technicians_ids[]") technicianId: Long,
    @Query("ro_number") repairOrderNumber: String?,
    @Query("customer_name") customerName: String,
    @Query("customer_email") customerEmail: String?,
    @Query("customer_phone") customerPhone: String,
    @Query("service_advisor_id") serviceAdvisorId: Long?,
  ): Response<RepairOrderResponse>

  @POST("repair_orders/{repairOrderId}/duplicate")
  suspend fun duplicateRepairOrder(
    @Path("repairOrderId") repairOrderId: Long,
  ): Response<RepairOrderResponse>

  @GET("users/{userId}")
  suspend fun getUser(
    @Path("userId") userId: Long,
  ): Response<UserResponse>

  @POST("users/{userId}/logout")
  suspend fun logout(
    @Path("userId") userId:Long
  ): Response<UserResponse>

  /**
   * The franchiseId argument fills user[default_sending_location].
   */
  @PUT("users/{userId}")
  suspend fun updateUserLocation(
    @Path("userId") userId: Long,
    @Query("user[default_sending_location]") franchiseId: Long,
  ): Response<UserResponse>

  /**
   * Returns a bare list rather than a wrapper response type, as do fetchTalneNo and fetchVehicles.
   */
  @GET("franchises/{franchiseId}/mpi_settings")
  suspend fun fetchMpiSettings(
    @Path("franchiseId") franchiseId: Long,
  ): Response<List<MpiLineSimplifiedRaw>>

  /**
   * The path already carries user[api_version]=3 in percent-encoded form, and the os and device_id
   * queries are appended after it; this is the only method here that takes the Authorization
   * header as an argument.
   */
  @PUT("users/{userId}?user%5Bapi_version%5D=3")
  suspend fun updateDeviceId(
    @Header("Authorization") token: String,
    @Path("userId") userId: Long,
    @Query("user[os]") os: String,
    @Query("user[device_id]") deviceId: String,
  ): Response<UserResponse>

  /**
   * status=open is fixed in the path and the other two queries are appended, for example
   * franchises/7/repair_orders?status=open&ro_number=A1&mpi_state=x.
   */
  @GET("franchises/{franchiseId}/repair_orders?status=open")
  suspend fun fetchTalneNo(
    @Path("franchiseId") franchiseId: Long,
    @Query("ro_number") repairOrderNumber: String,
    @Query("mpi_state") state: String,
  ): Response<List<RepairOrderRaw>>

  @GET("franchises/{franchiseId}/inventory")
  suspend fun fetchVehicles(
    @Path("franchiseId") franchiseId: Long,
    @Query("stock_code") stockCode: String,
  ): Response<List<VehicleRaw>>

  @GET("users/{userId}/leaderboard")
  suspend fun getLeaderBoards(
    @Path("userId") userId: Long,
  ): Response<LeaderBoardResponse>

  /**
   * The filter value is fixed in the path, so callers cannot change it; getVideosWithFilter takes
   * filter and page as arguments instead.
   */
  @GET("users/{userId}/videos?filter=Shared And Non Shared")
  suspend fun fetchVideos(
    @Path("userId") userId: Long,
    @Query("search") searchKey: String?,
  ): Response<VideosResponse>

  @GET("users/{userId}/videos")
  suspend fun getVideosWithFilter(
    @Path("userId") userId: Long,
    @Query("search") searchKey: String?,
    @Query("filter") filter: String?,
    @Query("page") page: Int,
  ): Response<VideosResponse>

  /**
   * The message text travels in the query string, URL-encoded, not in a body.
   */
  @POST("videos/{videoId}/request_post_to_social")
  suspend fun postOnSocial(
    @Path("videoId") videoId: String,
    @Query("social_kind") socialKind: String,
    @Query("message") message: String,
  ): Response<UpdateVideoResponse>

  /**
   * All ten fields are non-null, so each update sends every value; setVideoFavorite and
   * setVideoShared hit the same PATCH endpoint with a single field.
   */
  @PATCH("videos/{videoId}")
  suspend fun updateVideo(
    @Path("videoId") videoId: String,
    @Query("video[name]") videoName: String,
    @Query("video[kind]") messageType: String,
    @Query("video[language]") language: String,
    @Query("video[customer_name]") customerName: String,
    @Query("video[customer_mobile]") customerMobile: String,
    @Query("video[customer_email]") customerEmail: String,
    @Query("video[vehicle_id]") vehicleId: Long,
    @Query("video[service_advisor_id]") serviceAdvisorId: Long,
    @Query("video[repair_order_id]") repairOrderId: Long,
    @Query("video[sharable]") share: Boolean,
  ): Response<UpdateVideoResponse>

  @POST("videos/{videoId}/duplicate")
  suspend fun duplicateVideo(
    @Path("videoId") videoId: String,
  ): Response<DuplicateVideoResponse>

  /**
   * A null phone number is left out of the query.
   */
  @POST("videos/{videoId}/sent_by_whatsapp")
  suspend fun sentByWhatsApp(
    @Path("videoId") videoId: String,
    @Query("customer_mobile") phoneNumber: String?,
  ): Response<UpdateVideoResponse>

  /**
   * All sixteen values are non-null query parameters; created_at and updated_at are strings
   * formatted by the caller.
   */
  @POST("videos")
  suspend fun sendVideo(
    @Query("video[name]") videoName: String,
    @Query("video[key]") videoKey: String,
    @Query("video[thumb_url]") videoThumbUrl: String,
    @Query("video[franchise_id]") franchiseId: Long,
    @Query("video[created_at]") createdAt: String,
    @Query("video[updated_at]") updatedAt: String,
    @Query("video[category]") videoCategory: String,
    @Query("video[kind]") videoKind: String,
    @Query("video[language]") language: String,
    @Query("video[customer_name]") customerName: String,
    @Query("video[customer_email]") customerEmail: String,
    @Query("video[customer_mobile]") userPhoneNumber: String,
    @Query("video[vehicle_id]") vehicleId: Long,
    @Query("video[service_advisor_id]") serviceAdvisorId: Long,
    @Query("video[repair_order_id]") repairOrderId: Long,
    @Query("video[sharable]") shared: Boolean,
  ): Response<UpdateVideoResponse>

  @PATCH("videos/{videoId}")
  suspend fun setVideoFavorite(
    @Path("videoId") videoId: String,
    @Query("video[favorite]") favorite: Boolean,
  ): Response<UpdateVideoResponse>

  /**
   * videoId is nullable here, but Retrofit rejects a null path value with IllegalArgumentException
   * when the request is built.
   */
  @PATCH("videos/{videoId}")
  suspend fun setVideoShared(
    @Path("videoId") videoId: String?,
    @Query("video[sharable]") shared: Boolean,
  ): Response<UpdateVideoResponse>

  @POST("franchises/{franchiseId}/ai_assist")
  suspend fun getAiAssist(
    @Path("franchiseId") franchiseId: Long,
    @Body requestBody: AiAssistRequestBody,
  ): Response<IaAssistResponse>
}
