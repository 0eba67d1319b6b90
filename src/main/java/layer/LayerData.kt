package layer

/**
 * Where one sticker layer of a live room sits: the sticker (resourceId, the ResourceRoomBean's row
 * id), its centre as fractions of the room's width and height (x, y from 0 to 1) and its width as a
 * fraction of the room's width (size). Saved as JSON in LiveRoomConfig.layerDataJson, so the room
 * shows the stickers where the decoration screen left them, whatever the screen's size.
 */
class LayerData {
    var resourceId: Long = 0
    var x: Float = 0.5f
    var y: Float = 0.5f
    var size: Float = DEFAULT_SIZE

    companion object {
        const val DEFAULT_SIZE = 0.3f
    }
}
