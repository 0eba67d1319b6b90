/*
 * Counts every exception but keeps only the first maxSize of them, wrapping each one in a
 * FileSystemException named after the current path when a path is set. Callers pair enter and exit
 * calls to track one path segment at a time.
 */
package filewalk

import java.nio.file.FileSystemException
import java.nio.file.Path
import java.util.ArrayList

internal class PathErrorTracker(val maxSize: Int = 64) {
   val exceptions: MutableList<Exception> = ArrayList()
   var errorCount: Int = 0
      private set
   var path: Path? = null

   fun addException(exception: Exception) {
      // The count grows even when the list is full, so 70 errors with the default size keep 64
      // exceptions and report 70.
      errorCount++
      if (exceptions.size < maxSize) {
         // Wrap the exception with the current path when one is known
         val updated = if (path != null) FileSystemException(path.toString()).initCause(exception) as FileSystemException else exception
         exceptions.add(updated)
      }
   }

   fun enter(name: Path) {
      // While path is null, enter leaves it null.
      path = path?.resolve(name)
   }

   fun exit(name: Path) {
      // The name must equal the last path segment; a null path makes this check fail and throw
      // IllegalArgumentException.
      require(name == path?.fileName)
      path = path?.parent
   }
}
