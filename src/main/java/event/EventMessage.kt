/*
 * The EventBus message of the app: posters and subscribers meet on this one class. A message
 * carries either a numeric code (1054 sound chosen, 1055 digital human uploaded, 1056/1057 works
 * and feedback changed, 2009 bank cards changed, 3058 live room created, 3061 live audio added,
 * 4011 voice clone created) or a type and action (a drawing saved or deleted), and optional data.
 */
package event

import action.EventAction
import org.greenrobot.eventbus.EventBus

class EventMessage<T> @JvmOverloads constructor(val code: Int, val data: T? = null) {
    var type: EventType? = null
        private set
    var action: EventAction? = null
        private set

    /**
     * True once a subscriber has handled the message.
     */
    var isConsumed: Boolean = false
        private set

    constructor(type: EventType, action: EventAction, data: T?) : this(0, data) {
        this.type = type
        this.action = action
    }

    /**
     * Marks the message handled and drops it from EventBus's sticky store, so subscribers that
     * register later are not handed it again.
     */
    fun consume() {
        isConsumed = true
        EventBus.getDefault().removeStickyEvent(this)
    }
}
