package com.welnedor.mediation.sdk.distribution;

/**
 * marker for the receiver of adapter events.
 */
public interface AdapterCallback {}
