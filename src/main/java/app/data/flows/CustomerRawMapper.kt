package app.data.flows

import app.entity.CustomerEntity
import app.mapper.CustomerMapper
import com.raldator.androidapp.data.raw.CustomerRaw

/** Maps a remote customer into its local model. */
class CustomerRawMapper : Function1<CustomerRaw, CustomerEntity> {
    /**
     * Delegates to CustomerMapper so it can be passed as a plain function.
     */
    override operator fun invoke(it: CustomerRaw): CustomerEntity = CustomerMapper.toCustomerDto(it)
}
