package extractor

import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult
import androidx.media3.extractor.ExtractorInput

/**
 * The timestamp search step of a binary-search seeker (app.stream.PairHolder over a program
 * stream): where the target lies relative to the bytes peeked at the input's position.
 */
interface SeekPointsFactory {
    fun findSeekPoints(extractorInput: ExtractorInput, targetTimestamp: Long): TimestampSearchResult

    /** Drops the search buffer once the seek is done. */
    fun resetBuffer()
}
