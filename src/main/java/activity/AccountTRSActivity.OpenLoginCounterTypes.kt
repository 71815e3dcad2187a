/*
 * Three suspend callbacks each open LoginCounterActivity with the HTTP result's code and a fixed
 * "type" extra of 0, 1 or 2. TimeLineRequest runs each of them through withContext on the main
 * dispatcher. When the context is null, nothing is started and null is returned.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

/**
 * Type 0 is used for code 402, type 1 for 1110301, and type 2 for 1100201.
 */
class OpenLoginCounterType0(private val context: Context?, private val result: HttpResult<*>) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null context skips the whole block, so invoke returns null and no screen opens.
        return context?.let {
            with(Intent(it, LoginCounterActivity::class.java)) {
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                // The code extra carries the result code as received. The type extra is the only
                // difference between the three classes.
                bundle.putInt("type", 0)
                this.putExtras(bundle)
                it.startActivity(this)
            }
        }
    }

}

class OpenLoginCounterType1(private val context: Context?, private val result: HttpResult<*>) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return context?.let {
            with(Intent(it, LoginCounterActivity::class.java)) {
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                // Same steps as type 0, with type 1 in the bundle.
                bundle.putInt("type", 1)
                this.putExtras(bundle)
                it.startActivity(this)
            }
        }
    }

}

class OpenLoginCounterType2(private val context: Context?, private val result: HttpResult<*>) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return context?.let {
            with(Intent(it, LoginCounterActivity::class.java)) {
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                // Same steps again, with type 2 in the bundle.
                bundle.putInt("type", 2)
                this.putExtras(bundle)
                it.startActivity(this)
            }
        }
    }

}
