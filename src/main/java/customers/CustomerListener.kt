package customers

/** What a tap on a customers list row does. */
interface CustomerListener {
    fun onCustomerClick(customer: CustomerViewEntity)
}
