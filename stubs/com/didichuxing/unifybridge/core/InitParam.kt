// Stand-in for the unified JS bridge SDK's InitParam (platform SDK stand-in).
package com.didichuxing.unifybridge.core

class InitParam(val domain: String)
