/*
 * A DRNFatalException subtype, so any check for fatal errors also matches timeouts.
 */
package com.didi.drn.exception

class DRNTimeOutException(msg: String) : DRNFatalException(msg) {

}
