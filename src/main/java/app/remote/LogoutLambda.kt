package app.remote

class LogoutLambda( private val dataSource: AuthRemoteDataSource, private val userId:Long){

    /**
     * Only userId is sent; no auth token is passed for logout.
     */
    suspend operator fun invoke()= dataSource.service.logout(userId)
}
