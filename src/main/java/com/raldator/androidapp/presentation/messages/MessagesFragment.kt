/*
 * Displays the conversation with one customer, whose id comes from the navigation arguments, and
 * turns every user action into a MessagesEvent for MessagesViewModel. In onCreate it asks for the
 * customer details, then, while the fragment is at least STARTED, collects two flows: the state
 * flow, which render applies to the toolbar, input controls, upload banner and message list, and
 * the effect flow, which handleSideEffect turns into toasts, dialogs, a popup menu, permission
 * requests and navigation. Results from other screens come back through listenForResult callbacks
 * or activity result launchers and go to the view model as new events. The view binding is only
 * assigned in onCreateView, and the collectors only run once the fragment is STARTED.
 */
package com.raldator.androidapp.presentation.messages

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.Customer
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserResult
import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserResult
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserResult
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserViewModel
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListDialog
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.messages.ia_assist.AiAssistResult
import com.raldator.androidapp.presentation.messages.send_vehicle.SendVehicleResult
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMessagesBinding
import extensions.listenForResult
import extensions.safeNavigate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import tb.CustomerDetails
import tb.MessagesFragmentArgs
import messages.MessagesFragmentDirections
import tb.MessagesState
import app.model.Result
import app.send_video.callbacks.ChangeFranchiseOrMessageHandler
import app.send_video.callbacks.MediaResultHandler
import app.send_video.callbacks.OptionOrAiAssistHandler
import app.send_video.callbacks.OptionOrEditCustomerHandler
import app.send_video.callbacks.OptionOrImageResultHandler
import util.ToastUtil
import javax.inject.Inject

@AndroidEntryPoint
class MessagesFragment : Hilt_MessagesFragment() {
    /**
     * Assigned in onCreateView; render and handleSideEffect both read it, and they only run while
     * the fragment is STARTED.
     */
    lateinit var binding: FragmentMessagesBinding
    /**
     * Read lazily from the fragment arguments; customerId is used once, when the view model is
     * first built.
     */
    private val args: MessagesFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: MessagesViewModel.Factory

    @Inject
    lateinit var toastUtil: ToastUtil

    /**
     * The injected factory builds the view model from the customer id in the navigation arguments,
     * and the anonymous ViewModelProvider.Factory adapts it to the provider API. The unchecked
     * cast holds only because this provider is asked for MessagesViewModel alone. The provider
     * runs on first access only; later reads, including after a configuration change, return the
     * same instance.
     */
    val viewModel: MessagesViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(args.customerId) as T
            }
        }
    }

    /**
     * Built once in onCreate and reused, so setCustomerDetails can show or dismiss the same
     * instance as the state changes; it can't be cancelled, and its OK button pops the back stack.
     */
    private lateinit var notAvailableCustomerDialog: AlertDialog

    // The error dialog on screen, if any; its dismiss listener clears it.
    private var errorDialog: AlertDialog? = null

    /**
     * A field, so the adapter and its rows outlive each view; the delegates send image and video
     * taps back through onImageClicked and onVideoClicked.
     */
    private val adapter = MessageListAdapter(
        MessageDelegate.TextDelegate,
        MessageDelegate.ImageDelegate(::onImageClicked),
        MessageDelegate.VideoDelegate(::onVideoClicked),
        MessageDelegate.VideoRequestDelegate(ChangeFranchiseOrMessageHandler(1, this))
    )

    /**
     * Registered in a field initializer so that registration happens before the fragment is
     * created. SendPhoto carries no data because the camera app writes the photo to the uri given
     * as EXTRA_OUTPUT; the event is sent only on RESULT_OK.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                viewModel.onEvent(MessagesEvent.SendPhoto)
            }
        }

    /**
     * On a grant the camera request goes back through the view model as NavigateToPhotoCamera
     * instead of launching the camera here; a denial does nothing.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isAccepted ->
            if (isAccepted) {
                viewModel.onEvent(MessagesEvent.NavigateToPhotoCamera)
            }
        }

    /**
     * On a grant the call goes back through the view model as NavigateToPhone; a denial does
     * nothing.
     */
    private val callPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isAccepted ->
            if (isAccepted) {
                viewModel.onEvent(MessagesEvent.NavigateToPhone)
            }
        }

    /**
     * The result code isn't checked; only the returned content uri matters, and if the result has
     * no intent or no uri nothing is sent.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.data?.let { uri -> viewModel.onEvent(MessagesEvent.SendFile(uri)) }
    }

    override val screenName = "MESSAGES"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here because requireContext needs the fragment to be attached.
        notAvailableCustomerDialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.dialog_customer_not_available_description)
            .setPositiveButton(
                R.string.ok
            ) { _, _ -> findNavController().popBackStack() }
            .setCancelable(false)
            .create()

        with(lifecycleScope) {
            launch {

                // Sent once, each time the fragment is created, before the collectors start; it is
                // not repeated when the fragment returns to STARTED.
                viewModel.onEvent(MessagesEvent.GetCustomerDetails)

                // Cancels both collectors when the fragment drops below STARTED and restarts them
                // on return, so no view is touched while stopped and the current state is rendered
                // again after a restart.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        // render doesn't suspend, so each state that reaches it is applied in
                        // full.
                        viewModel.messagesState.collectLatest { state -> render(state) }
                    }

                    launch {
                        // collect, not collectLatest, so every effect is handled in the order it
                        // was emitted.
                        viewModel.eventsFlow.collect { sideEffect ->
                            handleSideEffect(sideEffect)
                        }
                    }
                }
            }
        }
    }

    private val sendClickListener: (View) -> Unit = {
        viewModel.onEvent(MessagesEvent.SendMessage)
    }

    private val attachClickListener: (View) -> Unit = {
        viewModel.onEvent(MessagesEvent.ShowPlusPopupMenu)
    }

    /**
     * Any insertion, wherever it lands, jumps the list to its last row, so new messages stay in
     * view; for example, with 20 items after an insert it scrolls to position 19.
     */
    private val scrollObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    private fun onImageClicked(imageView: View, imageMessage: Message.ImageMessage) {
        viewModel.onEvent(
            MessagesEvent.NavigateToImageViewer(imageView, imageMessage.imageUrl)
        )
    }

    /**
     * With 4 videos and index 2 tapped, the player gets videos 2 and 3 only; the earlier ones are
     * left out of its list.
     */
    private fun onVideoClicked(
        index: Int,
        videoList: List<VideoPathInfo>
    ) {
        viewModel.onEvent(
            MessagesEvent.NavigateToVideoPlayer(
                // The player starts at the tapped video.
                videoPathInfoList = videoList.drop(index)
            )
        )
    }

    /**
     * indexOf finds the first message equal to the given one in the adapter's current list and
     * gives -1 if it is no longer there.
     */
    private fun upgradeFranchiseClicked(message: Message) {
        viewModel.onEvent(MessagesEvent.RecordRequestVideo(adapter.currentList.indexOf(message)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessagesBinding.inflate(inflater, container, false)
        configure(binding.toolbar.toolbar, showNavigationIcon = true)
        binding.recyclerView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(context)
        // Rows are stacked from the bottom, so a short conversation sits next to the input field.
        linearLayoutManager.stackFromEnd = true
        binding.recyclerView.layoutManager = linearLayoutManager
        // The menu provider is tied to the view lifecycle, active only while RESUMED and removed
        // automatically when the view is destroyed.
        requireActivity().addMenuProvider(
            MessagesMenuHandler(this@MessagesFragment),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition waits for the first draw, so shared-element transitions into this
        // screen find the list laid out.
        postponeEnterTransition()
        OneShotPreDrawListener.add(view) { startPostponedEnterTransition() }
        binding.editTextMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke sends the full text; setNewMessage compares before writing back,
                // which keeps the two from looping.
                viewModel.onEvent(MessagesEvent.UpdateNewMessage(s.toString()))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.buttonSend.setOnClickListener(sendClickListener)
        binding.checkInButton.setOnClickListener(attachClickListener)
        // Registered for each new view because the observer touches binding; onDestroyView removes
        // it.
        adapter.registerAdapterDataObserver(scrollObserver)
    }

    override fun onDestroyView() {
        // Unregistered before super so a late insertion can't scroll the recycler view of a
        // destroyed view.
        adapter.unregisterAdapterDataObserver(scrollObserver)
        super.onDestroyView()
    }

    /**
     * Order matters. setLoadingState and setSendMessageLoadingState both set the adapter load
     * state and the enabled flags of the send button and input field, and both also override the
     * enabled flags set by setCustomerDetails; the last call wins, so the sending flag has the
     * final say.
     */
    private fun render(state: MessagesState) {
        Logger.log("render() called with: state = [$state]")
        // With no customer details yet, the toolbar, controls, progress bar and not-available
        // dialog keep their current state.
        state.customerDetails?.apply {
            setCustomerDetails(this)
        }

        setLoadingState(state.isMessagesLoading)

        setNewMessage(state.message)

        setUploadStatus(state.uploadStatus)

        // submitList diffs against the previous list; inserted rows reach scrollObserver.
        adapter.submitList(state.messageList)
        setSendMessageLoadingState(state.isSendMessageLoading, state.isMessagesLoading)
    }

    private fun setCustomerDetails(customerDetails: CustomerDetails) {
        Logger.log("setCustomerDetails() called with: customerDetails = [$customerDetails]")
        configure(binding.toolbar.toolbar, title = customerDetails.title)
        // Rebuilds the activity menu so MessagesMenuHandler can reflect the new details.
        requireActivity().invalidateMenu()

        // Opted-out customers lose the attach button; INVISIBLE keeps its space in the layout.
        if (customerDetails.status == Customer.Status.OPTED_OUT) {
            binding.checkInButton.visibility = View.INVISIBLE
        } else {
            binding.checkInButton.visibility = View.VISIBLE
        }

        val isEnabled = customerDetails.isEnabled
        binding.editTextMessage.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
        binding.buttonSend.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
        binding.editTextMessage.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE

        binding.textViewDisabledMessage.visibility =
            if (isEnabled) View.GONE else View.VISIBLE
        binding.imageViewDisabledMessage.visibility =
            if (isEnabled) View.GONE else View.VISIBLE

        // Zero is not a valid resource id, so it falls back to the generic disabled text.
        customerDetails.statusTextRes.apply {
            if (this == 0) {
                binding.textViewDisabledMessage.setText(R.string.disabled)
            } else {
                binding.textViewDisabledMessage.setText(this)
            }
        }

        binding.buttonSend.isEnabled = isEnabled
        binding.editTextMessage.isEnabled = isEnabled

        // The first details to arrive hide the progress bar and reveal the content and the app
        // bar.
        binding.progressBar.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        activity?.invalidateOptionsMenu()
        binding.toolbar.appBarLayout.visibility = View.VISIBLE

        // Shows only if not showing and dismisses only if showing, so repeated renders of the same
        // flag do nothing.
        if (customerDetails.showNotAvailableDialog &&
            !notAvailableCustomerDialog.isShowing
        ) {
            Logger.log("Showing dialog")
            notAvailableCustomerDialog.show()
        } else if (!customerDetails.showNotAvailableDialog &&
            notAvailableCustomerDialog.isShowing
        ) {
            Logger.log("Dismissing dialog")
            notAvailableCustomerDialog.dismiss()
        }
    }

    private fun setLoadingState(loading: Boolean) {
        // In app.model.Result a Success without data is the state in progress (Loading carries
        // delivered data), and the adapter shows its loading row for it.
        adapter.setLoadState(
            if (loading) {
                Result.Success(Unit)
            } else {
                Result.Loading(null)
            })

        // setSendMessageLoadingState, which render calls later, sets these same two flags again
        // from the sending flag.
        binding.buttonSend.isEnabled = loading.not()
        binding.editTextMessage.isEnabled = loading.not()
    }

    // The list only leaves the loading state when neither messages nor a send are pending
    private fun setSendMessageLoadingState(sending: Boolean, messagesLoading: Boolean) {
        // Example: sending false and messagesLoading true gives Success(Unit), so the loading row
        // stays; only when both are false does Loading(null) clear it.
        binding.buttonSend.isEnabled = sending.not()
        binding.editTextMessage.isEnabled = sending.not()

        adapter.setLoadState(
            if (!sending && !messagesLoading) {
                Result.Loading(null)
            } else {
                Result.Success(Unit)
            })
    }

    /**
     * Writing the same text would move the cursor and fire onTextChanged again, sending another
     * UpdateNewMessage. When the user types "Hi" and the state echoes "Hi", nothing is written.
     */
    private fun setNewMessage(message: String) {
        if (binding.editTextMessage.text.toString() != message) {
            binding.editTextMessage.setText(message)
        }
    }

    private fun setUploadStatus(status: Upload.Status) {

        // Logged on every render, so an unchanged status is logged again with each new state.
        analyticsTracker.logEventWithDescription(
            "RESULT",
            "Upload Video status in Messages Screen",
            mapOf("NAME" to "UPLOAD_VIDEO_STATUS", "STATUS" to status.toString())
        )

        // COMPLETED hides the banner; each other status shows it with its own text and an info,
        // warning or error background colour.
        when (status) {
            Upload.Status.UPLOADING -> {
                binding.videoUploadStatus.visibility = View.VISIBLE
                binding.videoUploadStatus.text = getString(R.string.label_video_uploading)
                binding.videoUploadStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.message_status_info
                    )
                )
            }
            Upload.Status.PENDING -> {
                binding.videoUploadStatus.visibility = View.VISIBLE
                binding.videoUploadStatus.text = getString(R.string.label_video_pending)
                binding.videoUploadStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.message_status_warning
                    )
                )
            }
            Upload.Status.FAILED -> {
                binding.videoUploadStatus.visibility = View.VISIBLE
                binding.videoUploadStatus.text = getString(R.string.label_video_upload_failed)
                binding.videoUploadStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.message_status_error
                    )
                )
            }
            Upload.Status.COMPLETED -> {
                binding.videoUploadStatus.visibility = View.GONE
            }
        }
    }

    private fun handleSideEffect(sideEffect: MessagesEffect) {
        Logger.log("handleSideEffect() called with: sideEffect = [$sideEffect]")
        when (sideEffect) {
            is MessagesEffect.ShowError -> {
                val message = sideEffect.message
                // The message text comes from the view model as is.
                toastUtil.show(0, message)
            }
            is MessagesEffect.ShowFormattedError -> {
                val message = getString(R.string.error_format, sideEffect.formatArg)
                toastUtil.show(0, message)
            }
            is MessagesEffect.ShowErrorDialog -> {
                val message = sideEffect.message
                // Retry asks for the customer details again; OK leaves the screen.
                val retryCallback = { viewModel.onEvent(MessagesEvent.GetCustomerDetails) }
                // Only one error dialog at a time: an error that arrives while one is showing is
                // neither shown nor logged.
                if (errorDialog == null || !errorDialog!!.isShowing) {
                    analyticsTracker.logEventWithDescription(
                        "OPEN_DIALOG",
                        "Error with Retry",
                        mapOf("MESSAGE" to message)
                    )
                    errorDialog = AlertDialog.Builder(requireContext())
                        .setMessage(message)
                        .setTitle(R.string.error)
                        .setPositiveButton(R.string.retry) { _, _ ->
                            retryCallback()
                        }
                        .setNegativeButton(R.string.ok) { _, _ ->
                            findNavController().popBackStack()
                        }
                        .setCancelable(false)
                        .setOnDismissListener {
                            // Clears the reference on any dismissal, so the next error builds a
                            // new dialog.
                            errorDialog = null
                        }
                        .create()
                    errorDialog!!.show()
                }
            }
            is MessagesEffect.ShowPlusPopupMenu -> {
                // Anchored to the attach button and rebuilt for each effect, starting from the
                // full menu and removing what the flags don't allow.
                val popup = PopupMenu(requireContext(), binding.checkInButton)
                popup.setForceShowIcon(true)
                val inflater = MenuInflater(requireContext())
                inflater.inflate(R.menu.menu_messages_plus, popup.menu)
                // Menu.removeItem ignores ids that are not present, so removing the same item
                // again below does no harm. Example: messaging enabled, message center off and
                // send images on keeps camera and image but removes url, vin, stock, AI assist and
                // templates.
                if (!sideEffect.isMessageTemplatesEnabled) {
                    popup.menu.removeItem(R.id.itemMessageTemplates)
                }
                val isPostImagesEnabled = sideEffect.isSendImagesEnabled ||
                    sideEffect.isMessageCenterEnabled

                if (!isPostImagesEnabled || !sideEffect.isMessagingEnabled) {
                    popup.menu.removeItem(R.id.itemCamera)
                    popup.menu.removeItem(R.id.itemImage)
                }
                if (!sideEffect.isMessageCenterEnabled || !sideEffect.isMessagingEnabled) {
                    popup.menu.removeItem(R.id.itemUrl)
                    popup.menu.removeItem(R.id.itemVin)
                    popup.menu.removeItem(R.id.itemStock)
                    popup.menu.removeItem(R.id.itemIaAssist)
                    popup.menu.removeItem(R.id.itemMessageTemplates)
                }
                if (!sideEffect.isMessagingEnabled) {
                    popup.menu.removeItem(R.id.itemCamera)
                    popup.menu.removeItem(R.id.itemImage)
                }

                popup.setOnMenuItemClickListener { item ->
                    viewModel.onEvent(MessagesEvent.PlusMenuItemSelected(item.itemId))
                    true
                }
                popup.show()
            }
            is MessagesEffect.OpenMessageTemplates -> {
                // Only template names are shown; the selection comes back as an OptionListResult.
                val list = ArrayList(sideEffect.messageTemplateList.map { it.name })
                val optionListDialog = OptionListDialog.newInstance(
                    requestKey = "OptionListResult",
                    title = getString(R.string.message_templates),
                    optionList = list
                )
                optionListDialog.show(parentFragmentManager, null)
                // Listens under the same key given to the dialog as requestKey; the two must match
                // for the result to arrive.
                listenForResult(OptionListResult::class.java, "OptionListResult") { result ->
                    OptionOrEditCustomerHandler(1, this@MessagesFragment).invoke(result)
                }
            }
            is MessagesEffect.NavigateToRecording -> {
                findNavController().safeNavigate(
                    MessagesFragmentDirections
                        .actionMessagesFragmentToRecordFragment(
                            recordVideoInfo = sideEffect.recordVideoInfo
                        )
                )
            }
            MessagesEffect.NavigateToImagePicker -> {
                val navController = findNavController()
                val bundle = Bundle()
                try {
                    // Navigates by destination id; NavController throws if that destination can't
                    // be reached from here, and the exception is recorded while the result
                    // listener below is still registered.
                    navController.navigate(R.id.imageBrowserFragment, bundle, null, null)
                } catch (e: Exception) {
                    Logger.recordException(e)
                }
                listenForResult(ImageBrowserResult::class.java, "ImageBrowserResult") { result ->
                    OptionOrImageResultHandler(this@MessagesFragment, 1).invoke(result)
                }
            }
            is MessagesEffect.NavigateToPhotoCamera -> {
                // The photo is written to this uri, which is why SendPhoto later needs no data.
                val fileUri = sideEffect.fileUri
                val cameraPermission =
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    )
                // Permission is checked each time; without it, the request launcher's grant
                // callback sends the event again.
                if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                    cameraLauncher.launch(intent)
                } else {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
            is MessagesEffect.NavigateToPhone -> {
                val phoneNumber = sideEffect.phoneNumber
                val callPermission =
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CALL_PHONE
                    )
                if (callPermission == PackageManager.PERMISSION_GRANTED) {
                    // ACTION_CALL dials at once without a confirmation screen, which is why
                    // CALL_PHONE must be granted; the number is wrapped in a tel: uri.
                    val callIntent = Intent(Intent.ACTION_CALL)
                    callIntent.data = Uri.parse("tel:$phoneNumber")
                    requireContext().startActivity(callIntent)
                } else {
                    callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
                }
            }
            is MessagesEffect.NavigateToVideoPlayer -> {
                // The list arrives already trimmed by onVideoClicked, so the player begins with
                // the tapped video.
                findNavController().safeNavigate(
                    MessagesFragmentDirections.actionMessagesFragmentToVideoPlayer(
                        sideEffect.videoPathInfoList.toTypedArray(),
                        false,
                        VideoPlayerType.JUST_PLAYER,
                        ""
                    )
                )
            }
            is MessagesEffect.NavigateToLiveStream -> {
                val url = sideEffect.liveStreamUrl
                // Opens the live stream url in a Custom Tab with a white toolbar and the page
                // title shown.
                CustomTabsIntent.Builder()
                    .setDefaultColorSchemeParams(
                        CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(
                                ContextCompat
                                    .getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                            )
                            .build()
                    )
                    .setShowTitle(true)
                    .build().run {
                        launchUrl(
                            requireContext(),
                            Uri.parse(url)
                        )
                    }
            }
            MessagesEffect.NavigateToVehicleBrowser -> {
                val navController = findNavController()
                try {
                    val bundle = Bundle()
                    bundle.putString("stockNumber", "")
                    // Navigation failures are recorded, and the result listener is still
                    // registered.
                    navController.navigate(R.id.vehicleBrowserFragment, bundle, null, null)
                } catch (e: Exception) {
                    Logger.recordException(e)
                }
                // The chosen vehicle goes back as OpenVehicleLinkList; the view model decides what
                // follows.
                listenForResult(VehicleBrowserResult::class.java, "VehicleBrowserResult") { result ->
                    viewModel.onEvent(MessagesEvent.OpenVehicleLinkList(result.vehicle))
                }
            }
            is MessagesEffect.OpenVehicleLink -> {
                val vehicle = sideEffect.vehicle
                findNavController().safeNavigate(
                    MessagesFragmentDirections.actionMessagesFragmentToSendVehicleDialog(
                        vehicle
                    )
                )
                // Maps each SendVehicleResult kind to its send event; since this when is an
                // expression, a result type it doesn't cover stops it from compiling.
                listenForResult(SendVehicleResult::class.java, "SEND_VEHICLE_RESULT") { result ->
                    viewModel.onEvent(
                        when (result) {
                            is SendVehicleResult.VehicleLink -> MessagesEvent.SendVehicleLink(result.vehicleLink)
                            is SendVehicleResult.AutoBioReport -> MessagesEvent.SendVehicleAutoBio(result.vehicleId)
                        }
                    )
                }
            }

            MessagesEffect.OpenAiAssistanceDialog -> {
                val navController = findNavController()
                val bundle = Bundle()
                try {
                    // Navigates by destination id; failures are recorded, and the listener below
                    // is still registered.
                    navController.navigate(R.id.aiAssistDialogFragment, bundle, null, null)
                } catch (e: Exception) {
                    Logger.recordException(e)
                }
                listenForResult(AiAssistResult::class.java, "AiAssistResult") { result ->
                    OptionOrAiAssistHandler(this@MessagesFragment, 1).invoke(result)
                }
            }

            MessagesEffect.NavigateToFilePicker -> {
                try {
                    filePickerLauncher.launch(
                        Intent(
                            Intent.ACTION_GET_CONTENT
                        )
                            .apply {
                                type = "*/*"
                            }
                    )
                } catch (ex: ActivityNotFoundException) {
                    Logger.logError(ex, "No activity can handle picking a file.")
                }
            }
            MessagesEffect.NavigateToVideoBrowser -> {
                val navController = findNavController()
                // Opens the video browser on external videos; the chosen video comes back as a
                // VideoBrowserResult.
                navController.safeNavigate(
                    MessagesFragmentDirections.actionMessagesFragmentToVideoBrowserFragment(
                        VideoBrowserViewModel.VideosType.EXTERNAL
                    )
                )
                listenForResult(VideoBrowserResult::class.java, "VideoBrowserResult") { result ->
                    MediaResultHandler(this@MessagesFragment, 2).invoke(result)
                }
            }
            is MessagesEffect.NavigateToSendVideo -> {
                val navController = findNavController()
                navController.safeNavigate(
                    MessagesFragmentDirections.actionMessagesFragmentToSendVideoFragment(sideEffect.sendVideoInfo)
                )
            }
            is MessagesEffect.NavigateToEditCustomer -> {

                val navController = findNavController()

                try {
                    val bundle = Bundle()
                    // The edit dialog gets the customer's id, name, email and phone as arguments;
                    // no result listener is registered for it here.
                    bundle.putLong("customerId", sideEffect.customerId)
                    bundle.putString("customerName", sideEffect.customerName)
                    bundle.putString("customerEmail", sideEffect.customerEmail)
                    bundle.putString("customerPhone", sideEffect.customerPhone)
                    navController.navigate(R.id.editCustomerDialogFragment, bundle, null, null)
                } catch (e: Exception) {
                    Logger.recordException(e)
                }
            }
            is MessagesEffect.ChangeFranchiseSuccess -> {
                // The customer belongs to another franchise, which is now the current one.
                toastUtil.show(0, getString(R.string.you_have_selected_franchise_s, sideEffect.franchiseName))
            }
            is MessagesEffect.NavigateToImageViewer -> {
                val navController = findNavController()
                // The tapped image view is paired with its url as the transition name, so the
                // viewer's shared element needs that same name for the transition to match.
                val extras = FragmentNavigatorExtras(sideEffect.imageView to sideEffect.imageUrl)
                val bundle = Bundle()
                bundle.putString("image_url", sideEffect.imageUrl)
                bundle.putBoolean("confirmEnabled", false)
                // Navigates by action id, not by destination id, with the extras passed so the
                // shared-element transition runs.
                navController.navigate(
                    R.id.action_messagesFragment_to_imageMessageViewerFragment,
                    bundle,
                    null,
                    extras
                )
            }
        }
    }
}
