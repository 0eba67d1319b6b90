package glide.progress;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The app's Glide entry (GlideApp): hands out GlideRequests, so calls chain on GlideRequest.
 * Glide builds its request managers through the app module's factory
 * (com.bumptech.glide.GeneratedAppGlideModuleImpl), which makes every one a GlideRequests.
 */
public final class GlideProvider {

    private GlideProvider() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
