package http

import bean.HttpResult
import bean.UnReadCountBean
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A failed call of ApiService becomes the error code that the screens switch on: an HTTP error
 * keeps its status, an unreachable server is 4001 and an answer that can't be read is 6.
 */
@RunWith(RobolectricTestRunner::class)
class HttpErrorHandlerTest {

    private fun call(api: ApiService): HttpResult<UnReadCountBean> = runBlocking {
        try {
            api.getUnreadMessageCount()
        } catch (e: Throwable) {
            HttpErrorHandler.convert(null, e)
        }
    }

    private fun api(server: MockWebServer): ApiService = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    @Test
    fun failuresBecomeTheCodesScreensHandle() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("{\"code\":\"one\"}"))
        server.start()
        val api = api(server)

        assertEquals(401, call(api).code)
        assertEquals(HttpErrorHandler.CODE_PARSE_ERROR, call(api).code)

        server.shutdown()
        assertEquals(HttpErrorHandler.CODE_TIMEOUT, call(api).code)
    }
}
