package com.didi.sdk.business.core.hotmap.mode

/** The hot-map panel's data; each row of its list is an [IMultiItemType]. */
class KFPanelInfo {

    /** One row of the panel list: its payload, read by the row's view holder. */
    interface IMultiItemType {
        /**
         * May be null; the holder that reads it must cast and check it.
         */
        fun getData(): Any?
    }
}
