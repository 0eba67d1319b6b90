/*
 * Gives every player and audio listener callback an empty body, so a subclass reacts to just the
 * events it overrides and inherits silent handling for the rest. Controller callbacks report
 * attach, detach and state moves from an old to a new state. Video and audio callbacks report
 * playing, buffering, progress and size changes.
 */
package player.listener;

import androidx.annotation.NonNull;

import listener.PlayerListener;

import player.AudioPlayer;
import player.PlayerController;
import player.VideoPlayer;

import state.PlayerState;

/**
 * No-op {@link PlayerListener}; extend it and override only the callbacks that are needed.
 */
public class EmptyPlayerListener implements PlayerListener {

    /**
     * All bodies here are empty, so an overriding subclass has nothing to gain from calling super,
     * and leaving a callback alone makes that event a no-op.
     */
    @Override
    public void onControllerAttached(@NonNull PlayerController controller) {

    }

    @Override
    public void onControllerDetached(@NonNull PlayerController controller) {

    }

    @Override
    public void onStateChanged(@NonNull PlayerController controller, @NonNull PlayerState oldState, @NonNull PlayerState newState) {

    }

    @Override
    public void onPlayingChanged(VideoPlayer player, boolean isPlaying) {

    }

    @Override
    public void onBufferingChanged(VideoPlayer player, int progress, int total) {

    }

    @Override
    public void onProgressChanged(VideoPlayer player, int progress, int total) {

    }

    @Override
    public void onVideoSizeChanged(VideoPlayer player, boolean isVideoPrepared, float pixelWidthHeightRatio, int videoWidth, int videoHeight, int unAppliedRotationDegrees) {

    }

    /**
     * The audio callbacks mirror the video ones one for one, down to onAudioSizeChanged taking the
     * same video-size parameter list as onVideoSizeChanged.
     */
    @Override
    public void onAudioPlayingChanged(AudioPlayer player, boolean isPlaying) {

    }

    @Override
    public void onAudioBufferingChanged(AudioPlayer player, int progress, int total) {

    }

    @Override
    public void onAudioProgressChanged(AudioPlayer player, int progress, int total) {

    }

    @Override
    public void onAudioSizeChanged(AudioPlayer player, boolean isVideoPrepared, float pixelWidthHeightRatio, int videoWidth, int videoHeight, int unAppliedRotationDegrees) {

    }
}
