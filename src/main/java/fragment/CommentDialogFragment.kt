/*
 * Shows a comment input dialog pinned to the bottom of the screen and posts the typed reply
 * through the API. Callers set the hint, the comment ids and a send listener before the dialog is
 * created, because onCreateDialog reads the hint and sendComment reads the ids. onAttach stores
 * the context that the dialog builder, the text watcher and the keyboard request all use. A click
 * on the send button launches sendComment in the lifecycle scope. It runs the request on the IO
 * dispatcher and maps error codes to toasts, logs, EventBus events or login screens. On code 1 it
 * notifies the listener and dismisses the dialog.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.AppConstants
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

class CommentDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Set in onAttach and read by onCreateDialog and CommentTextWatcher, so the dialog must not be
     * built before the fragment is attached or this lateinit read throws.
     */
    private lateinit var mContext: Context
    private var sendListener: OnSendListener? = null
    /**
     * These ids stay 0 unless setCommentInfo runs first, and they are read only when a reply is
     * sent.
     */
    private var commentId = 0
    private var replyId = 0
    private var toUid = 0
    /**
     * Read once in onCreateDialog, so calling setHint after the dialog exists does not change the
     * hint on screen.
     */
    private var hint: String? = null
    /**
     * Assigned in onCreateDialog and null before then; every use goes through safe calls.
     */
    private var inputView: EditText? = null

    /**
     * Called on the main thread only after the server answers with code 1, just before the input
     * is cleared and the dialog dismissed.
     */
    interface OnSendListener {
        fun onSend()
    }

    override fun onClick(view: View) {
        // Only the view with id Ad is handled; clicks from any other view do nothing.
        when (view.id) {
            R.id.Ad -> sendComment()
        }
    }

    fun setHint(hint: String?) {
        this.hint = hint
    }

    /**
     * The argument order differs from the field order: the second argument is the target user id
     * and the third is the reply id.
     */
    fun setCommentInfo(cmtId: Int, uid: Int, rplyId: Int) {
        commentId = cmtId
        toUid = uid
        replyId = rplyId
    }

    fun setOnSendListener(onSendListener: OnSendListener) {
        sendListener = onSendListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(mContext, R.style.p)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.w6)
        dialog.setCanceledOnTouchOutside(true)

        // Bottom gravity and MATCH_PARENT width place the dialog along the full bottom edge, and
        // the attributes are assigned back so the window applies them.
        val window = dialog.window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams

        inputView = dialog.findViewById(R.id.Bd)
        val sendButton = dialog.findViewById<TextView>(R.id.Ad)

        // Sets the send button's starting state from the trimmed text. On a freshly inflated field
        // the text is empty, so the button starts disabled.
        if (TextUtils.isEmpty(inputView?.text?.toString()?.trim())) {
            sendButton.setTextColor(mContext.getColor(R.color.w5))
            sendButton.isEnabled = false
        } else {
            sendButton.setTextColor(mContext.getColor(R.color.V3))
            sendButton.isEnabled = true
        }

        inputView?.hint = hint
        // From here on, the watcher updates the button's enabled state and color on every edit.
        inputView?.addTextChangedListener(CommentTextWatcher(sendButton, this))
        sendButton.setOnClickListener(this)

        focusInputAndShowKeyboard()

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * 发送评论
     */
    private fun sendComment() {
        // Runs in the fragment's lifecycleScope, so the request is cancelled if the fragment is
        // destroyed while it is in flight.
        lifecycleScope.launch {
            val map = JSONObject()
            // A replyId of -1 leaves the key out of the body. For example, replyId -1, commentId 5
            // and toUid 9 send only commentId, toUid and content.
            if (replyId != -1)
                map["replyId"] = replyId
            map["commentId"] = commentId
            map["toUid"] = toUid
            map["content"] = inputView?.text.toString().trim()

            val context: Context? = mContext
            // Because showLogin is fixed at true, the guarded login branches run whenever their
            // codes arrive.
            val showLogin = true
            val result = withContext(Dispatchers.IO) {
                // HttpErrorHandler.handle turns any throwable from the call into an HttpResult, so
                // the code check below always has a result to inspect.
                val httpResult: HttpResult<Any> = try {
                    ApiClients.getApiService(mContext).setCommentReply(map)
                } catch (e: Throwable) {
                    val errorResult = HttpErrorHandler.handle(context, e)
                    LogUtils.errorWithTag("ApiCaller", e.message)
                    errorResult
                }
                // Any code other than 1 is reported to the user or leads to a login screen
                if (httpResult.code != 1) {
                    when (httpResult.code) {
                        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                        // Toasts and activity starts switch to the main dispatcher from inside the
                        // IO block. Logging-only branches stay on IO.
                        500 -> withContext(Dispatchers.Main) {
                            StockUtils.showToast("server error")
                        }
                        504 -> LogUtils.warn("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                        // Codes 1100201, 1110301 and 402 each open LoginCounterActivity with the
                        // code and a type of 2, 1 and 0 respectively, and only when context is
                        // non-null.
                        1100201 -> if (showLogin) {
                            withContext(Dispatchers.Main) {
                                context?.let {
                                    val intent = Intent(context, LoginCounterActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putInt("code", httpResult.code)
                                    bundle.putInt("type", 2)
                                    intent.putExtras(bundle)
                                    it.startActivity(intent)
                                }
                            }
                        }
                        1110301 -> if (showLogin) {
                            withContext(Dispatchers.Main) {
                                context?.let {
                                    val intent = Intent(context, LoginCounterActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putInt("code", httpResult.code)
                                    bundle.putInt("type", 1)
                                    intent.putExtras(bundle)
                                    it.startActivity(intent)
                                }
                            }
                        }
                        400 -> withContext(Dispatchers.Main) {
                            StockUtils.showToast("param error")
                        }
                        // Unlike the LoginCounterActivity branches, this one opens LoginActivity
                        // with only the code in its extras and no type.
                        401 -> withContext(Dispatchers.Main) {
                            context?.let {
                                val intent = Intent(context, LoginActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", httpResult.code)
                                intent.putExtras(bundle)
                                it.startActivity(intent)
                            }
                        }
                        402 -> if (showLogin) {
                            withContext(Dispatchers.Main) {
                                context?.let {
                                    val intent = Intent(context, LoginCounterActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putInt("code", httpResult.code)
                                    bundle.putInt("type", 0)
                                    intent.putExtras(bundle)
                                    it.startActivity(intent)
                                }
                            }
                        }
                        HttpErrorHandler.CODE_UNKNOWN -> {
                            // The server message is toasted only when the networkStatus value
                            // stored in Hawk equals 1. If no value is stored, it defaults to 1, so
                            // the toast shows.
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            if (networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    StockUtils.showToast(httpResult.msg)
                                }
                            }
                        }
                        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                        HttpErrorHandler.CODE_IO -> LogUtils.error("IO\u5f02\u5e38")
                        else -> {
                            // Codes in the whitelist are posted on EventBus as HttpErrorCodeEvent
                            // instead of shown. Other codes show the server message as a toast
                            // when it is non-null.
                            if (!AppConstants.ErrorCodeWhitelist.codes().contains(httpResult.code)) {
                                val msg = httpResult.msg
                                if (msg != null) {
                                    withContext(Dispatchers.Main) {
                                        StockUtils.showToast(msg)
                                    }
                                }
                            } else {
                                EventBus.getDefault().post(HttpErrorCodeEvent(httpResult.code))
                            }
                        }
                    }
                }
                // The result is returned from the IO block whatever its code, so the success check
                // below runs only after error handling is done.
                httpResult
            }
            // Only on success is the listener notified, the input cleared and the dialog dismissed.
            // On failure the typed text stays in the field.
            if (result.code == 1) {
                // The listener, setText and dismiss touch views and the fragment, so they run on
                // the main dispatcher.
                withContext(Dispatchers.Main) {
                    sendListener?.onSend()
                    inputView?.setText("")
                    dismiss()
                }
            }
        }
    }

    /**
     * 自动弹出键盘
     */
    private fun focusInputAndShowKeyboard() {
        // Focus is made possible in both touch and non-touch modes before it is requested, so the
        // field can take focus as soon as the dialog opens.
        inputView?.isFocusable = true
        inputView?.isFocusableInTouchMode = true
        inputView?.requestFocus()

        // Asks for the keyboard on every global layout until showSoftInput returns true, then
        // removes itself. A request made before the field is laid out and focused can return
        // false, and the next layout retries it.
        inputView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.showSoftInput(inputView, 0)) {
                    inputView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Keeps the send button and the fragment so it can read the fragment's context for the button
     * colors on each change.
     */
    private class CommentTextWatcher(
        private val sendButton: TextView,
        private val fragment: CommentDialogFragment
    ) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // This checks the untrimmed text, so a field holding only spaces enables the button.
            if (TextUtils.isEmpty(charSequence.toString())) {
                sendButton.setTextColor(fragment.mContext.getColor(R.color.w5))
                sendButton.isEnabled = false
            } else {
                sendButton.setTextColor(fragment.mContext.getColor(R.color.V3))
                sendButton.isEnabled = true
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }
}
