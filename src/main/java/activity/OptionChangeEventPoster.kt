/*
 * Posts a new OptionChangeEvent to the default EventBus.
 */
package activity

import event.OptionChangeEvent

import org.greenrobot.eventbus.EventBus

fun MainActivity.OptionChangeEventPoster() {
    EventBus.getDefault()
        .post(OptionChangeEvent())
}
