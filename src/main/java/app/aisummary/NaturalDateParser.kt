/*
 * Converts date phrases into calendar dates. parseNumericDate handles digit forms such as
 * "14.04.2026" or "04-14". It uses the separator, the number sizes and the locale's short date
 * pattern to decide day and month order, and resolveYear to pick a year when none is given.
 * parseTokens splits text into words and matches phrases of up to three words against the
 * DeadlineLocaleKeywords tables, producing DeadlineParams markers. It then binds role words to
 * neighbouring numbers and builds the result from month, day, year, weekday and relative markers.
 * Both paths end in isValidDate, and parseTokens wraps its date with toZonedResult.
 */
package app.aisummary

import androidx.recyclerview.widget.b3_2
import com.solvavan.superrecorder.helper.aisummary.DeadlineLocaleData
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import app.audio4.LazyProvider
import tb.CalendarDate
import app.audio4.LazyMapFactory
import app.ui2.LazySettingSupplier

/**
 * 自然语言日期解析器
 *
 * 支持的输入：
 *   · 数字日期：04-14 / 14.04.2026 / 2026-04-14（日月顺序按分隔符与 locale 推断）
 *   · 分词后的月份名、星期名、相对词（今天/明天/本周/下周等）以及年/月/日角色词
 */
object NaturalDateParser {

    // 相对前缀词，按比较器排序后用于前缀匹配
    @JvmField
    val relativeKeys: List<String> = DeadlineLocaleKeywords.weekRelativeWords.keys.sortedWith(
        StringLengthComparator()
    )

    /**
     * Runs of whitespace, commas, semicolons, parentheses and square brackets count as one split,
     * so only a leading separator yields an empty piece, which parseTokens filters out.
     */
    @JvmField
    val tokenSplitPattern = Regex("[\\s,;()\\[\\]]+")

    /**
     * Captures year, month, day, then optional hour, minute and seconds; the fraction is not
     * captured. The time separator 't' and zone 'z' match only in lowercase, since no ignore-case
     * option is set.
     */
    @JvmField
    val isoDatePattern =
        Regex("^(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[t ](\\d{1,2}):(\\d{2})(?::(\\d{2}))?(?:[.,]\\d{1,9})?\\s*(z|[+-]\\d{2}:?\\d{2})?)?$")
    /**
     * The year (digits or Chinese numerals, followed by 年) and the day (followed by 日, 号 or 號) are
     * optional; the month followed by 月 is required.
     */
    @JvmField
    val cnYearMonthPattern =
        Regex("^(?:([0-9]{2,4}|[〇零一二三四五六七八九十]{2,4})\\s*年)?\\s*([0-9]{1,2}|[一二三四五六七八九十]{1,3})\\s*月(?:\\s*([0-9]{1,2}|[一二三四五六七八九十廿卅]{1,3})\\s*[日号號])?$")
    /**
     * Matches a lone day such as "14号" or "十四日".
     */
    @JvmField
    val cnDayPattern =
        Regex("^([0-9]{1,2}|[一二三四五六七八九十廿卅]{1,3})\\s*[日号號]$")
    /**
     * The backreference \2 forces both separators to be the same, so "14.04.2026" matches and
     * "14.04/2026" does not. A single trailing dot is allowed.
     */
    @JvmField
    val numericDatePattern =
        Regex("^(\\d{1,4})\\s*([-/.])\\s*(\\d{1,2})\\s*\\2\\s*(\\d{1,4})\\.?$")
    /**
     * Two-part form without a year, e.g. "04-14" or "14.4.".
     */
    @JvmField
    val numericDayMonthPattern =
        Regex("^(\\d{1,2})\\s*([-/.])\\s*(\\d{1,2})\\.?$")

    @JvmField
    val cnNumberLazy = lazy(ListJoiner())

    // 中文数字（无万/亿）
    @JvmStatic
    fun parseChineseNumber(s: String): Int? {
        // An empty string has no value.
        if (s.length == 0) return null
        val first = s[0]
        // A string that starts with an Arabic digit goes entirely through toIntOrNull, so a mix
        // like "1十" gives null.
        if (first in '0'..'9') return s.toIntOrNull()

        // section collects the tens already closed by a unit character; pendingUnit holds digits
        // read since the last unit.
        var section = 0
        var pendingUnit = 0
        var hasMatch = false

        for (ch in s) {
            // indexOf returns -1 for anything that is not a plain digit character.
            val digit = if (ch == '〇') 0 else "零一二三四五六七八九".indexOf(ch)
            if (digit >= 0) {
                // Consecutive digits combine positionally, e.g. "一二" gives 12 and "二〇" gives 20.
                pendingUnit = pendingUnit * 10 + digit
            } else if (ch == '两' || ch == '兩') {
                // 两/兩 replaces any pending digits with 2.
                pendingUnit = 2
            } else {
                when (ch) {
                    '十' -> {
                        // A bare 十 counts as 10. Trace for "二十三": pending 2, then 十 adds 20, then
                        // 三 leaves pending 3, giving 23.
                        section += if (pendingUnit == 0) 10 else pendingUnit * 10
                    }

                    '廿' -> {
                        // 廿 adds a fixed 20, and any digit before it is dropped by the reset
                        // below, e.g. "廿五" gives 25.
                        section += 20
                    }

                    '卅' -> {
                        section += 30
                    }

                    '拾' -> {
                        section += if (pendingUnit == 0) 10 else pendingUnit * 10
                    }

                    else -> {
                        // Any other character, such as 百 or a letter, makes the whole string fail.
                        return null
                    }
                }
                // A unit character closes the pending digits.
                pendingUnit = 0
            }
            hasMatch = true
        }

        return if (hasMatch) {
            val result = section + pendingUnit
            // A result of zero, e.g. from "零", is treated as no number.
            if (result > 0) result else null
        } else {
            null
        }
    }

    @JvmField
    val monthLazy = lazy(LazySettingSupplier(1))
    @JvmField
    val roleLazy = lazy(LazyProvider(1))
    @JvmField
    val ordinalLazy = lazy(LazyMapFactory(1))

    @JvmField
    val whitespacePattern = Regex("\\s+")

    /**
     * Hour followed by 点/點/时/時, then optional minutes and an optional 半, 一刻 or 三刻 for a half or
     * quarter hour.
     */
    @JvmField
    val timeCnPattern =
        Regex("([0-9]{1,2}|[一二三四五六七八九十]{1,3})\\s*[点點时時](?:\\s*([0-9]{1,2}|[一二三四五六七八九十]{1,3})\\s*分?)?(?:\\s*(半|一刻|三刻))?")
    /**
     * The lookbehind stops a match inside "12:30". The optional two digits after 'h' or 'gio' are
     * minutes, e.g. "9h30". The lookahead rejects a following digit or letter.
     */
    @JvmField
    val hourPattern =
        Regex("(?<![0-9:])([0-9]{1,2})\\s*(?:h|gio)\\s*([0-9]{2})?(?![0-9\\p{L}])")

    /**
     * parseNumericDate uses this to strip quoted literals from a date pattern, so letters inside
     * quotes are not read as M or d.
     */
    @JvmField
    val quotedTextPattern = Regex("'[^']*'")

    // 星期关键词
    @JvmField
    val weekdayCnPattern =
        Regex("(?:本|这|這|当|當|下个|下個|下一|下)?(?:星期|礼拜|禮拜|周|週)[日天一二三四五六1-6]")

    /**
     * Up to four digits; parseTokens records the digit count in offset.
     */
    @JvmField
    val yearOnlyPattern = Regex("^\\d{1,4}$")

    /**
     * Ordinal suffixes, e.g. "3rd" or "1º"; only the number group is kept.
     */
    @JvmField
    val ordinalDayPattern = Regex("^(\\d{1,2})(?:st|nd|rd|th|º|ª)$")

    /**
     * Read by adjustHourChinese to move hours 1 to 11 into the afternoon.
     */
    @JvmField
    val pmWords: Set<String> = setOf("下午", "傍晚", "晚上", "夜里", "夜间", "夜間")
    @JvmField
    val amWords: Set<String> = setOf("上午", "早上", "早晨", "清晨", "凌晨", "白天")

    /** 排序后逐项转换，并以 "|" 连接 */
    @JvmStatic
    fun joinAlternatives(words: Collection<String>): String =
        words.sortedWith(LengthDescComparator() as Comparator<String>).joinToString("|") { RegexQuoter().invoke(it) }

    /**
     * range is inclusive, so the text resumes at range.last + 1. The two sides are joined with a
     * space, whitespace runs are collapsed and the ends trimmed; removing "4/14" from "due 4/14
     * now" gives "due now".
     */
    @JvmStatic
    fun removeRange(
        input: String,
        range: IntRange
    ): String {
        val before: String = input.substring(0, range.first)
        val after: String = input.substring(range.last + 1)
        return whitespacePattern.replace(before + " " + after, " ").trim()
    }

    /**
     * Reads year, 1-based month, day, 24-hour hour and minute of millis as seen in tz, and passes
     * them to b3_2 in that order.
     */
    @JvmStatic
    fun fromMillis(millis: Long, tz: TimeZone): b3_2 {
        val cal = Calendar.getInstance(tz)
        cal.timeInMillis = millis
        return b3_2(
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH),
            cal.get(Calendar.HOUR_OF_DAY),
            cal.get(Calendar.MINUTE)
        )
    }

    /**
     * 解析 "a<sep>b[<sep>c]" 形式的数字日期。
     * 首段为 4 位时按 年-月-日；否则按数值大小、分隔符与 locale 的短日期格式判断日月顺序。
     */
    @JvmStatic
    fun parseNumericDate(
        first: String, separator: Char, second: String, third: String?,
        locale: Locale, nowMillis: Long, tz: TimeZone
    ): CalendarDate? {
        // Both strings must be all digits, otherwise toInt throws.
        val v1 = first.toInt()
        val v2 = second.toInt()

        // A four-digit first part means year-month-day. The third part is then required, and
        // isValidDate checks the ranges.
        if (first.length == 4) {
            val day = third?.toIntOrNull() ?: return null
            if (!isValidDate(v1, v2, day)) return null
            return CalendarDate(v1, v2, day)
        }

        // A three-digit first part is neither a year nor a day or month.
        if (first.length == 3) return null

        val explicitFullYear: Int? = third?.let { yStr ->
            when (yStr.length) {
                // The return in this lambda leaves parseNumericDate itself, because let is inline.
                3 -> return null
                4 -> yStr.toInt()
                else -> {
                    // 两位年份补全为当前世纪
                    val y = yStr.toInt()
                    val cal = Calendar.getInstance(tz).apply { timeInMillis = nowMillis }
                    val century = cal.get(Calendar.YEAR) / 100 * 100
                    century + y
                }
            }
        }

        val month: Int
        val day: Int
        when {
            // A part above 12 can only be the day, e.g. "14-04" gives day 14, month 4; two such
            // parts cannot form a date.
            v1 > 12 && v2 <= 12 -> { month = v2; day = v1 }
            v2 > 12 && v1 <= 12 -> { month = v1; day = v2 }
            v1 > 12 && v2 > 12 -> return null
            else -> {
                // 以 '.' 分隔，或无法从 locale 的短日期格式确定“月在日前”时，按日在前处理
                val dayFirst = if (separator == '.') {
                    true
                } else {
                    val format = try {
                        DateFormat.getDateInstance(DateFormat.SHORT, locale)
                    } catch (e: Exception) {
                        null
                    }
                    // A format that is not a SimpleDateFormat gives no pattern and falls back to
                    // day first.
                    val pat = (format as? SimpleDateFormat)?.toPattern()
                    if (pat != null) {
                        val cleaned = quotedTextPattern.replace(pat, "")
                        // 'L' is the standalone month letter and is used when 'M' is absent.
                        val mPos = cleaned.indexOf('M').let { if (it < 0) cleaned.indexOf('L') else it }
                        val dPos = cleaned.indexOf('d')
                        // "M/d/yy" gives mPos 0 and dPos 2, so month first; "dd.MM.yy" gives day
                        // first. A pattern missing either letter counts as day first.
                        mPos < 0 || dPos < 0 || dPos < mPos
                    } else {
                        true
                    }
                }
                if (dayFirst) {
                    month = v2; day = v1
                } else {
                    month = v1; day = v2
                }
            }
        }

        // Only the lower bound of the day is checked here; the month length is checked by
        // isValidDate or resolveYear.
        if (month !in 1..12 || day < 1) return null

        return if (explicitFullYear != null) {
            if (isValidDate(explicitFullYear, month, day)) {
                CalendarDate(explicitFullYear, month, day)
            } else null
        } else {
            // With no year given, resolveYear chooses this year or next year.
            resolveYear(month, day, nowMillis, tz)
        }
    }

    /**
     * Tries the current year, then the next. A year is skipped if the date does not exist in it
     * (e.g. Feb 29 in a non-leap year) or if the date lies more than 183 whole days in the past.
     * With now at 2025-12-01, "01-15" skips 2025-01-15 (about 320 days ago) and returns
     * 2026-01-15. Next year's date is never in the past, so it fails only when the date is
     * invalid.
     */
    @JvmStatic
    fun resolveYear(
        month: Int, day: Int,
        nowMillis: Long, tz: TimeZone
    ): CalendarDate? {
        val cal = Calendar.getInstance(tz).apply { timeInMillis = nowMillis }
        val thisYear = cal.get(Calendar.YEAR)
        val nextYear = thisYear + 1

        for (y in intArrayOf(thisYear, nextYear)) {
            if (!isValidDate(y, month, day)) continue

            val t = Calendar.getInstance(tz).apply {
                // clear() zeroes the time fields, so t is local midnight of the candidate day and
                // the same day as now gives a difference of 0.
                clear(); set(y, month - 1, day)
            }.timeInMillis

            // Integer division truncates, so partial days are dropped.
            val diffDays = (nowMillis - t) / 86_400_000L

            // 已过去超过 183 天 → 不采纳此年份
            if (diffDays > 183L) continue

            return CalendarDate(y, month, day)
        }

        return null
    }

    /**
     * A pm word maps 1 to 11 onto 13 to 23 and keeps 12; an am word maps 12 to 0. Any other word
     * leaves the hour unchanged, e.g. ("晚上", 8) gives 20.
     */
    @JvmStatic
    fun adjustHourChinese(h: Int, word: String): Int {
        if (pmWords.contains(word)) { if (h in 1..11) return h + 12; }
        else if (amWords.contains(word)) { if (h == 12) return 0; }
        return h
    }

    /**
     * Same rule using the locale word tables; an empty word returns the hour unchanged.
     */
    @JvmStatic
    fun adjustHourByLocale(h: Int, word: String): Int {
        if (word.isEmpty()) return h; if (DeadlineLocaleKeywords.localePmWords.contains(word)) { if (h in 1..11) return h + 12
        } else if (DeadlineLocaleKeywords.localeAmWords.contains(word)) { if (h == 12) return 0 }; return h
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1.
     */
    @JvmStatic
    fun toCalendarDate(cal: Calendar): CalendarDate = CalendarDate(
        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE))

    /**
     * Carries the zone id; hour -1 with minute 0 marks a date without a time.
     */
    @JvmStatic
    fun toZonedResult(date: CalendarDate, tz: TimeZone, preTime: IntPair?): Deadline {
        // 有精确时间时直接使用
        if (preTime != null) {
            return Deadline(date.year, date.month, date.day, tz.id, preTime.first, preTime.second)
        }
        // 无时间时小时记为 -1
        return Deadline(date.year, date.month, date.day, tz.id, -1, 0)
    }

    /** 从 index 之后找下一个未使用的数字标记，中间只允许跳过 IGNORE 标记 */
    @JvmStatic
    fun findNextNumber(index: Int, numbers: ArrayList<DeadlineParams>): DeadlineParams? {
        // Scans forward for the first unbound NUM. Only IGNORE markers may be skipped; any other
        // marker, including an already bound NUM, stops the search. [ROLE_DAY, IGNORE, NUM 5]
        // yields the 5.
        for (j in index + 1 until numbers.size) {
            val p = numbers[j]
            // enabled marks a number already bound to a role.
            if (p.unit == DeadlineUnit.NUM && !p.enabled) return p
            if (p.unit != DeadlineUnit.IGNORE) return null
        }
        return null
    }

    /**
     * 分词解析：
     *   1. 按分隔符切词，从当前位置取最多 3 个词组成短语，由长到短匹配为标记
     *   2. 角色词（日/月/年）绑定相邻的未使用数字
     *   3. 由月、日、年、星期与相对词组合出日期
     */
    @JvmStatic
    fun parseTokens(
        text: String,
        language: String,
        nowMillis: Long,
        tz: TimeZone,
        preTime: IntPair?
    ): Deadline? {
        // Empty pieces come only from leading separators and are removed here.
        val words = tokenSplitPattern.split(text, 0).filter { it.length > 0 }
        if (words.isEmpty()) return null

        val numbers = ArrayList<DeadlineParams>(words.size)

        var i = 0
        while (i < words.size) {
            var handled = false

            // Greedy longest match: tries 3, 2, then 1 words. Words are joined by single spaces,
            // so multi-word table keys must use single spaces.
            for (span in minOf(3, words.size - i) downTo 1) {
                val phrase = words.subList(i, i + span).joinToString(" ")
                var parsed: DeadlineParams? = null

                // ── 月份/星期关键词 ──
                val rk = DeadlineLocaleKeywords.roleKeywordsByName[phrase]
                if (rk != null) {
                    // Any role other than MONTH becomes a weekday; the weight is the value.
                    val u = if (rk.role == DeadlineLocaleData.Role.MONTH) DeadlineUnit.MONTH else DeadlineUnit.WEEKDAY
                    parsed = DeadlineParams(unit = u, amount = rk.weight)
                } else {
                    // The weekdayNumbers table is consulted only for language "vi".
                    val gp = if (language == "vi") DeadlineLocaleKeywords.weekdayNumbers[phrase] else null
                    if (gp != null) {
                        parsed = DeadlineParams(unit = DeadlineUnit.WEEKDAY, amount = gp)
                    }
                    // ── 相对日词：先查语言专属表，再查通用表 ──
                    else {
                        // A language-specific entry takes precedence over the shared
                        // relativeDayWords table.
                        val ro = DeadlineLocaleKeywords.relativeDayOverrides[language]?.get(phrase)
                        val r = ro ?: DeadlineLocaleKeywords.relativeDayWords[phrase]
                        if (r != null) {
                            parsed = DeadlineParams(unit = DeadlineUnit.REL, relative = r)
                        } else if (DeadlineLocaleKeywords.partOfDayWords.contains(phrase)) {
                            // Part-of-day words become IGNORE markers, which binding may step
                            // over.
                            parsed = DeadlineParams(unit = DeadlineUnit.IGNORE)
                        } else if (phrase.indexOf(' ') < 0) {
                            // ── 相对前缀 + 星期词 + 单字星期数 ──
                            var prefixRel: DeadlineLocaleData.Rel? = null
                            // Only single words reach this prefix check; a prefix counts only if
                            // the word is strictly longer than it.
                            var rest = phrase
                            // The first key that matches in relativeKeys order wins.
                            for (key in relativeKeys) {
                                if (phrase.length > key.length && phrase.startsWith(key)) {
                                    prefixRel = DeadlineLocaleKeywords.weekRelativeWords[key]
                                    rest = phrase.substring(key.length)
                                    break
                                }
                            }
                            val periodKey = DeadlineLocaleKeywords.periodWords.firstOrNull { rest.startsWith(it) }
                            if (periodKey != null) {
                                val after = rest.substring(periodKey.length)
                                // Prefix plus period word with nothing after gives a relative
                                // marker. A bare period word leaves parsed null and goes on to the
                                // checks below.
                                if (after.isEmpty()) {
                                    if (prefixRel != null) {
                                        parsed = DeadlineParams(unit = DeadlineUnit.REL, relative = prefixRel)
                                    }
                                } else if (after.length == 1) {
                                    // A single trailing numeral character gives a weekday,
                                    // carrying the prefix's relative value, which may be null.
                                    val ordVal = DeadlineLocaleKeywords.numeralValues[after[0]]
                                    if (ordVal != null) {
                                        parsed = DeadlineParams(unit = DeadlineUnit.WEEKDAY, amount = ordVal, relative = prefixRel)
                                    }
                                }
                            }

                            // ── 去掉末尾的点后按数字、序数、角色词、单词关键词匹配 ──
                            if (parsed == null) {
                                // "14." is read as "14".
                                val dig = phrase.removeSuffix(".")
                                if (yearOnlyPattern.matches(dig)) {
                                    // offset keeps the digit count; later steps treat 4 digits as
                                    // a year and refuse more than 2 digits as a short year.
                                    parsed = DeadlineParams(unit = DeadlineUnit.NUM, amount = dig.toInt(), offset = dig.length)
                                } else {
                                    val om = ordinalDayPattern.matchEntire(dig)
                                    if (om != null) {
                                        val numberStr = om.groupValues[1]
                                        // "3rd" gives amount 3 with offset 1.
                                        parsed = DeadlineParams(unit = DeadlineUnit.NUM, amount = numberStr.toInt(), offset = numberStr.length)
                                    } else if (DeadlineLocaleKeywords.dayUnitWords.contains(dig)) {
                                        parsed = DeadlineParams(unit = DeadlineUnit.ROLE_DAY)
                                    } else if (DeadlineLocaleKeywords.monthUnitWords.contains(dig)) {
                                        parsed = DeadlineParams(unit = DeadlineUnit.ROLE_MONTH)
                                    } else if (DeadlineLocaleKeywords.yearPrefixWords.contains(dig)) {
                                        parsed = DeadlineParams(unit = DeadlineUnit.ROLE_YEAR_PRE)
                                    } else if (DeadlineLocaleKeywords.yearSuffixWords.contains(dig)) {
                                        parsed = DeadlineParams(unit = DeadlineUnit.ROLE_YEAR_POST)
                                    } else {
                                        val exact = DeadlineLocaleKeywords.keywordsByName[dig]
                                        if (exact != null) {
                                            val u = if (exact.role == DeadlineLocaleData.Role.MONTH) DeadlineUnit.MONTH else DeadlineUnit.WEEKDAY
                                            parsed = DeadlineParams(unit = u, amount = exact.weight)
                                        } else {
                                            // 按关键词前缀匹配
                                            var ak: RoleAssignment? = null
                                            // Prefix match in altKeywordList order; the first key
                                            // that is a prefix of the word wins.
                                            for (key in DeadlineLocaleKeywords.altKeywordList) {
                                                if (dig.startsWith(key)) {
                                                    ak = DeadlineLocaleKeywords.altKeywordsByName[key]
                                                    break
                                                }
                                            }
                                            if (ak != null) {
                                                val u = if (ak.role == DeadlineLocaleData.Role.MONTH) DeadlineUnit.MONTH else DeadlineUnit.WEEKDAY
                                                parsed = DeadlineParams(unit = u, amount = ak.weight)
                                            } else if (DeadlineLocaleKeywords.ignoredWords.contains(dig)) {
                                                parsed = DeadlineParams(unit = DeadlineUnit.IGNORE)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (parsed != null) {
                    numbers.add(parsed)
                    // The matched words are consumed together.
                    i += span
                    handled = true
                    break
                }
            }

            // Any word that matches at no span length makes the whole text fail.
            if (!handled) return null
        }

        // ── 角色词绑定相邻数字 ──
        var month: Int? = null
        var year: Int? = null
        var day: Int? = null

        // A later role word of the same kind overwrites an earlier binding.
        for (index in numbers.indices) {
            when (numbers[index].unit) {
                DeadlineUnit.ROLE_DAY -> {
                    val numParam = findNextNumber(index, numbers)
                    if (numParam != null) { numParam.enabled = true; day = numParam.amount }
                }
                DeadlineUnit.ROLE_MONTH -> {
                    val numParam = findNextNumber(index, numbers)
                    if (numParam != null) { numParam.enabled = true; month = numParam.amount }
                }
                DeadlineUnit.ROLE_YEAR_PRE -> {
                    val numParam = findNextNumber(index, numbers)
                    if (numParam != null) { numParam.enabled = true; year = numParam.amount }
                }
                DeadlineUnit.ROLE_YEAR_POST -> {
                    // 后缀年份词绑定前面的数字（中间只允许 IGNORE）
                    var prevnum: DeadlineParams? = null
                    // Scans backward over IGNORE markers only, mirroring findNextNumber.
                    for (j in index - 1 downTo 0) {
                        val prev = numbers[j]
                        if (prev.unit == DeadlineUnit.NUM && !prev.enabled) {
                            prevnum = prev
                            break
                        }
                        if (prev.unit != DeadlineUnit.IGNORE) break
                    }
                    if (prevnum != null) { prevnum.enabled = true; year = prevnum.amount }
                }
                else -> {}
            }
        }

        val monthParams = numbers.filter { it.unit == DeadlineUnit.MONTH }
        val weekdayParams = numbers.filter { it.unit == DeadlineUnit.WEEKDAY }

        // Two month or two weekday markers are ambiguous.
        if (monthParams.size > 1 || weekdayParams.size > 1) return null

        // A number bound to a month role word takes precedence over a month name.
        if (month == null) month = monthParams.firstOrNull()?.amount

        // 4 位数字视为年份
        for (p in numbers) {
            // Every unbound four-digit number becomes the year; a second one, or one after a bound
            // year, fails.
            if (p.unit == DeadlineUnit.NUM && !p.enabled && p.offset == 4) {
                if (year != null) return null
                year = p.amount
                p.enabled = true
            }
        }

        // -1 when there is no month marker; short years are accepted only after this position.
        val monthIndex = numbers.indexOfFirst { it.unit == DeadlineUnit.MONTH || it.unit == DeadlineUnit.ROLE_MONTH }

        // 剩余数字：先作日，否则作为月份之后的两位年份
        for ((index, p) in numbers.withIndex()) {
            // The first unbound number in 1..31 becomes the day once a month is known. Any other
            // number must be a one- or two-digit year after the month marker, e.g. "april 14 26"
            // gives 2026-04-14 in the 2000s.
            if (p.unit == DeadlineUnit.NUM && !p.enabled) {
                val n = p.amount
                if (month != null && day == null && n in 1..31) {
                    day = n
                    p.enabled = true
                } else {
                    if (year != null || p.offset > 2 || monthIndex < 0 || index <= monthIndex) return null
                    val nowYear = Calendar.getInstance(tz).apply {
                        timeInMillis = nowMillis
                    }.get(Calendar.YEAR)
                    year = nowYear / 100 * 100 + n
                    p.enabled = true
                }
            }
        }

        // An explicit relative marker wins over the relative value carried by the weekday.
        val rel = numbers.firstOrNull { it.unit == DeadlineUnit.REL }?.relative
            ?: weekdayParams.firstOrNull()?.relative

        if (month != null && day != null) {
            val date: CalendarDate = if (year != null) {
                if (!isValidDate(year, month, day)) return null
                CalendarDate(year, month, day)
            } else {
                resolveYear(month, day, nowMillis, tz) ?: return null
            }
            return toZonedResult(date, tz, preTime)
        }

        // This path ignores any bound day; only a weekday or a relative word can produce a date.
        if (month == null && year == null) {
            val weekday = weekdayParams.firstOrNull()?.amount
            val result: CalendarDate? = if (weekday != null) {
                val cal = Calendar.getInstance(tz).apply { timeInMillis = nowMillis }
                if (rel == DeadlineLocaleData.Rel.THIS_WEEK || rel == DeadlineLocaleData.Rel.NEXT_WEEK) {
                    // 先回到本周一，下周再加 7 天，然后偏移到目标星期
                    val mon = cal.clone() as Calendar
                    // Weekday numbers follow Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7). (d +
                    // 5) % 7 is the number of days since Monday: Monday gives 0, Sunday gives 6.
                    mon.add(Calendar.DATE, -((mon.get(Calendar.DAY_OF_WEEK) + 5) % 7))
                    if (rel == DeadlineLocaleData.Rel.NEXT_WEEK) mon.add(Calendar.DATE, 7)
                    // The same formula turns the target weekday into its offset from Monday. From
                    // Wednesday, "next week Friday" is 2 days back, 7 forward, then 4 forward: 9
                    // days ahead.
                    mon.add(Calendar.DATE, (weekday + 5) % 7)
                    toCalendarDate(mon)
                } else {
                    // 最近的该星期几（含今天）
                    cal.add(Calendar.DATE, (weekday - cal.get(Calendar.DAY_OF_WEEK) + 7) % 7)
                    toCalendarDate(cal)
                }
            } else if (rel != null) {
                val cal = Calendar.getInstance(tz).apply { timeInMillis = nowMillis }
                when (rel) {
                    // "This week" alone names no day, so the parse fails.
                    DeadlineLocaleData.Rel.THIS_WEEK -> null
                    // "Next week" alone resolves to next Monday.
                    DeadlineLocaleData.Rel.NEXT_WEEK -> {
                        val mon = cal.clone() as Calendar
                        mon.add(Calendar.DATE, -((mon.get(Calendar.DAY_OF_WEEK) + 5) % 7))
                        mon.add(Calendar.DATE, 7)
                        toCalendarDate(mon)
                    }
                    DeadlineLocaleData.Rel.TODAY -> toCalendarDate(cal)
                    DeadlineLocaleData.Rel.TOMORROW -> {
                        cal.add(Calendar.DATE, 1)
                        toCalendarDate(cal)
                    }
                    DeadlineLocaleData.Rel.DAY_AFTER -> {
                        cal.add(Calendar.DATE, 2)
                        toCalendarDate(cal)
                    }
                }
            } else {
                null
            }
            if (result == null) return null
            return toZonedResult(result, tz, preTime)
        }
        // Reached when a month is known without a day, or when a year is known without a month.
        return null
    }

    // ─── 日历辅助 ───

    @JvmStatic
    fun isValidDate(year: Int, month: Int, day: Int): Boolean {
        // Years outside 1900..2999 are rejected. getActualMaximum accounts for leap years, so
        // 2024-02-29 is valid and 2025-02-29 is not. UTC is used only for counting days in the
        // month.
        if (year !in 1900..2999) return false; if (month !in 1..12) return false; if (day < 1) return false
        return day <= Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear(); set(year, month - 1, 1)
        }.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
