/*
 * Shows a searchable list of the device's contacts and opens a details screen for the one the user
 * picks. Once the view exists, the READ_CONTACTS permission is checked or requested, and only a
 * grant sends GetContactList to the view model. Each edit of the search field sends BrowseContacts
 * with the whole current text. While the fragment is started, one collector draws the view model's
 * state into the views. A second collector turns each ContactSelected effect into navigation plus
 * a listener for the ContactDetailsResult that comes back.
 */
package com.raldator.androidapp.presentation.browsers.contacts

import app.list.ItemAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.raldator.androidapp.R
import com.raldator.androidapp.databinding.FragmentVehicleBrowserBinding
import com.raldator.androidapp.databinding.ItemContactBinding
import com.raldator.androidapp.presentation.browsers.contacts.detail.ContactDetailsResult
import app.send_video.callbacks.SendVideoUseCaseHandler
import contacts.ContactBinder
import repairorder.ViewModelUseCaseBinder
import dagger.hilt.android.AndroidEntryPoint
import extensions.hideKeyboardFromActivity
import extensions.listenForResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ContactBrowserFragment : Hilt_ContactBrowserFragment() {
    override val screenName: String
        get() = "CONTACT BROWSER"

    /**
     * Scoped to this fragment through viewModels(), so the same instance outlives configuration
     * changes.
     */
    val viewModel: ContactBrowserViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVehicleBrowserBinding

    /**
     * Built when the fragment is constructed, so it exists before any view and is attached to the
     * RecyclerView in onCreateView.
     */
    val adapter = ItemAdapter(
        ItemContactBinding::inflate,
        ContactBinder(SendVideoUseCaseHandler(1, this))
    )

    // ActivityResultLauncher for checking permission result
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Permission granted, proceed to read contacts
                viewModel.onEvent(ContactBrowserEvent.GetContactList)
            }
        }

    /**
     * Only sets up the collectors here; they touch views later, once the lifecycle reaches
     * STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        lifecycleScope.launch {
            // Collection runs from onStart and is cancelled at onStop, so it starts only after
            // onCreateView has assigned binding.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops an unfinished render when a newer state arrives.
                    viewModel.state.collectLatest { state ->

                        if (binding.searchBar.searchEditText.text.toString() != state.searchText) {
                            // setText fires the TextWatcher, which sends BrowseContacts again, so
                            // it runs only on a mismatch. If the field already holds "ann" and the
                            // state says "ann", nothing is set.
                            binding.searchBar.searchEditText.setText(state.searchText)
                        }

                        // Typing is blocked while a load is running.
                        binding.searchBar.searchEditText.isEnabled = !state.isLoading

                        binding.progressBar.isVisible = state.isLoading

                        binding.resultCountText.text = state.footerText

                        adapter.submitList(state.contacts)
                    }
                }
                launch {
                    // Plain collect handles every selection in turn rather than dropping earlier
                    // ones.
                    viewModel.contactSelections.collect { sideEffect ->
                        Timber.d("handleSideEffect() called with: sideEffect = [$sideEffect]")
                        when (sideEffect) {
                            is ContactBrowserEffect.ContactSelected -> {

                                val navController =
                                    NavHostFragment.findNavController(this@ContactBrowserFragment)

                                val name = sideEffect.contact.name

// For lists of emails and phone numbers
                                val emailList =
                                    sideEffect.contact.emailList.toTypedArray() // Convert to Array
                                // putStringArray takes an Array<String>, so both lists are
                                // converted first.
                                val phoneNumberList =
                                    sideEffect.contact.phoneNumberList.toTypedArray() // Convert to Array

                                // A failed navigation is only logged, and the result listener
                                // below is still registered.
                                try {
                                    val args = Bundle().apply {
                                        putString("name", name)
                                        putStringArray("emailList", emailList)
                                        putStringArray("phoneNumberList", phoneNumberList)
                                    }

                                    navController.navigate(
                                        R.id.contact_details_dest,
                                        args
                                    )

                                } catch (e: Exception) {
                                    Timber.e(e)
                                }

                                // Listen for the result of the contact details screen.
                                listenForResult(
                                    ContactDetailsResult::class.java,
                                    "ContactDetailsResult"
                                ) {
                                    // The chosen details go back as the browser's result.
                                    ViewModelUseCaseBinder(1, this@ContactBrowserFragment).invoke(it)
                                }


                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the view, toolbar, search hint and list; state is drawn later by the collectors in
     * onCreate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentVehicleBrowserBinding.inflate(inflater, container, false)

        configure(
            toolbar = binding.toolbarLayout.toolbar,
            title = getString(R.string.app_name),
            showDivider = false,
            showBack = true
        )

        binding.searchBar.searchEditText.hint = getString(R.string.search)

        binding.recyclerView.adapter = adapter

        return binding.root

    }

    /**
     * The keyboard is hidden before super.onStop() runs, so it does not stay open over the next
     * screen.
     */
    override fun onStop() {
        hideKeyboardFromActivity()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checked each time the view is created. If the permission is missing, the launcher asks
        // for it, and contacts load only if it is granted.
        when (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        )) {
            PackageManager.PERMISSION_GRANTED -> {
                // Permission granted, proceed to read contacts
                viewModel.onEvent(ContactBrowserEvent.GetContactList)
                // updateContactsPermission is called from a coroutine launched in lifecycleScope.
                lifecycleScope.launch {
                    // Update Permission state to true.
                    viewModel.updateContactsPermission(true)
                }
            }

            else -> {
                // Permission is not granted, request it using ActivityResultLauncher
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }

        // adding text change listener.
        binding.searchBar.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Fires for every change, including the programmatic setText in the state collector,
            // and sends the full text each time.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                viewModel.onEvent(ContactBrowserEvent.BrowseContacts(searchKey = s.toString()))
            }
        })
    }


}
