package adapters;

/**
 * A screen whose preset list hands taps to it (SelectionAdapter.listener); getFeatureKey names the
 * pro feature the screen belongs to.
 */
public interface VoiceFeatureHost {
    String getFeatureKey();
}
