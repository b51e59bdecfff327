package app.editcustomer

/**
 * 이 데이터 클래스는 고객 정보 편집 화면의 상태입니다.
 * @param isLoading 로딩 중인지 여부
 * @param customerName 고객 이름
 * @param customerNameError 고객 이름 에러 메시지
 * @param customerEmail 고객 이메일
 * @param customerEmailError 고객 이메일 에러 메시지
 * @param customerPhone 고객 전화번호
 * @param customerPhoneNumberError 고객 전화번호 에러 메시지
 */
data class EditCustomerState(
    val isLoading: Boolean = false,
    val customerName: String = "",
    val customerEmail: String = "",
    val customerPhone: String = "",
    val customerNameError: String? = null,
    val customerEmailError: String? = null,
    val customerPhoneNumberError: String? = null
)
