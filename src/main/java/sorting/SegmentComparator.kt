package sorting

import app.speech.SpeechSegment

/**
 * Orders speech segments; kind 3 (the diarizer's merge) is by start time, earliest first.
 */
class SegmentComparator(@JvmField val kind: Int) : Comparator<SpeechSegment> {
    override fun compare(o1: SpeechSegment, o2: SpeechSegment): Int =
        o1.startSample.compareTo(o2.startSample)
}
