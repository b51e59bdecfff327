/*
 * Shows a searchable customer list and hands the chosen customer back to the previous screen.
 * Typing in the search field sends BrowseCustomers events to CustomerBrowserViewModel, and tapping
 * a row sends SelectCustomer with that row's id. While the fragment is started, it collects the
 * view model's state flow and its effect flow. Each state redraws the views, a CustomerSelected
 * effect becomes a parcelable result before the back stack is popped, and a ShowError effect
 * becomes a toast.
 */
package com.raldator.androidapp.presentation.browsers.customer

import app.list.ItemAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.raldator.androidapp.R
import com.raldator.androidapp.databinding.FragmentVehicleBrowserBinding
import com.raldator.androidapp.databinding.ItemCustomerInfoBinding
import com.raldator.androidapp.presentation.base.BaseFragmentToolbar
import dagger.hilt.android.AndroidEntryPoint
import extensions.addDividerDecoration
import extensions.hideKeyboardFromActivity
import extensions.popBackStackSafely
import extensions.setResultParcelable
import javax.inject.Inject
import keyboard.showKeyboard
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listitem.CustomerItem
import listitem.CustomerItemBinder
import timber.log.Timber
import toast.ToastUtil
import viewstate.CustomerBrowserViewState

@AndroidEntryPoint
class CustomerBrowserFragment : Hilt_CustomerBrowserFragment() {

    private lateinit var binding: FragmentVehicleBrowserBinding

    @Inject
    lateinit var toastUtil: ToastUtil

    val viewModel: CustomerBrowserViewModel by viewModels()

    /**
     * The adapter is built when the fragment is constructed, but its click lambda reads viewModel
     * only when a row is tapped, after the fragment is attached.
     */
    private val resultAdapter = ItemAdapter<CustomerItem, ItemCustomerInfoBinding>(
        bindingInflater = ItemCustomerInfoBinding::inflate,
        CustomerItemBinder { customer: CustomerItem ->
            viewModel.onEvent(CustomerBrowserEvent.SelectCustomer(customer.id))
        }
    )

    override val screenName: String get() = "CUSTOMER BROWSER"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STARTED is reached only after onCreateView, so binding is set before render first runs.
        // repeatOnLifecycle cancels both collectors on stop and relaunches them on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine, because a single coroutine would not
                // reach the second collect until the first one ended.
                launch {
                    // collectLatest cancels work on an older state as soon as a newer one arrives.
                    viewModel.state.collectLatest {
                        render(it)
                    }
                }
                launch {
                    // Plain collect handles every effect in order, so no selection or error is
                    // dropped.
                    viewModel.effects.collect {
                        handleSideEffect(it)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentVehicleBrowserBinding.inflate(inflater, container, false)
        configure(binding.layoutToolbar.toolbar, getString(R.string.customer_browser), allowBack = true)
        binding.layoutSearch.editText.hint = getString(R.string.filter_by_name)
        binding.recyclerResult.adapter = resultAdapter
        binding.recyclerResult.addDividerDecoration()

        return binding.root
    }

    override fun onStop() {
        // Hides the keyboard that onViewCreated opened, for example when the screen is popped
        // after a selection.
        hideKeyboardFromActivity()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showKeyboard(binding.layoutSearch.editText)
        binding.layoutSearch.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every text change sends the full current text, not just the changed part.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val intent = CustomerBrowserEvent.BrowseCustomers(s.toString())
                viewModel.onEvent(intent)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun render(state: CustomerBrowserViewState) {
        Timber.d("render() called with: state = [$state]")

        // setText fires onTextChanged again and sends another event, so the field is rewritten
        // only when the state holds different text. This keeps the state from echoing back what
        // the user just typed.
        if (state.textFieldContent != binding.layoutSearch.editText.text.toString()) {
            binding.layoutSearch.editText.setText(state.textFieldContent)
        }

        // While loading, only the progress bar shows. Otherwise the list and noResultMessage are
        // both visible.
        binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        binding.recyclerResult.visibility = if (state.isLoading) View.GONE else View.VISIBLE

        binding.textInfo.visibility = if (state.isLoading) View.GONE else View.VISIBLE
        binding.textInfo.text = state.noResultMessage

        resultAdapter.submitList(state.items)
    }

    private fun handleSideEffect(sideEffect: CustomerBrowserEffect) {
        Timber.d("handleSideEffect() called with: sideEffect = [$sideEffect]")
        // CustomerSelected copies its id, name, email and phone number into a
        // CustomerBrowserResult.
        when (sideEffect) {
            is CustomerBrowserEffect.ShowError ->
                toastUtil.show(0, sideEffect.message)

            is CustomerBrowserEffect.CustomerSelected ->
                setResultAndFinish(
                    result = CustomerBrowserResult(
                        customerId = sideEffect.customerId,
                        customerName = sideEffect.customerName,
                        customerEmail = sideEffect.customerEmail,
                        customerPhoneNumber = sideEffect.customerPhoneNumber
                    )
                )
        }
    }

    private fun setResultAndFinish(result: CustomerBrowserResult) {
        // The result is stored under the key "CustomerBrowserResult", the class's simple name, so
        // the receiving screen must read it with that same key.
        setResultParcelable(result, CustomerBrowserResult::class.java.simpleName)
        findNavController().popBackStackSafely()
    }
}
