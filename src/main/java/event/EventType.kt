/*
 * What kind of work an EventMessage with a type and action is about.
 */
package event

enum class EventType {
    DRAW_IMAGE,
    AI_TEXT,
    AI_AUDIO
}
