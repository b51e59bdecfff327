/*
 * Shows a contact's name and lets the user choose one email and one phone number, then hands the
 * choice back to the previous screen as a ContactDetailsResult. The view model is built from the
 * navigation arguments. While the dialog is at least started, two coroutines run: one renders each
 * state into the name text and two option groups, and the other waits for the confirmation effect,
 * stores the result and pops the back stack. Selections reach the view model through bindOptions
 * callbacks, and the confirm button sends the event that produces the effect.
 */
package com.raldator.androidapp.presentation.browsers.contacts.detail

import app.analytics.AnalyticsLogger
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.raldator.androidapp.R
import contactdetails.ContactDetailsArgs
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentContactDetailsBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import util.popBackStack
import util.setResultParcelable

@AndroidEntryPoint
class ContactDetailsDialog : Hilt_ContactDetailsDialog() {

    @Inject lateinit var viewModelFactory: ContactDetailsViewModel.Factory
    @Inject lateinit var analyticsTracker: AnalyticsLogger

    /**
     * The owner producer scopes the view model to this dialog. The factory lambda reads args
     * lazily on first access and turns the email and phone arrays into lists.
     */
    val viewModel: ContactDetailsViewModel by viewModels(ownerProducer = { this }) {
        ContactDetailsViewModelProviderFactory(viewModelFactory, args.name, args.emailList.toList(), args.phoneNumberList.toList())
    }
    val args: ContactDetailsArgs by navArgs()

    private lateinit var binding: FragmentContactDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Both collectors use binding, which onCreateView assigns; STARTED is only reached
            // after the view exists, so binding is set by the time they run.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // collectLatest drops an unfinished render when a newer state arrives, so the
                    // views end up showing the latest state.
                    viewModel.state.collectLatest {
                        Logger.debug("render() called with: state = [$it]")

                        binding.apply {
                            nameText.text = it.name

                            bindOptions(
                                radioGroup = emailOptions,
                                options = it.emails,
                                textView = emailText,
                                onSelected = { position -> viewModel.selectedEmailPosition = position }
                            )

                            bindOptions(
                                radioGroup = phoneOptions,
                                options = it.phones,
                                textView = phoneText,
                                onSelected = { position -> viewModel.selectedPhonePosition = position }
                            )
                        }
                    }
                }

                launch {
                    // Plain collect handles every effect in full, in order, rather than cancelling
                    // one for the next.
                    viewModel.effects.collect {
                        Logger.debug("handleSideEffect() called with: sideEffect = [$it]")
                        when (it) {
                            is ContactDetailsEffect.ConfirmedContactDetails -> {
                                // The result is stored under the literal key
                                // "ContactDetailsResult", and any reader must use the same string.
                                setResultParcelable(
                                    resultClass = ContactDetailsResult(
                                        name = it.name,
                                        phoneNumber = it.phoneNumber,
                                        email = it.email
                                    ),
                                    key = "ContactDetailsResult"
                                )
                                // The dialog closes only after the result is stored, so the
                                // previous destination can read it once it is back on top.
                                popBackStack(findNavController())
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
        // attachToRoot is false because the fragment attaches the returned view itself.
        val retval = inflater.inflate(R.layout.fragment_contact_details, container, false)

        // Every view of the layout is required; the first one missing is reported by its resource name.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + retval.resources.getResourceName(id))

        val confirmButton = retval.findViewById<MaterialButton>(R.id.confirm_button) ?: missing(R.id.confirm_button)
        val closeButton = retval.findViewById<ImageView>(R.id.close_button) ?: missing(R.id.close_button)
        // This lookup and the others without a variable only check that the view is present; the
        // binding keeps no reference to it.
        retval.findViewById<ImageView>(R.id.email_icon) ?: missing(R.id.email_icon)
        retval.findViewById<ImageView>(R.id.phone_icon) ?: missing(R.id.phone_icon)
        retval.findViewById<ImageView>(R.id.contact_divider) ?: missing(R.id.contact_divider)
        val emailOptions = retval.findViewById<RadioGroup>(R.id.email_options) ?: missing(R.id.email_options)
        val phoneOptions = retval.findViewById<RadioGroup>(R.id.phone_options) ?: missing(R.id.phone_options)
        val emailText = retval.findViewById<TextView>(R.id.email_text) ?: missing(R.id.email_text)
        val nameText = retval.findViewById<TextView>(R.id.name_text) ?: missing(R.id.name_text)
        val phoneText = retval.findViewById<TextView>(R.id.phone_text) ?: missing(R.id.phone_text)
        retval.findViewById<TextView>(R.id.contact_info_text) ?: missing(R.id.contact_info_text)
        retval.findViewById<ImageView>(R.id.email_divider) ?: missing(R.id.email_divider)

        // The cast throws ClassCastException if the layout's root is ever a different view type.
        binding = FragmentContactDetailsBinding(
            root = retval as ConstraintLayout,
            confirmButton = confirmButton,
            closeButton = closeButton,
            emailOptions = emailOptions,
            phoneOptions = phoneOptions,
            emailText = emailText,
            nameText = nameText,
            phoneText = phoneText,
        )

        binding.apply {
            // Closing pops the back stack without setting a result, so the caller receives
            // nothing.
            closeButton.setOnClickListener { findNavController().popBackStack() }

            confirmButton.setOnClickListener {
                // Confirming sets no result here; the view model is expected to answer with a
                // ConfirmedContactDetails effect, which the collector in onCreate handles.
                viewModel.onEvent(ContactDetailsEvent.ConfirmContactDetails)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A close is logged only on dismiss, while onResume logs an open each time the dialog
        // resumes, so returning from the background logs another open.
        analyticsTracker.closeDialog(TAG)
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.openDialog(TAG)
    }

    /**
     * Example: button 2 was checked and the new state has two options. The indices are 0..1, so 2
     * is not kept, check(0) runs and the listener reports onSelected(0).
     */
    private fun bindOptions(radioGroup: RadioGroup, options: List<String>, textView: TextView, onSelected: (Int) -> Unit) {
        // Each render rebuilds the buttons, so options from an earlier state never remain. The
        // current choice is kept and the group's checked id is cleared, so a new button can be checked.
        val previousId = radioGroup.checkedRadioButtonId
        // The listener is removed first so that clearCheck, which reports id -1, and the removal
        // of buttons do not reach the view model.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.clearCheck()
        radioGroup.removeAllViews()
        // With one option there is nothing to choose, so it goes into the text view; an empty list
        // leaves the text empty.
        if (options.size > 1) {
            radioGroup.visibility = View.VISIBLE
            options.forEachIndexed { index, option ->
                val radioButton = RadioButton(requireContext()).apply {
                    // The ids are list positions, so the checked id the listener receives is the
                    // index passed to onSelected.
                    id = index
                    text = option
                }
                radioGroup.addView(radioButton)
            }
            // This is attached before the final check, so the kept or default selection can
            // also reach onSelected.
            radioGroup.setOnCheckedChangeListener { _, checkedId -> onSelected(checkedId) }
        } else {
            radioGroup.visibility = View.GONE
            textView.text = options.firstOrNull() ?: ""
        }
        // This runs in both branches. The earlier choice is kept while it is still an option,
        // otherwise the first is checked. In the hidden branch the group has no button with id 0.
        radioGroup.check(if (previousId in options.indices) previousId else 0)
    }

    private companion object {
        /**
         * This string names the dialog in both analytics calls.
         */
        private const val TAG = "CONTACT DETAILS"
    }
}
