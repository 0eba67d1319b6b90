package record

import java.io.File

/**
 * Where recordings are written; MainActivity sets it at start. Setting it makes the folder.
 */
class RecordDirectory private constructor() {
    var path: String = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) File(value).mkdirs()
        }

    companion object {
        private val instance by lazy { RecordDirectory() }

        @JvmStatic
        fun instance(): RecordDirectory = instance
    }
}
