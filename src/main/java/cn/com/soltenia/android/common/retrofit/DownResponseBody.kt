/*
 * Wraps a ResponseBody so that reading its source reports a running byte count to a
 * ProgressListener, while length and content type pass straight through from the wrapped body.
 * Progress is only reported as the caller actually reads the body.
 */
package cn.com.soltenia.android.common.retrofit

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

class DownResponseBody(private var responseBody: ResponseBody, progressListener: ProgressListener) : ResponseBody() {

    private var progressListener: ProgressListener? = progressListener

    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }


    /**
     * Built once and cached, so every call returns the same source and the byte counter keeps
     * running instead of restarting.
     */
    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()))
        }
        return bufferedSource!!
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            var progress = 0L
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // A read result of -1 means end of stream and adds nothing; for example, reads of
                // 4096, then 1000, then -1 report 4096, 5096 and 5096.
                progress += if (bytesRead != -1L)bytesRead else 0L

                // The total comes from contentLength, which OkHttp gives as -1 when the length is
                // unknown.
                progressListener?.onProgress(progress, responseBody.contentLength())

                return bytesRead
            }

        }
    }
}
