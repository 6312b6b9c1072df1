/*
 * Empty interface with no members, so implementing it adds no obligations.
 */
package com.didichuxing.bigdata.dp.locsdk.common

interface DLocationExtra {

}
