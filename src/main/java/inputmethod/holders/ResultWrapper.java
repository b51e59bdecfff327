/*
 * Immutable holder for one BaseApplication reference set at construction.
 */
package inputmethod.holders;

import app.injection.BaseApplication;

public final class ResultWrapper {
    public ResultWrapper(BaseApplication result) {
        this.result = result;
    }

    public final BaseApplication result;
}
