package nav;

import android.os.Bundle;
import androidx.annotation.NonNull;

/**
 * A navigation action with its arguments, as the hand-written Safe-Args action classes implement it (the destination
 * reads the arguments by their keys). extensions.navigate takes it to the NavController.
 */
public interface Directions {

    int getActionId();

    @NonNull
    Bundle getArguments();
}
