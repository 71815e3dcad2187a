package utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/**
 * Registers screens on the default EventBus once, and only those that subscribe to something:
 * EventBus refuses a class without @Subscribe methods, which most screens are.
 */
class EventBusHelper private constructor() {

    fun register(subscriber: Any) {
        val bus = EventBus.getDefault()
        if (bus.isRegistered(subscriber)) return
        try {
            bus.register(subscriber)
        } catch (e: EventBusException) {
            LogUtils.d("EventBusHelper", "${subscriber.javaClass.simpleName} has no subscriber methods")
        }
    }

    fun unregister(subscriber: Any) {
        val bus = EventBus.getDefault()
        if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
    }

    companion object {
        private val instance = EventBusHelper()

        @JvmStatic
        fun getInstance(): EventBusHelper = instance
    }
}
