package common

import android.content.res.AssetManager

/**
 * Chinese script conversion for recognizer output: s2t maps simplified characters to traditional
 * ones using the table in the asset "s2t.txt" (one "simplified traditional" pair a line). Without
 * the table the text is returned unchanged.
 */
object DurationConversions {

    private var table: Map<Char, Char>? = null

    @JvmStatic
    fun s2t(assetManager: AssetManager, text: String): String {
        val map = table ?: loadTable(assetManager).also { table = it }
        if (map.isEmpty()) return text
        val out = StringBuilder(text.length)
        for (c in text) out.append(map[c] ?: c)
        return out.toString()
    }

    private fun loadTable(assetManager: AssetManager): Map<Char, Char> {
        val map = HashMap<Char, Char>()
        runCatching {
            assetManager.open("s2t.txt").bufferedReader().useLines { lines ->
                lines.forEach { line ->
                    val parts = line.trim().split(Regex("\\s+"))
                    if (parts.size >= 2 && parts[0].length == 1 && parts[1].isNotEmpty()) {
                        map[parts[0][0]] = parts[1][0]
                    }
                }
            }
        }
        return map
    }
}
