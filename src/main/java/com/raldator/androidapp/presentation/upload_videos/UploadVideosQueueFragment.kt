/*
 * Shows the upload queue as a list and reacts to a view model's state and one-shot effects.
 * onCreate starts two collectors that run only while the fragment is at least STARTED. The first
 * switches between the list and an empty-state panel and refreshes the menu. The second either
 * navigates to recording or starts the upload service, first requesting notification permission on
 * Android 13 and later. onCreateView builds the binding by hand and wires the adapter, toolbar,
 * menu provider and empty-state texts, and both collectors rely on that binding being in place.
 */
package com.raldator.androidapp.presentation.upload_videos

import app.list.ItemAdapter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.base.BaseFragmentToolbar
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import dagger.hilt.android.AndroidEntryPoint
import databinding.EmptyStateBinding
import databinding.FragmentUploadVideosQueueBinding
import databinding.ItemUploadBinding
import databinding.ToolbarBinding
import extensions.addDividerDecoration
import extensions.safeNavigate
import extensions.startUploadService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import app.hilt.injection.ToRecordFragmentAction
import app.hilt.injection.UploadItemBinder
import uploads.UploadQueueUIModel
import views.ChildViews

@AndroidEntryPoint
class UploadVideosQueueFragment : Hilt_UploadVideosQueueFragment() {
    override val screenName: String
        get() = "UPLOADS QUEUE LIST"

    /**
     * Scoped to this fragment through viewModels(), so the same instance survives configuration
     * changes while the fragment stays alive.
     */
    val viewModel: UploadVideosQueueViewModel by viewModels()
    private lateinit var binding: FragmentUploadVideosQueueBinding

    /**
     * Built when the fragment is constructed, but the click lambda reads viewModel only when an
     * item is tapped, by which time the fragment is attached.
     */
    private val adapter: ItemAdapter<UploadQueueUIModel, ItemUploadBinding> = ItemAdapter(
        bindingInflater = ItemUploadBinding::inflate,
        binder = UploadItemBinder { item -> viewModel.onItemClicked(item) }
    )

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * reaches CREATED. The callback ignores the result and starts the service whether the user
     * grants the permission or denies it.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ActivityResultCallback { startUploadService() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection starts at STARTED, which comes after onCreateView, so the lateinit binding is
        // already set when the collectors touch it.
        lifecycleScope.launch {
            // When the fragment drops below STARTED, both child collectors are cancelled, and they
            // start again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels an unfinished block when a newer state arrives, but
                    // this block never suspends, so each state is applied in full.
                    viewModel.state.collectLatest { state ->
                        (requireActivity() as MenuHost).invalidateMenu()
                        // A null upload list counts as empty. For example, uploads = null or an
                        // empty list shows the panel, and a list of two items hides it.
                        if (state.uploads.orEmpty().isEmpty()) {
                            binding.emptyState.root.visibility = View.VISIBLE
                        } else {
                            binding.emptyState.root.visibility = View.GONE
                        }
                        adapter.submitList(state.uploads)
                    }
                }
                launch {
                    // A plain collect is used, so each effect is handled to completion in order.
                    viewModel.effects.collect { sideEffect ->
                        Logger.log("handleSideEffect() called with: sideEffect = [$sideEffect]")
                        when (sideEffect) {
                            UploadVideosEffect.NavigateToRecordVideoEffect -> {
                                val navController = findNavController()
                                navController.safeNavigate(
                                    ToRecordFragmentAction(
                                        info = RecordVideoInfo()
                                    )
                                )
                            }

                            UploadVideosEffect.RetryUploadEffect -> {
                                // POST_NOTIFICATIONS is a runtime permission only from API 33
                                // (TIRAMISU). On older versions, the service starts straight away
                                // without asking.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (ContextCompat.checkSelfPermission(
                                            requireContext(),
                                            android.Manifest.permission.POST_NOTIFICATIONS
                                        ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        startUploadService()
                                    } else {
                                        notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                                    }
                                } else {
                                    startUploadService()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflater.inflate(
            R.layout.fragment_upload_videos_queue,
            container,
            false
        ).run {
            // Each required child is looked up in turn so a missing one can be reported by its ID
            var missingId = R.id.emptyState
            // Each lookup runs only if the previous one succeeded, and missingId is advanced
            // before each lookup so it always names the view that failed.
            val emptyStateView = ChildViews.findChildViewById(R.id.emptyState, this)
            if (emptyStateView != null) {
                val emptyState = EmptyStateBinding.bind(emptyStateView)
                missingId = R.id.recyclerView
                val recyclerView = ChildViews.findChildViewById(R.id.recyclerView, this) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.toolbar
                    val toolbarView = ChildViews.findChildViewById(R.id.toolbar, this)
                    if (toolbarView != null) {
                        return@run FragmentUploadVideosQueueBinding(
                            this as ConstraintLayout,
                            emptyState,
                            recyclerView,
                            ToolbarBinding.bind(toolbarView)
                        )
                    }
                }
            }
            // For example, if emptyState is found but recyclerView is not, missingId is
            // recyclerView, and the exception reports that view's resource name.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        configure(
            toolbar = binding.toolbar.toolbar,
            title = getString(R.string.title_uploads),
            showNavigationIcon = true,
            hasOptionsMenu = true
        )
        // The divider and the adapter are attached on every view creation because a recreated view
        // gets a fresh RecyclerView.
        binding.recyclerView.addDividerDecoration()
        binding.recyclerView.adapter = adapter
        (requireActivity() as MenuHost).addMenuProvider(
            UploadVideosMenuProvider(
                fragment = this,
            ),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        // The shared empty-state layout is reused here, with its icon, title and button all made
        // visible. Its retry button is relabelled as a prompt to record.
        binding.emptyState.run {
            icon.visibility = View.VISIBLE
            title.visibility = View.VISIBLE
            retryButton.visibility = View.VISIBLE
            icon.setImageResource(R.drawable.ic_upload_dash)
            title.setText(R.string.uploads_are_empty)
            retryButton.setText(R.string.record_now)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached here because the binding is created in onCreateView, and the
        // tap is passed to the view model rather than handled in the fragment.
        binding.emptyState.retryButton.setOnClickListener { viewModel.onRecordNowClicked() }
    }
}
