/*
 * These helpers copy streams, read text files, resolve Uris to paths, save data to files and
 * delete expired files. Byte copying goes through copy, which moves 8 KB chunks, and text reading
 * goes through readFullyNoClose, which collects chars into a string. The nested File and Stream
 * classes build on these to save bytes or streams to paths and to open content Uris. Most helpers
 * report failure as null or false instead of throwing, but copy lets IOException propagate.
 */
package com.didi.sdk.tools.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

/**
 * Returns the receiver after closing it, or null when it is null; any Throwable thrown by close is
 * discarded.
 */
fun Closeable?.closeQuietly(): Closeable? = when {
  this == null -> null
  else -> {
    try {
      close()
    } catch (_: Throwable) {
    }
    this
  }
}

class IOUtil {


    companion object {
        /**
         * Reads until read returns -1 and returns the total byte count; a 10,000-byte stream read
         * in full chunks takes 8192 then 1808 bytes and returns 10000. Neither stream is closed,
         * and out is flushed in finally even when read or write throws.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copy(`in`: InputStream, out: OutputStream): Int {
            val bs = ByteArray(4096 * 2)
            var count = 0
            try {
                while (true) {
                    val n = `in`.read(bs)
                    if (n == -1) {
                        break
                    }
                    count += n
                    out.write(bs, 0, n)
                }
                return count
            } finally {
                out.flush()
            }
        }

        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            // A file Uri carries its path directly; other Uris are looked up in the DATA column
            // through the content resolver, and null is returned when the query gives no cursor or
            // no rows.
            if (ContentResolver.SCHEME_FILE == uri.scheme) {
                //由Uri 直接得到路径
                return uri.path
            }
            val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            return if (cursor != null && cursor.moveToFirst()) {
                try {
                    // Reads the requested data column of the first row.
                    cursor.getString(0)
                } finally {
                    cursor.close()
                }
            } else {
                null
            }
        }

        @JvmStatic
        fun readAsString(path: String): String? {
            return try {
                // Any failure, including a missing file, gives null; leading and trailing
                // whitespace is trimmed.
                readFully(FileReader(path))?.trim()
            } catch (e: Throwable) {
                null
            }
        }

        @Throws(IOException::class)
        private fun readFully(reader: Reader): String =
                reader.use {
                    readFullyNoClose(it)
                }

        @Throws(IOException::class)
        private fun readFullyNoClose(reader: Reader): String {
            // Reads 1024-char chunks into a StringWriter until -1 and leaves the reader open for
            // the caller.
            val buffer = CharArray(1024)
            val writer = StringWriter()
            while (true) {
                val count = reader.read(buffer)
                if (count == -1) {
                    break
                }
                writer.write(buffer, 0, count)
            }
            return writer.toString()
        }
    }


    class File {
        companion object {

            /**
             * 删除过期文件
             */
            @JvmStatic
            fun deleteExpired(file: java.io.File?, acceptAction: (Long) -> Boolean) {
                if (file == null || !file.exists()) {
                    return
                }
                if (file.isDirectory) {
                    val files = file.listFiles()
                    files?.forEach {
                        deleteExpired(it, acceptAction)
                    }
                } else {
                    deleteExpiredFile(file, acceptAction)
                }
            }

            @JvmStatic
            private fun deleteExpiredFile(file: java.io.File, acceptAction: (Long) -> Boolean) {
                if (!file.exists()) {
                    return
                }
                val accept = acceptAction.invoke(file.lastModified())
                if (accept) {
                    file.delete()
                }
            }

            @JvmStatic
            fun save(uri: Uri, data: ByteArray?) {
                val path = uri.path
                // IOException is printed instead of thrown, so the caller gets no result.
                try {
                    BufferedOutputStream(FileOutputStream(path)).apply {
                        write(data)
                        flush()
                    }.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            @JvmStatic
            fun save(`in`: InputStream?, fileName: String?): Boolean {
                // saved becomes true only after copy returns, so an interrupted copy reports
                // false; use closes the output file, but the input stream stays open.
                var saved = false
                if (`in` != null && fileName != null) {
                    try {
                        FileOutputStream(fileName).use {
                            copy(`in`, it)
                            saved = true
                        }
                    } catch (e: Throwable) {
                        // failures are ignored; the result tells whether the copy completed
                    }
                }
                return saved
            }

            @JvmStatic
            fun save(bytes: ByteArray?, fileName: String?): Boolean {
                // Wraps the bytes in a stream so that the stream overload does the writing.
                return save(ByteArrayInputStream(bytes), fileName)
            }
        }
    }

    class Stream {
        companion object {
            @JvmStatic
            fun getInputStream(context: Context, uri: Uri): InputStream? {
                return try {
                    // A Uri that cannot be opened gives null instead of FileNotFoundException;
                    // other exceptions are not caught.
                    context.contentResolver.openInputStream(uri)
                } catch (e: FileNotFoundException) {
                    null
                }
            }

            @JvmStatic
            fun closeQuietly(s: Closeable?): Closeable? {
                return s.closeQuietly()
            }
        }
    }
}
