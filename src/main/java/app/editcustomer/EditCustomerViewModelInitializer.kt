package app.editcustomer

import androidx.lifecycle.ViewModelProvider
import com.raldator.androidapp.presentation.messages.edit_info.EditCustomerDialog
import com.raldator.androidapp.presentation.messages.edit_info.EditCustomerViewModelProviderFactory

/**
 * 이 클래스는 EditCustomerViewModel 의 팩토리를 생성하기 위한 람다 함수를 구현합니다.
 */
class EditCustomerViewModelInitializer(
    private val dialog: EditCustomerDialog
) : () -> ViewModelProvider.Factory {

    /**
     * 이 메서드는 다이얼로그 인자로 EditCustomerViewModel 의 팩토리를 생성합니다.
     *
     * @return EditCustomerViewModel 의 인스턴스를 생성하기 위한 팩토리
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Each call builds a new factory from the dialog's current args, with
        // viewModelAssistedFactory passed as factory.
        return EditCustomerViewModelProviderFactory(
            factory = dialog.viewModelAssistedFactory,
            customerId = dialog.args.customerId,
            customerName = dialog.args.customerName,
            customerEmail = dialog.args.customerEmail,
            customerPhone = dialog.args.customerPhone
        )
    }
}
