/*
 * Routes one Result to optional callbacks: complete is called first, then the Result's state picks
 * progress, value or error, and a null receiver turns every call into a no-op.
 */
package app.usecase

import app.model.Result

suspend fun <T> ResultCallbacks<T>?.executeSourceSuspend(result: Result<T?>){

    this?.complete()

    when(result){
        is Result.Loading->{

            this?.invokeProgress(result.data!!, result.isCached)
        }
        is Result.Success->{
            this?.invokeValue(result.data)
        }
        is Result.Error->{
            this?.invokeError(result.exception!!, result.data, result.isCached)
        }
    }


}
