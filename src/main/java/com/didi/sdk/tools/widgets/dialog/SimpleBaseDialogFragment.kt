/*
 * Configures a no-title dialog fragment from an immutable DialogConfig. The config is stored by
 * setConfig and then applied to the dialog window each time onStart runs. From it the window gets
 * its dim amount and dim-behind flag, an animation and gravity chosen by direction, a width and
 * height, and a transparent background. Touch-outside and back-key cancel flags come from the same
 * config. A key listener sends back-key releases to the config's optional backListener, so
 * setConfig must be called before the dialog starts for its values to apply.
 */
package com.didi.sdk.tools.widgets.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import androidx.annotation.IntDef
import com.didi.sdk.tools.widgets.BaseDialogFragment
import com.didi.sdk.tools.widgets.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

open class SimpleBaseDialogFragment : BaseDialogFragment() {

    /**
     * Starts with the builder defaults: 0.4 dim, no cancel on outside touch, cancelable by back
     * key, bottom direction, wrap-content size and no back listener.
     */
    private var config = DialogConfig.Builder().build()

    fun setConfig(config: DialogConfig) {
        this.config = config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is created, so the no-title style and theme are used
        // when it is built.
        setStyle(STYLE_NO_TITLE, R.style.KfDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setOnKeyListener(::onKey)
            window?.apply {
                // Reassigning the edited attributes object is what makes the window apply the
                // changes.
                attributes = attributes?.also {
                    it.dimAmount = config.dimAmount
                    it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    // Any direction other than CENTER, including undeclared values, falls through
                    // to the bottom animation here and to BOTTOM gravity below.
                    it.windowAnimations =
                            if (config.dialogDirection == DialogConfig.DialogDirection.CENTER)
                            /**
                             * 弹框动画 居中
                             * */
                                R.style.HHCommonCenterNoticeDialogAnimStyle
                            else
                            /**
                             * 底部弹框
                             * */
                                R.style.HHCommonBottomDialogAnimStyle
                    it.gravity =
                            if (config.dialogDirection == DialogConfig.DialogDirection.CENTER)
                                Gravity.CENTER
                            else
                                Gravity.BOTTOM
                    // The builder defaults width and height to WRAP_CONTENT; callers may set
                    // them, for example to a LayoutParams constant such as MATCH_PARENT or
                    // WRAP_CONTENT.
                    it.width = config.width
                    it.height = config.height
                }
                // A fully transparent background leaves only the content view and the dim layer
                // visible.
                setBackgroundDrawable(ColorDrawable(0x00000000))
            }

            // 点击对话框外部是否可以消失
            setCanceledOnTouchOutside(config.isCanceledOnTouchOutside)
            // 返回键是否能够取消对话框(false禁用返回键)
            setCancelable(config.isCancelable)
        }
    }

    /**
     * Acts only on the release of the back key, and returning true consumes it. If there is no
     * backListener, or the key is pressed down, false is returned and the dialog handles the key
     * normally.
     */
    private fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {//松开返回键
            config.backListener?.invoke() ?: false
        } else false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class DialogConfig private constructor(
        /**
         * 背景透明度
         * */
        val dimAmount: Float,

        /**
         * 点击对话框外部是否可以消失
         * */
        val isCanceledOnTouchOutside: Boolean,

        /**
         * 设置返回键是否可以关闭弹框
         * */
        val isCancelable: Boolean,
        /**
         * 方向
         * */
        @DialogDirection val dialogDirection: Int,

        /**
         * 窗口宽度
         * */
        val width: Int,

        /**
         * 窗口高度
         * */
        val height: Int,

        val backListener: (() -> Boolean)?
    ) {
        /**
         * Source-only int constraint, so lint accepts only BOTTOM (1) or CENTER (2) where the
         * annotation is used.
         */
        @IntDef(value = [DialogDirection.BOTTOM, DialogDirection.CENTER])
        @Target(
            AnnotationTarget.VALUE_PARAMETER,
            AnnotationTarget.FIELD,
            AnnotationTarget.FUNCTION
        )
        @Retention(AnnotationRetention.SOURCE)
        @MustBeDocumented
        annotation class DialogDirection {
            companion object {
                /**
                 * 底部弹框
                 * */
                const val BOTTOM = 1
                /**
                 * 居中弹框
                 * */
                const val CENTER = 2
            }
        }

        companion object {
            /**
             * DSL entry point: DialogConfig.build { dialogDirection = DialogDirection.CENTER }
             * runs the block on a fresh Builder and returns the built config.
             */
            fun build(block: Builder.() -> Unit): DialogConfig {
                return Builder().apply(block).build()
            }
        }

        /**
         * A mutable holder whose fields can be set in any order. Build copies the current values
         * into a new DialogConfig, so later builder changes do not alter configs already built.
         */
        class Builder {
            var dimAmount: Float = 0.4F
            var isCanceledOnTouchOutside: Boolean = false
            var isCancelable: Boolean = true
            @DialogDirection
            var dialogDirection: Int = DialogDirection.BOTTOM

            var width: Int = WindowManager.LayoutParams.WRAP_CONTENT
            var height: Int = WindowManager.LayoutParams.WRAP_CONTENT

            var backListener: (() -> Boolean)? = null

            fun build(): DialogConfig {
                return DialogConfig(
                    dimAmount,
                    isCanceledOnTouchOutside,
                    isCancelable,
                    dialogDirection,
                    width,
                    height,
                    backListener
                )
            }
        }
    }
}
