/*
 * Hashes a local file's bytes with one of three algorithms and brings hash strings from elsewhere
 * into the same form. MD5 and the block-wise SHA-256 scheme end in lowercase hex from toHex, and
 * QuickXor ends in standard Base64 without padding. normalizeHash maps outside strings to exactly
 * these forms, so the results can be compared as plain strings. Each routine keeps its state in
 * locals, so calls can come in any order.
 */
package app.cloudsync

import android.os.Build
import com.solvavan.superrecorder.helper.cloudsync.model.CloudAudioHashAlgorithm
import java.io.BufferedInputStream
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import java.util.Locale

internal object FileHasher {
    /**
     * A missing path or a directory gives null, and runCatching turns any read or digest failure
     * into null as well.
     */
    fun computeFileHash(file: File, algorithm: CloudAudioHashAlgorithm): String? {
        if (!file.exists() || !file.isFile) return null
        return runCatching {
            when (algorithm) {
                CloudAudioHashAlgorithm.MD5 -> computeMd5(file)
                CloudAudioHashAlgorithm.DROPBOX_CONTENT_HASH -> computeDropboxContentHash(file)
                CloudAudioHashAlgorithm.ONEDRIVE_QUICK_XOR -> computeOneDriveQuickXor(file)
            }
        }.getOrNull()
    }

    fun normalizeHash(rawHash: String?, algorithm: CloudAudioHashAlgorithm): String? {
        val value = rawHash?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return when (algorithm) {
            // Lowercasing matches toHex output, so "A5" from elsewhere equals a local "a5".
            CloudAudioHashAlgorithm.MD5,
            CloudAudioHashAlgorithm.DROPBOX_CONTENT_HASH -> value.lowercase(Locale.US)

            // Turns URL-safe Base64 into the standard alphabet and drops padding to match
            // computeOneDriveQuickXor, so "ab-_==" becomes "ab+/".
            CloudAudioHashAlgorithm.ONEDRIVE_QUICK_XOR -> value
                .replace('-', '+')
                .replace('_', '/')
                .trimEnd('=')
        }
    }

    private fun computeMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        BufferedInputStream(file.inputStream()).use { input ->
            val buffer = ByteArray(16 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read <= 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().toHex()
    }

    // 按 4MB 分块分别做 SHA-256，再对各块摘要整体做 SHA-256
    private fun computeDropboxContentHash(file: File): String {
        val topHasher = MessageDigest.getInstance("SHA-256")
        val blockSize = 4 * 1024 * 1024
        val block = ByteArray(blockSize)

        BufferedInputStream(file.inputStream()).use { input ->
            while (true) {
                var offset = 0
                // Keeps reading until the 4 MB block is full, because one read may return fewer
                // bytes than asked.
                while (offset < block.size) {
                    val read = input.read(block, offset, block.size - offset)
                    if (read <= 0) break
                    offset += read
                }
                if (offset <= 0) break

                val blockHasher = MessageDigest.getInstance("SHA-256")
                blockHasher.update(block, 0, offset)
                // The top digest sees only the 32-byte block digests: a 10 MB file gives blocks of
                // 4, 4 and 2 MB, so 96 bytes.
                topHasher.update(blockHasher.digest())

                // A short block only happens at end of stream, so the loop stops without another
                // read.
                if (offset < block.size) {
                    break
                }
            }
        }
        return topHasher.digest().toHex()
    }

    // QuickXorHash：每个字节按 11 位步进循环异或进 160 位缓冲区，最后异或文件长度并 Base64 编码
    private fun computeOneDriveQuickXor(file: File): String {
        val bucketSizeBits = 160
        val shift = 11
        val buckets = ByteArray(bucketSizeBits / 8)
        var offset = 0L

        BufferedInputStream(file.inputStream()).use { input ->
            val buffer = ByteArray(16 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read <= 0) break
                for (index in 0 until read) {
                    val value = buffer[index].toInt() and 0xFF
                    // offset is a Long, so the product cannot overflow on large files. Example:
                    // byte 3 lands at bit 33, giving bytePos 4 and subShift 1; byte 14 lands at
                    // bit 154, giving bytePos 19 and subShift 2.
                    val bitPos = (offset * shift % bucketSizeBits).toInt()
                    val bytePos = bitPos / 8
                    val subShift = bitPos % 8
                    buckets[bytePos] =
                        (buckets[bytePos].toInt() xor ((value shl subShift) and 0xFF)).toByte()
                    if (subShift != 0) {
                        // Bits pushed past the byte go into the next one, wrapping from 19 to 0,
                        // so byte 14 puts its top two bits into byte 0.
                        val wrapIndex = (bytePos + 1) % buckets.size
                        val overflow = value ushr (8 - subShift)
                        buckets[wrapIndex] =
                            (buckets[wrapIndex].toInt() xor overflow).toByte()
                    }
                    offset++
                }
            }
        }

        // The length is XORed into the last 8 bytes, low byte first into byte 12.
        val length = file.length()
        for (i in 0 until 8) {
            buckets[12 + i] =
                (buckets[12 + i].toInt() xor ((length ushr (i * 8)) and 0xFF).toInt()).toByte()
        }

        // java.util.Base64 needs API 26; older devices use the Android encoder, with NO_WRAP so no
        // line break gets in.
        val encoded = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(buckets)
        } else {
            android.util.Base64.encodeToString(buckets, android.util.Base64.NO_WRAP)
        }
        // 20 bytes encode to 28 characters ending in one '=', which is dropped.
        return encoded.trimEnd('=')
    }

    private fun ByteArray.toHex(): String {
        val result = CharArray(size * 2)
        var index = 0
        for (byte in this) {
            val value = byte.toInt() and 0xFF
            result[index++] = HEX_DIGITS[value ushr 4]
            result[index++] = HEX_DIGITS[value and 0x0F]
        }
        return String(result)
    }

    private val HEX_DIGITS = "0123456789abcdef".toCharArray()
}
