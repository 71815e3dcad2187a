/*
 * Two tests cover how failed calls and answer codes are handled. The first sends real ApiService
 * calls to a MockWebServer and turns anything thrown into an HttpResult through
 * HttpErrorHandler.convert. The server's queued answers go out in order, so the first call gets
 * 401, the second gets a body whose code is not a number, and the third finds the server gone. The
 * second test feeds fixed HttpResults to HttpCoroutine.request on a bare activity and reads which
 * screens it starts.
 */
package http

import bean.HttpResult
import bean.UnReadCountBean
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import activity.LoginActivity
import activity.LoginCounterActivity
import android.os.Looper
import base.HttpCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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

    /**
     * runBlocking runs the suspend call in a plain test; because the catch returns the converted
     * result, call never throws.
     */
    private fun call(api: ApiService): HttpResult<UnReadCountBean> = runBlocking {
        try {
            api.getUnreadMessageCount()
        } catch (e: Throwable) {
            HttpErrorHandler.convert(null, e)
        }
    }

    /**
     * Each test builds its own Retrofit on the server's address, so calls reach only the queued
     * answers.
     */
    private fun api(server: MockWebServer): ApiService = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    @Test
    fun failuresBecomeTheCodesScreensHandle() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(401))
        // The quoted "one" where a code is expected cannot be read as a number, which the test
        // expects as CODE_PARSE_ERROR.
        server.enqueue(MockResponse().setBody("{\"code\":\"one\"}"))
        server.start()
        val api = api(server)

        assertEquals(401, call(api).code)
        assertEquals(HttpErrorHandler.CODE_PARSE_ERROR, call(api).code)

        server.shutdown()
        // After shutdown the connection is refused, and the handler reports this as CODE_TIMEOUT.
        assertEquals(HttpErrorHandler.CODE_TIMEOUT, call(api).code)
    }

    @Test
    fun sessionCodesRedirectToTheirLoginScreens() {
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // On the main thread, as the screens call it: the redirect itself runs on Dispatchers.Main.
        fun answer(code: Int, showPrompt: Boolean) {
            // The block stands in for the network call. Idling the main looper runs the work
            // posted to Dispatchers.Main, so any redirect has started before the check.
            MainScope().launch { HttpCoroutine.request<Any>(screen, showPrompt) { HttpResult(code, "expired") } }
            shadowOf(Looper.getMainLooper()).idle()
        }
        answer(401, false)
        // nextStartedActivity takes the intent off the record, so the later null check sees only
        // what code 402 started.
        val login = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals(401, login.getIntExtra("code", 0))

        answer(402, false)
        assertNull(shadowOf(screen).nextStartedActivity)
        answer(1100201, true)
        val counter = shadowOf(screen).nextStartedActivity
        assertEquals(LoginCounterActivity::class.java.name, counter.component?.className)
        assertEquals(2, counter.getIntExtra("type", -1))
    }
}
