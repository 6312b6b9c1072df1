/*
 * Source-retained annotation whose companion holds scene-type constants, with pick-up as 1.
 */
package com.peltelin.driver.order_serving.push

@Retention(AnnotationRetention.SOURCE)
annotation class CommonDialogShowSceneType {
    companion object {
        /**
         * 接驾
         */
        const val SCENE_TYPE_PICK_UP = 1
    }
}
