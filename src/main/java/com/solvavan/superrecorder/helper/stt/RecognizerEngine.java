package com.solvavan.superrecorder.helper.stt;

/**
 * Older recorder version: one running recognizer of a RecognizerSet. Plain declaration.
 */
public class RecognizerEngine {
}
