/*
 * Diffs voice presets: a matching id marks the same item, and equals decides whether its contents
 * changed.
 */
package adapters;

import androidx.recyclerview.widget.DiffUtil;

import voice.VoicePreset;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {

	@Override
	public final boolean areContentsTheSame(Object old, Object new_) {
		return ((VoicePreset)old).equals((VoicePreset)new_);
	}

	@Override
	public final boolean areItemsTheSame(Object old, Object new_) {
		return ((VoicePreset)old).id.equals(((VoicePreset)new_).id);
	}
}
