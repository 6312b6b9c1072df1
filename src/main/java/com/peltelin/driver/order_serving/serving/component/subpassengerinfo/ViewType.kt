package com.peltelin.driver.order_serving.serving.component.subpassengerinfo

/** How the serial-order card shows: compact while navigating, full otherwise. */
enum class ViewType {
    NAV_VIEW,
    /**
     * The default of SubPassengerInfoView; the contact button stays shown.
     */
    NOMAl_VIEW
}
