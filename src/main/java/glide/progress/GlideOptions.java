package glide.progress;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type (what Glide's annotation processor would generate next to
 * GlideRequests): GlideRequests turns any other RequestOptions into one of these before it reaches
 * the request manager.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
