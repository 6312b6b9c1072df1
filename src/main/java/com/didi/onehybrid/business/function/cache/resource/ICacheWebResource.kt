package com.didi.onehybrid.business.function.cache.resource

/**
 * A cached web resource; cacheType tells which cache served it (5 memory, 2 disk).
 */
interface ICacheWebResource {
    var cacheType: Int
    val mimeType: String
    val data: ByteArray
}

/**
 * cacheType starts at 0, neither cache's value, until a cache marks the resource it served.
 */
class CacheWebResource(
    override val mimeType: String,
    override val data: ByteArray,
    override var cacheType: Int = 0
) : ICacheWebResource
