/*
 * Callback that receives a completion flag, a percentage and the byte counts of a download.
 */
package glide.progress;

public interface ProgressListener {
    void onProgress(boolean isComplete, int percentage, long bytesRead, long totalBytes);
}
