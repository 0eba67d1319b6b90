/*
 * What happened to the work an EventMessage's type names: saved to the works list, saved to the
 * drafts, or deleted.
 */
package action

enum class EventAction {
    SAVE_DRAW_LIST,
    SAVE_DRAFT_LIST,
    DELETE
}
