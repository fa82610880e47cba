/*
 * Saves a mode choice by storing each quality option's value under the mode id and its option
 * index. It then sets the registry's current mode and the "k_m_s_mode" preference; an unregistered
 * mode id changes nothing.
 */
package app.recorder.source;

import app.media.PrefsStore;

import functions.ResultSupplier;

public final class SourceModeSaver implements ResultSupplier {
	public final SourceModeRegistry owner;
	public final int mode;

	public SourceModeSaver(SourceModeRegistry owner, int mode) {
		this.owner = owner;
		this.mode = mode;
	}

	@Override
	public final Object invoke() {
		SourceModeRegistry owner = this.owner;
		int mode = this.mode;
		SourceMode sourceMode = owner.getMode(mode);
		if (sourceMode == null) {
			return null;
		}
		for (int i = 0; i < sourceMode.items.size(); i++) {
			QualityOption qualityOption = (QualityOption) sourceMode.items.get(i);
			PrefsStore.getInstance().setRecordSampleValue(qualityOption.value, sourceMode.id, i);
		}
		owner.currentMode = mode;
		PrefsStore.getInstance().setIntPref("k_m_s_mode", mode);
		return null;
	}
}
