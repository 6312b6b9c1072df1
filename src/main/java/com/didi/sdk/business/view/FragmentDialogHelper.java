package com.didi.sdk.business.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows dialog fragments, also after the page saved its state.
 */
public final class FragmentDialogHelper {
    private static final FragmentDialogHelper INSTANCE = new FragmentDialogHelper();

    private FragmentDialogHelper() {
    }

    public static FragmentDialogHelper getInstance() {
        return INSTANCE;
    }

    /** Shows the dialog under a tag of its class and the given index. */
    public void show(FragmentManager manager, DialogFragment dialog, int index) {
        // Allowing state loss keeps the commit from throwing after onSaveInstanceState. The tag,
        // such as "com.x.MyDialog#2", tells dialogs of one class apart by their index.
        manager.beginTransaction()
                .add(dialog, dialog.getClass().getName() + "#" + index)
                .commitAllowingStateLoss();
    }
}
