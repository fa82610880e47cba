/*
 * Lists two constants, TOP_END and CENTER_END, for callers to choose between.
 */
package com.solvavan.superrecorder.helper;

public enum ExportProGate$BadgeAnchor { TOP_END, CENTER_END }
