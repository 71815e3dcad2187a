/*
 * Logs each HTTP call and, when enabled, replaces a POST body with an RSA-encrypted text body
 * before sending it. intercept builds one log text in a StringBuilder. It records the method, URL
 * and every header value, then the request body, then, after chain.proceed, the elapsed
 * milliseconds, the status code and the response body. Both bodies are read from cloned buffers,
 * so the data passed on is not consumed by logging. A response marked with Encrypt-Response "1" is
 * decrypted, and its plaintext is written back into the source buffer for later readers.
 */
package http

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import utils.JsonUtils
import utils.LogUtils
import utils.RsaUtils
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.PrivateKey
import java.security.PublicKey
import java.util.concurrent.TimeUnit

/**
 * encryptRequest only has an effect on POST requests whose body content type JsonUtils accepts.
 */
class HttpLogInterceptor(private val encryptRequest : Boolean) : Interceptor{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val stringBuilder = StringBuilder()
        var request = chain.request()
        // The start time is taken before the body is serialized and encrypted, so the reported
        // time includes that work as well as the network round trip.
        val requestStartTime =System.nanoTime()
        val requestBody = request.body
        stringBuilder.append(" \n请求方式：==> ").append(request.method)
            .append("\nurl：").append(request.url)
            .append("\n请求头：")
        // toMultimap groups repeated header names into lists, so a header sent twice produces two
        // log lines.
        val headers = request.headers.toMultimap()
        for (it:Map.Entry<String,List<String>> in headers){
            for (value in it.value.iterator()){
                stringBuilder.append("\n${it.key}：$value")
            }
        }
        stringBuilder.append("\n请求参数: ")
        if (requestBody!=null){
            try {
                val buff = Buffer()
                requestBody.writeTo(buff)
                val contentType = requestBody.contentType()
                // Falls back to UTF-8 when the body has no content type or the content type has no
                // charset parameter.
                val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                val requestBodyContent = buff.clone().readString(charset)
                // Bodies that JsonUtils rejects are treated as file uploads and are neither
                // printed nor encrypted.
                if (JsonUtils.isSupportedMediaType(contentType,false)) {
                    stringBuilder.append(JsonUtils.unescape(requestBodyContent))
                    if ("POST" == request.method && encryptRequest){
                        val mediaType = "text/plain; charset=utf-8".toMediaType()
                        val publicKey : PublicKey? = RsaUtils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA0HtMzMU3OXnLDH9Og7zh\nlUzhGjSt8SjhdY8KPa9XY8I2AJVBOojz+mmwa+7ITRowqeT1OLskN5zWxTuRebUm\nSUAKnWzMOfd1Vv/y6NzWCG1Q4etyWKWrD7+Up/SJf/WTu8YjHRsI+vcv3u0aHn3q\nw1Wocn6b3++rdsKI//oc84h4Ow5zTDh4MQlz1mYa6Kb200DT8P6PoDLgsTaKBXQ9\ngfVU1fkXGFJG/BRMtLRA+jVDdVSGPv/Y3YBygjhQgU5OLWtevH2avWnUBE885mri\nKAWQQ3psEhnRFELSgw5UgPPCrjoRoiLqg3mshvZcLVAOG/uERr/nGqPPTAYwfi3P\nnTb5XGdQV67MB16+yDOvxRJeWNN69fDrcIFLXh3qSlEahu3+za6doAMY+CcnNa8d\nTAWP+PqZ87wKLdtBk+ENypLq4hA6cqF9x425nd+2iJNEgimQRoj+Lg47p1BWWewl\nHnpAG6TsDrWy2xnXrKxGWcI/sfQNNoKaiXx7KW/ScpIeOBjgBQEXygzZg/9RPHMa\njLVa7trC7q2CY4e4MukYEMvRu9aCnABoImT0QGH2SypVq7NJ7yFhjQVKpmYm4fAh\nVDvdEpsXy9nBDakq0udvAo4IGSGz7wyBscr9PWs+Y5TN2+5F3p16eAfL6aFSDcnx\n4OC87cOvc5wnC5qyVzu3WL0CAwEAAQ==")
                        // If the key does not parse or encryption returns null, encryptedContent
                        // stays null. The request is then rebuilt with its original body, and the
                        // log shows null as the ciphertext.
                        val encryptedContent = if (publicKey != null) RsaUtils.encryptByPublicKey(requestBodyContent, publicKey) else null
                        val encryptedBody = encryptedContent?.toRequestBody(mediaType)
                        // Only replace the body when encryption produced a result
                        val requestBuilder = request.newBuilder()
                        if (encryptedBody != null) {
                            requestBuilder.post(encryptedBody)
                        }
                        request = requestBuilder.build()
                        stringBuilder.append("请求参数密文:\n").append(encryptedContent)
                    }
                } else {
                    stringBuilder.append("####是上传文件,取消请求体打印####")
                }
            }catch (e:IOException){
                LogUtils.e("HttpLogInterceptor",e.message)
            }
        }
        val response = chain.proceed(request)
        val responseTime = System.nanoTime()
        // toMillis truncates, so a gap of 1,500,900 ns is logged as 1ms.
        val currentTime = TimeUnit.NANOSECONDS.toMillis(responseTime - requestStartTime)
        val responseBody = response.body
        stringBuilder.append("\n${currentTime}ms后收到响应: code ==> ")
            .append(response.code)
            .append("\nResponse: \n")
        if (null != responseBody) {
            val source = responseBody.source()
            val contentType = responseBody.contentType()
            // A missing header defaults to "0", so decryption runs only when the value is exactly
            // "1".
            val encrypt = response.header("Encrypt-Response","0")
            val isSupported = JsonUtils.isSupportedMediaType(contentType,true)
            var body: String? = ""
            if (isSupported) {
                // Pulls the whole body into source.buffer so it can be read here through a clone while
                // the caller still gets the full stream; a download is left to stream.
                source.request(java.lang.Long.MAX_VALUE)
                val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                val buffer = source.buffer
                if (charset != null) {
                    body = buffer.clone().readString(charset)
                }
                // An encrypted response is decrypted and written back into the buffer for downstream readers
                if (encrypt == "1"){
                    val privateKey : PrivateKey? = RsaUtils.parsePrivateKey("YOUR_RSA_PRIVATE_KEY")
                    // A null body is decrypted as an empty string instead of being skipped.
                    val resSecret = if (privateKey != null) RsaUtils.decryptByPrivateKey(body ?: "", privateKey) else null
                    if (resSecret == null)
                        body = JsonUtils.formatJson("收到响应明文：null")
                    else {
                        val cBuffer = source.buffer
                        // Clearing the shared buffer before writing replaces the buffered
                        // ciphertext with the plaintext. This works because the whole body was
                        // already pulled into the buffer.
                        cBuffer.clear()
                        cBuffer.writeUtf8(resSecret)
                        body = JsonUtils.formatJson("收到响应明文：" + JsonUtils.unescape(resSecret))
                        if (body == null)
                            body = JsonUtils.formatJson("收到响应明文：null")
                    }
                } else {
                    // Plain responses are unescaped and pretty-printed for the log only, and the
                    // buffer itself is left untouched.
                    body = JsonUtils.formatJson(JsonUtils.unescape(body))
                }
            }
            if (isSupported) {
                stringBuilder.append(body)
            } else {
                stringBuilder.append("####是下载文件,取消响应体打印####")
            }
            // Nothing is logged when the response has no body, and that includes the request
            // details collected above.
            LogUtils.i("网络请求", stringBuilder.toString())
        }
        // The same Response is returned, and its body source yields the plaintext when decryption
        // succeeded.
        return response
    }
}
