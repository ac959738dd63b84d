package dialogs;

import java.util.ArrayList;

/**
 * State shared by the two buttons of a permission dialog: the actions the positive button runs.
 */
public final class DialogState {
    public final Object listeners = new ArrayList();
}
