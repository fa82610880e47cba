/*
 * Immutable set of polling timings, fixed by its only constructor at a 5000 ms first delay, a 6000
 * ms second delay, an 18000 ms interval and 39 attempts. It has value-style equals, hashCode and
 * toString.
 */
package app.poll.config;

import app.fragment.utils.FragmentUtils;

public final class SummaryPollConfig {

    	public final long intervalMs;
    	public final long firstDelayMs;
    	public final long secondDelayMs;
    	public final int maxAttempts;

	public SummaryPollConfig() {
		this.firstDelayMs = 5000L;
		this.secondDelayMs = 6000L;
		this.intervalMs = 18000L;
		this.maxAttempts = 39;
	}

	/**
	 * Every instance holds the same four values, so any two instances compare equal.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SummaryPollConfig)) {
			return false;
		}
		SummaryPollConfig otherConfig = (SummaryPollConfig) other;
		return (this.firstDelayMs == otherConfig.firstDelayMs) && (this.secondDelayMs == otherConfig.secondDelayMs) && (this.intervalMs == otherConfig.intervalMs) && (this.maxAttempts == otherConfig.maxAttempts);
	}
	@Override
	public final int hashCode() {
		return Integer.hashCode(this.maxAttempts) + android.support.v4.media.a_2.c(this.intervalMs, android.support.v4.media.a_2.c(this.secondDelayMs, Long.hashCode(this.firstDelayMs) * 31, 31), 31);
	}
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("SummaryPollConfig(firstDelayMs=");
		sb.append(this.firstDelayMs);
		sb.append(", secondDelayMs=");
		sb.append(this.secondDelayMs);
		sb.append(", intervalMs=");
		sb.append(this.intervalMs);
		sb.append(", maxAttempts=");
		// The text built before this call reads SummaryPollConfig(firstDelayMs=5000,
		// secondDelayMs=6000, intervalMs=18000, maxAttempts=, and the count and the closing
		// parenthesis are then handed to the helper.
		return FragmentUtils.appendIntToString(sb, this.maxAttempts, ")");
	}
}
