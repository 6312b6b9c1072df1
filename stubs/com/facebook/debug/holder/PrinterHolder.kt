// Stand-in for React Native's PrinterHolder (RN engine stand-in): holds the debug Printer.
package com.facebook.debug.holder

object PrinterHolder {
    private var sPrinter: Printer? = null

    @JvmStatic
    fun setPrinter(printer: Printer) {
        sPrinter = printer
    }

    @JvmStatic
    fun getPrinter(): Printer? = sPrinter
}
