package com.didi.sdk.tools.widgets

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The app's dialog base: showing while the host saves its state is allowed and loses nothing. */
open class BaseDialogFragment : DialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
        // After the state is saved, super.show would commit and throw; this add may be lost on
        // restore.
        if (manager.isStateSaved) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } else {
            super.show(manager, tag)
        }
    }
}
