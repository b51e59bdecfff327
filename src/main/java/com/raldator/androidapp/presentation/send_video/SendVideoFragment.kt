/*
 * Renders a send-video form from the view model's formState flow and sends each user edit or tap
 * back to the view model as a SendVideoAction. Once the fragment is STARTED, onCreate collects two
 * flows: form states, which are drawn into the binding, and one-shot events, which
 * handleSideEffect turns into navigation, option dialogs, toasts or the send-success animation.
 * Each navigation or dialog branch also registers a result listener, so the user's pick comes back
 * as another action and then as a new form state. The binding is set in onCreateView and the
 * back-press callback in onCreate; both must exist before the collectors run. After a successful
 * send, navigateAfterSend picks the next screen from the kind of sendVideoInfo.
 */
package com.raldator.androidapp.presentation.send_video

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.presentation.base.BaseFragmentToolbar
import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserResult
import com.raldator.androidapp.presentation.browsers.customer.CustomerBrowserResult
import com.raldator.androidapp.presentation.browsers.repair_order.RepairOrderBrowserResult
import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserResult
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListDialog
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.mainmenu.MainMenuTab
import com.raldator.androidapp.presentation.video_player.VideoPlayerResult
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSendVideoBinding
import extensions.safeNavigate
import extensions.setParcelableResultListener as setResultParcelable
import extensions.startUploadService
import app.presentation.image.loadImage
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import app.send_video.callbacks.ActionSendVideoToMainMenu
import app.send_video.callbacks.ActionSendVideoToVideoPlayer
import app.send_video.callbacks.SendVideoFragmentArgs
import app.send_video.callbacks.SendVideoClickListener
import app.send_video.callbacks.SendVideoOptionClickListener
import app.send_video.callbacks.SendVideoPrimaryClickListener
import app.send_video.callbacks.SendVideoToggleClickListener
import util.ToastUtil

@AndroidEntryPoint
class SendVideoFragment : Hilt_SendVideoFragment() {
    /**
     * Shows the toasts for franchise-change success and for error messages, each called with its
     * own fixed first argument.
     */
    @Inject
    lateinit var toastUtil: ToastUtil

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException;
     * the collectors only run from STARTED, which comes after the view exists.
     */
    lateinit var binding: FragmentSendVideoBinding

    /**
     * Builds the view model from the navigation argument, because the view model needs
     * sendVideoInfo at construction.
     */
    @Inject
    lateinit var viewModelFactory: SendVideoViewModel.Factory

    // Swallows back presses while a video is being sent
    lateinit var callback: OnBackPressedCallback

    /**
     * Read lazily from the fragment's arguments. The view model factory and, through the view
     * model, navigateAfterSend depend on it.
     */
    val navArgs: SendVideoFragmentArgs by navArgs()

    /**
     * Fixed label that the toolbar base class uses to identify this screen.
     */
    override val screenName: String
        get() = "SEND VIDEO"

    /**
     * The factory ignores modelClass and always builds through viewModelFactory with
     * navArgs.sendVideoInfo. The unchecked cast holds only because this delegate asks for
     * SendVideoViewModel. The factory runs only on first access, so the instance and its state
     * survive configuration changes.
     */
    val viewModel: SendVideoViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(navArgs.sendVideoInfo) as T
        }
    }

    /**
     * Built lazily with requireContext, so its first access must happen while the fragment is
     * attached. It is not cancelable, so only code can close it; the ChangeFranchiseSuccess event
     * dismisses it.
     */
    val loadingDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setView(ProgressBar(requireContext()))
            .setCancelable(false)
            .create()
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches CREATED. Only a granted permission sends SendVideo; a denial does
     * nothing.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) viewModel.onEvent(SendVideoAction.SendVideo)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this ties the callback to the fragment's lifecycle, so it is removed on destroy.
        // The empty lambda consumes the press. It starts disabled so back works normally until a
        // send begins.
        callback = requireActivity().onBackPressedDispatcher.addCallback(this) { }.apply {
            this.isEnabled = false
        }

        // repeatOnLifecycle cancels both collectors when the fragment stops and restarts them on
        // start, so the view is never touched while stopped. The two child launches collect the
        // state and event flows at the same time.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops an unfinished render as soon as a newer state arrives;
                    // only the latest state matters for drawing the form.
                    viewModel.formState.collectLatest { formState ->
                        binding.btnThumb.isVisible = formState.isEditThumbnailAvailable
                        binding.ivThumbnail.loadImage(formState.videoThumbPath)
                        binding.tilSite.isVisible = formState.isFranchiseLocationEnabled

                        // Every text field is compared before setText. For the four fields that
                        // carry TextWatchers, setText would fire onTextChanged, send UpdateForm
                        // and emit another state. The guard breaks that loop and keeps the cursor
                        // where the user left it while typing.
                        if (binding.etSite.text.toString() != formState.franchiseName) {
                            binding.etSite.setText(formState.franchiseName)
                        }
                        binding.tilEmail.isVisible = formState.isServiceAdvisorEnabled

                        // The end icon reflects whether a value exists. A blank serviceAdvisorName
                        // shows ic_add_circle, and any non-blank name shows ic_edit_circled. The
                        // same rule is used for the repair order and stock number fields below.
                        val customerEmail = formState.serviceAdvisorName
                        binding.tilEmail.endIconDrawable = ContextCompat.getDrawable(
                            requireContext(),
                            if (customerEmail.isBlank()) R.drawable.ic_add_circle else R.drawable.ic_edit_circled
                        )

                        if (binding.etEmail.text.toString() != customerEmail) {
                            binding.etEmail.setText(customerEmail)
                        }

                        if (binding.etLastName.text.toString() != formState.videoName) {
                            binding.etLastName.setText(formState.videoName)
                        }

                        if (binding.etVideoLanguage.text.toString() != formState.videoLanguage) {
                            binding.etVideoLanguage.setText(formState.videoLanguage)
                        }

                        binding.tilVideoLanguage.isVisible = formState.isVideoLanguageEnabled

                        if (binding.etLeadSource.text.toString() != formState.messageType) {
                            binding.etLeadSource.setText(formState.messageType)
                        }

                        if (binding.etAdvisor.text.toString() != formState.customerName) {
                            binding.etAdvisor.setText(formState.customerName)
                        }

                        // The email validation message from the state is shown on tilFileName, the
                        // layout whose field holds customerEmail.
                        binding.tilFileName.error = formState.customerEmailError

                        if (binding.etFileName.text.toString() != formState.customerEmail) {
                            binding.etFileName.setText(formState.customerEmail)
                        }

                        if (binding.etVideoNotes.text.toString() != formState.customerPhoneNumber) {
                            binding.etVideoNotes.setText(formState.customerPhoneNumber)
                        }

                        // The repair-order label and input share one flag. tvAiTerms additionally
                        // needs isVehicleMandatory to be false; for example, isRepairOrderEnabled
                        // true with isVehicleMandatory true hides it.
                        val isRoFieldVisible: Boolean = formState.isRepairOrderEnabled
                        binding.tilRoNumber.isVisible = isRoFieldVisible
                        binding.tvRoNumber.isVisible = isRoFieldVisible
                        binding.tvAiTerms.isVisible = isRoFieldVisible && !formState.isVehicleMandatory

                        val roNumber = formState.repairOrderNumber
                        binding.tilRoNumber.endIconDrawable = ContextCompat.getDrawable(
                            requireContext(),
                            if (roNumber.isBlank()) R.drawable.ic_add_circle else R.drawable.ic_edit_circled
                        )

                        if (binding.etRoNumber.text.toString() != roNumber) {
                            binding.etRoNumber.setText(roNumber)
                        }

                        // The stock number label and input are shown or hidden together. The value
                        // drawn into them is the state's vehicleName.
                        val isInventoryFieldVisible = formState.isInventoryEnabled
                        binding.tvStockNumber.isVisible = isInventoryFieldVisible
                        binding.tilStockNumber.isVisible = isInventoryFieldVisible

                        val stockNumber = formState.vehicleName
                        val stockNumberEndDrawable = ContextCompat.getDrawable(
                            requireContext(),
                            if (stockNumber.isBlank()) R.drawable.ic_add_circle else R.drawable.ic_edit_circled
                        )
                        binding.tilStockNumber.endIconDrawable = stockNumberEndDrawable

                        if (binding.etStockNumber.text.toString() != stockNumber) {
                            binding.etStockNumber.setText(stockNumber)
                        }

                        // CompoundButton calls its change listener only when the checked value
                        // actually changes. The UpdateForm sent back in that case carries the
                        // value already in the state, so the exchange settles after one round.
                        binding.cbIsAdvisorLead.isChecked = formState.isVideoShared

                        // The send button's enabled state and label come from the state,
                        // independently of isFormEnabled below.
                        binding.btnSend.isEnabled = formState.isConfirmButtonEnabled
                        binding.btnSend.text = formState.confirmButtonText

                        // A single isFormEnabled flag locks every input at once. The send button is
                        // excluded and uses its own isConfirmButtonEnabled.
                        binding.ivThumbnail.isEnabled = formState.isFormEnabled
                        binding.tilSite.isEnabled = formState.isFormEnabled
                        binding.tilEmail.isEnabled = formState.isFormEnabled
                        binding.tilLastName.isEnabled = formState.isFormEnabled
                        binding.tilVideoLanguage.isEnabled = formState.isFormEnabled
                        binding.tilLeadSource.isEnabled = formState.isFormEnabled
                        binding.ivInfo.isEnabled = formState.isFormEnabled
                        binding.tilAdvisor.isEnabled = formState.isFormEnabled
                        binding.tilFileName.isEnabled = formState.isFormEnabled
                        binding.tilVideoNotes.isEnabled = formState.isFormEnabled
                        binding.tilRoNumber.isEnabled = formState.isFormEnabled
                        binding.tilStockNumber.isEnabled = formState.isFormEnabled
                        binding.cbIsAdvisorLead.isEnabled = formState.isFormEnabled
                        binding.btnThumb.isEnabled = formState.isFormEnabled

                        // While loading, the button is hidden with INVISIBLE so it keeps its
                        // space, and the progress bar takes its place. The up arrow is removed and
                        // the back callback is enabled, so neither the toolbar nor the back key
                        // leaves mid-send. The else branch reverses all four steps.
                        if (formState.isLoading) {
                            binding.btnSend.visibility = View.INVISIBLE
                            binding.progressBar.visibility = View.VISIBLE

                            actionBarHost.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                            callback.isEnabled = true
                        } else {
                            binding.btnSend.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE

                            callback.isEnabled = false
                            actionBarHost.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                        }
                    }
                }

                // Uses collect rather than collectLatest, so each one-shot event is handled to
                // completion even if another arrives right after it.
                launch {
                    viewModel.effects.collect { sideEffect ->
                        handleSideEffect(sideEffect = sideEffect)
                    }
                }
            }
        }
    }

    /**
     * Dispatches each event from the view model. Branches that open another screen or dialog
     * register a result listener in the same call, so the chosen value returns as a
     * SendVideoAction.
     */
    private fun handleSideEffect(sideEffect: SendVideoEvent) {
        Logger.d("handleSideEffect() called with: sideEffect = [$sideEffect]")
        when (sideEffect) {
            is SendVideoEvent.NavigateToVehicleBrowser -> {
                val stockNumber = sideEffect.vehicleStockCode
                val navController = findNavController()
                // navigate throws IllegalArgumentException when the action is not reachable from
                // the current destination, for example after a quick second tap. The error is
                // logged instead of crashing. The result listener below is registered either way.
                try {
                    val bundle = Bundle()
                    bundle.putString("stockNumber", stockNumber)
                    navController.navigate(R.id.actionToVehicleBrowser, bundle, null, null)
                } catch (ex: Exception) {
                    Logger.e(ex)
                }

                // The key must match the one the vehicle browser uses to publish its result. The
                // chosen vehicle becomes a ChangeVehicle action.
                setResultParcelable(VehicleBrowserResult::class.java, "VehicleBrowserResult") { result ->
                    viewModel.onEvent(SendVideoAction.ChangeVehicle(result.vehicle))
                }
            }

            is SendVideoEvent.NavigateToVideoPlayer -> {
                val navController = findNavController()
                // The list is turned into an array because the generated navigation action takes
                // an array.
                val videoPathList = sideEffect.videoPathInfoList.toTypedArray()
                navController.safeNavigate(
                    ActionSendVideoToVideoPlayer(
                        videoPathList,
                        sideEffect.isLandscape,
                        sideEffect.videoPlayerType,
                        sideEffect.videosDirPath
                    )
                )

                // Only a SelectedPreview result changes anything: its thumbPath becomes an
                // UpdateThumbPath action. All other player results are ignored.
                setResultParcelable(VideoPlayerResult::class.java, "VIDEO_PLAYER_RESULT") { result ->
                    if (result is VideoPlayerResult.SelectedPreview) viewModel.onEvent(SendVideoAction.UpdateThumbPath(result.thumbPath))
                }
            }

            is SendVideoEvent.ChangeFranchiseSuccess -> {
                // If the lazy dialog has not been created yet, it is created here first, then
                // dismissed while not showing.
                loadingDialog.dismiss()
                toastUtil.show(-1, sideEffect.message)
            }

            is SendVideoEvent.ShowErrorMessage -> {
                toastUtil.show(0, sideEffect.message)
            }

            is SendVideoEvent.NavigateToRepairOrderBrowser -> {
                val repairOrderNumber = sideEffect.repairOrderNumber
                val navController = findNavController()
                try {
                    val bundle = Bundle()
                    bundle.putString("repairOrderNumber", repairOrderNumber)
                    navController.navigate(R.id.actionToRepairOrderBrowser, bundle, null, null)
                } catch (ex: Exception) {
                    Logger.e(ex)
                }

                // Same pattern as the vehicle branch: the repair order picked in the browser
                // returns as ChangeRepairOrder.
                setResultParcelable(RepairOrderBrowserResult::class.java, "RepairOrderBrowserResult") { result ->
                    viewModel.onEvent(SendVideoAction.ChangeRepairOrder(result.repairOrder))
                }
            }

            is SendVideoEvent.SendVideoSuccess -> {
                // When launchUploadService is true, the upload is handed to the service. Otherwise
                // the send button is made visible again, because a loading state may have hidden
                // it.
                if (sideEffect.launchUploadService) {
                    startUploadService()
                } else {
                    binding.btnSend.visibility = View.VISIBLE
                }

                // Disabling the button and enabling the back callback blocks a second send and any
                // exit while the success animation plays.
                binding.btnSend.isEnabled = false

                callback.isEnabled = true

                // Leaves the screen once the success animation has finished
                binding.loadingView.addAnimatorUpdateListener { animator ->
                    if (animator.animatedFraction == 1f) {
                        // The update listener is called on every animation frame; on the frame
                        // where animatedFraction reaches 1f, the fragment navigates on.
                        navigateAfterSend()
                    }
                }

                binding.loadingView.playAnimation()
            }

            is SendVideoEvent.OpenFranchiseListDialog -> {
                // All four option dialogs use the request key OptionListResult. Each branch
                // registers its listener for that key right after showing its dialog, so the
                // listener set in this branch is the one that turns result.position into
                // ChangeFranchise.
                OptionListDialog.newInstance(
                    requestKey = "OptionListResult",
                    title = getString(R.string.select_site),
                    extra = null,
                    optionList = sideEffect.franchiseList.map { it as String }
                )
                    .show(parentFragmentManager, null)

                setResultParcelable(OptionListResult::class.java, "OptionListResult") { result ->
                    if (result is OptionListResult.Success) viewModel.onEvent(SendVideoAction.ChangeFranchise(result.position))
                }

                // The field opens this dialog when it gains focus. Clearing focus lets the next
                // focus on the field fire the listener again.
                binding.etSite.clearFocus()
            }

            is SendVideoEvent.OpenVideoLanguageListDialog -> {
                OptionListDialog.newInstance(
                    requestKey = "OptionListResult",
                    title = getString(R.string.select_video_language),
                    extra = null,
                    optionList = sideEffect.videoLanguageList.map { it as String }
                )
                    .show(parentFragmentManager, null)

                setResultParcelable(OptionListResult::class.java, "OptionListResult") { result ->
                    if (result is OptionListResult.Success) viewModel.onEvent(SendVideoAction.ChangeLanguage(result.position))
                }

                // Dropping focus lets a later focus on the language field reopen the dialog. The
                // position picked there becomes ChangeLanguage.
                binding.etVideoLanguage.clearFocus()
            }

            is SendVideoEvent.OpenServiceAdvisorListDialog -> {
                OptionListDialog.newInstance(
                    requestKey = "OptionListResult",
                    title = getString(R.string.select_service_advisor),
                    extra = null,
                    optionList = sideEffect.serviceAdvisorList
                )
                    .show(parentFragmentManager, null)

                setResultParcelable(OptionListResult::class.java, "OptionListResult") { result ->
                    if (result is OptionListResult.Success) viewModel.onEvent(SendVideoAction.ChangeServiceAdvisor(result.position))
                }

                // The service advisor picked in the dialog becomes ChangeServiceAdvisor. Clearing
                // focus lets the next focus reopen the list.
                binding.etEmail.clearFocus()
            }

            is SendVideoEvent.OpenMessageTypeListDialog -> {
                OptionListDialog.newInstance(
                    requestKey = "OptionListResult",
                    title = getString(R.string.select_lead_source),
                    extra = null,
                    optionList = sideEffect.messageTypeList
                )
                    .show(parentFragmentManager, null)

                setResultParcelable(OptionListResult::class.java, "OptionListResult") { result ->
                    if (result is OptionListResult.Success) viewModel.onEvent(SendVideoAction.ChangeMessageType(result.position))
                }

                // The position picked in the lead source dialog becomes ChangeMessageType; focus
                // is cleared for the same reason as above.
                binding.etLeadSource.clearFocus()
            }

            // This and the next event carry no data, so they are matched by equality rather than
            // with is.
            SendVideoEvent.NavigateToContactBrowser -> {
                val navController = findNavController()
                val bundle = Bundle()
                try {
                    navController.navigate(R.id.actionToContactBrowser, bundle, null, null)
                } catch (ex: Exception) {
                    Logger.e(ex)
                }

                // Contact results carry no id, so 0L is passed as the customer id. The customer
                // browser branch below passes the real customerId.
                setResultParcelable(ContactBrowserResult::class.java, "ContactBrowserResult") { result ->
                    viewModel.onEvent(SendVideoAction.ChangeCustomer(result.contactName, result.contactEmail, result.contactPhoneNumber, 0L))
                }
            }

            SendVideoEvent.NavigateToCustomerBrowser -> {
                val navController = findNavController()
                val bundle = Bundle()
                try {
                    navController.navigate(R.id.actionToCustomerBrowser, bundle, null, null)
                } catch (ex: Exception) {
                    Logger.e(ex)
                }

                setResultParcelable(CustomerBrowserResult::class.java, "CustomerBrowserResult") { result ->
                    viewModel.onEvent(SendVideoAction.ChangeCustomer(result.customerName, result.customerEmail, result.customerPhoneNumber, result.customerId))
                }
            }
        }
    }

    /**
     * The next screen depends on the kind of sendVideoInfo. FromVideo returns to the main menu's
     * VIDEOS tab. The four client-related kinds open the CRM form for that customer. Every other
     * kind returns to the HOME tab.
     */
    fun navigateAfterSend() {
        when (viewModel.sendVideoInfo) {
            is SendVideoInfo.FromVideo -> {
                findNavController().safeNavigate(ActionSendVideoToMainMenu(MainMenuTab.VIDEOS))
            }

            is SendVideoInfo.ToClient, is SendVideoInfo.FromRequestVideo, is SendVideoInfo.ToClientFromVideo -> {
                val navController = findNavController()
                // customerId is read from the base type, so it is available for every kind in this
                // branch. It travels to the CRM form in a bundle as a long.
                val customerId = viewModel.sendVideoInfo.customerId
                try {
                    val bundle = Bundle()
                    bundle.putLong("customerId", customerId)
                    navController.navigate(R.id.actionToCrmForm, bundle, null, null)
                } catch (ex: Exception) {
                    Logger.e(ex)
                }
            }

            else -> {
                findNavController().safeNavigate(ActionSendVideoToMainMenu(MainMenuTab.HOME))
            }
        }
    }

    /**
     * Inflates the binding here so that onViewCreated and the collectors can use it. configure
     * sets up the toolbar with the screen title.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendVideoBinding.inflate(inflater, container, false)
        configure(binding.toolbarInfoBasic.toolbar, getString(R.string.send_video))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners only forward intents; the view model decides what happens, and the result
        // comes back through the state or event flows.
        binding.btnThumb.setOnClickListener { viewModel.onEvent(SendVideoAction.NavigateToEditThumbnail) }

        binding.ivThumbnail.setOnClickListener { viewModel.onEvent(SendVideoAction.NavigateToVideoPlayer) }

        // Each TextWatcher builds a full UpdateForm: the new text for its own field, plus every
        // other field taken from formState.value. For example, typing in etAdvisor sends
        // videoName, the typed text, customerEmail, customerPhoneNumber and isVideoShared. This
        // file's other watchers and the checkbox follow the same pattern.
        binding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                viewModel.onEvent(
                    SendVideoAction.UpdateForm(
                        s.toString(),
                        viewModel.formState.value.customerName,
                        viewModel.formState.value.customerEmail,
                        viewModel.formState.value.customerPhoneNumber,
                        viewModel.formState.value.isVideoShared
                    )
                )
            }
        })

        // A tap on an unfocused field that takes focus on touch delivers focus rather than a
        // click. The focus listener covers that first tap, and the click listener below covers
        // taps while the field already has focus.
        binding.etSite.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onEvent(SendVideoAction.OpenFranchiseListDialog)
            }
        }

        binding.etSite.setOnClickListener { viewModel.onEvent(SendVideoAction.OpenFranchiseListDialog) }

        binding.etEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onEvent(SendVideoAction.OpenServiceAdvisorListDialog)
            }
        }

        binding.etEmail.setOnClickListener { viewModel.onEvent(SendVideoAction.OpenServiceAdvisorListDialog) }

        binding.tilEmail.setEndIconOnClickListener(SendVideoPrimaryClickListener(this))

        binding.etVideoLanguage.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onEvent(SendVideoAction.OpenVideoLanguageListDialog)
            }
        }

        binding.etVideoLanguage.setOnClickListener { viewModel.onEvent(SendVideoAction.OpenVideoLanguageListDialog) }

        binding.etLeadSource.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onEvent(SendVideoAction.OpenMessageTypeListDialog)
            }
        }

        binding.etLeadSource.setOnClickListener { viewModel.onEvent(SendVideoAction.OpenMessageTypeListDialog) }

        // The stock number field opens the vehicle browser instead of a dialog. Focus and click
        // are both handled, as with the other picker fields.
        binding.etStockNumber.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onEvent(SendVideoAction.NavigateToVehicleBrowser)
            }
        }

        binding.tilStockNumber.setEndIconOnClickListener(SendVideoToggleClickListener(this))

        binding.etStockNumber.setOnClickListener { viewModel.onEvent(SendVideoAction.NavigateToVehicleBrowser) }

        binding.ivInfo.setOnClickListener(SendVideoClickListener(this, 0))

        // etAdvisor holds customerName, so its text goes in the second position of UpdateForm.
        binding.etAdvisor.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                viewModel.onEvent(
                    SendVideoAction.UpdateForm(
                        viewModel.formState.value.videoName,
                        s.toString(),
                        viewModel.formState.value.customerEmail,
                        viewModel.formState.value.customerPhoneNumber,
                        viewModel.formState.value.isVideoShared
                    )
                )
            }
        })

        // etFileName holds customerEmail, so its text goes in the third position.
        binding.etFileName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                viewModel.onEvent(
                    SendVideoAction.UpdateForm(
                        viewModel.formState.value.videoName,
                        viewModel.formState.value.customerName,
                        s.toString(),
                        viewModel.formState.value.customerPhoneNumber,
                        viewModel.formState.value.isVideoShared
                    )
                )
            }
        })

        // etVideoNotes holds customerPhoneNumber, so its text goes in the fourth position.
        binding.etVideoNotes.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                viewModel.onEvent(
                    SendVideoAction.UpdateForm(
                        viewModel.formState.value.videoName,
                        viewModel.formState.value.customerName,
                        viewModel.formState.value.customerEmail,
                        s.toString(),
                        viewModel.formState.value.isVideoShared
                    )
                )
            }
        })

        // Like the stock number field, the repair order field opens its browser on focus or click
        // instead of accepting typed text.
        binding.etRoNumber.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onEvent(SendVideoAction.NavigateToRepairOrderBrowser)
            }
        }

        binding.etRoNumber.setOnClickListener { viewModel.onEvent(SendVideoAction.NavigateToRepairOrderBrowser) }

        binding.tilRoNumber.setEndIconOnClickListener(SendVideoOptionClickListener(this))

        // The checkbox value fills the isVideoShared slot, and the text fields are copied from the
        // current state.
        binding.cbIsAdvisorLead.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onEvent(
                SendVideoAction.UpdateForm(
                    viewModel.formState.value.videoName,
                    viewModel.formState.value.customerName,
                    viewModel.formState.value.customerEmail,
                    viewModel.formState.value.customerPhoneNumber,
                    isChecked
                )
            )
        }

        // Sends directly, without going through requestPermissionLauncher. The view model receives
        // the same SendVideo action that a granted permission produces.
        binding.btnSend.setOnClickListener { viewModel.onEvent(SendVideoAction.SendVideo) }
    }
}
