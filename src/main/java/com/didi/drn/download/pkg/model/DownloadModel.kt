package com.didi.drn.download.pkg.model

/**
 * One bundle version to fetch: where from and the MD5 of its file.
 */
class DownloadModel {
    var name = ""
    var version = ""
    var url = ""
    /**
     * FileUtils.checkMD5 compares digests ignoring case, so either hex case matches.
     */
    var md5 = ""
    var path = ""
    var size = 0L
}
