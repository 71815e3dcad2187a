/*
 * Builds a fragment reflectively through its no-argument constructor; a class without one makes
 * the call throw.
 */
package base

import androidx.fragment.app.Fragment

/**
 * 按类创建 Fragment 实例（调用无参构造）
 */
object FragmentFactory {

    @JvmStatic
    fun <T : Fragment> newClassInstance(clazz: Class<T>): T {
        return clazz.getDeclaredConstructor().newInstance()
    }
}
