package com.peltelin.driver.order_serving.voiceassistant.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.peltelin.driver.order_serving.voiceassistant.presenter.VoiceAssistantPresenter

/** The voice assistant's area of the passenger card top: shown while it listens. */
class VoiceAssistantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var presenter: VoiceAssistantPresenter? = null

    @VoiceAssistantShowType
    var showType = VoiceAssistantShowType.SHOW_TYPE_NORMAL_DEFAULT
        private set

    init {
        // Hidden until the presenter switches to the listening type.
        visibility = View.GONE
    }

    fun setPresenter(presenter: VoiceAssistantPresenter?) {
        this.presenter = presenter
    }

    fun setShowType(@VoiceAssistantShowType type: Int) {
        showType = type
        // Only SHOW_TYPE_NORMAL_LISTEN shows the view; every other type hides it.
        visibility = if (type == VoiceAssistantShowType.SHOW_TYPE_NORMAL_LISTEN) View.VISIBLE else View.GONE
    }
}
