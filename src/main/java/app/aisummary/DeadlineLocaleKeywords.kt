/*
 * Builds fixed lookup tables, once when the object is first used, that turn month names, weekday
 * names, relative-day phrases and other deadline words in several languages into numbers or
 * DeadlineLocaleData values. The add* methods wrap each element of a keyword string's split result
 * in a RoleAssignment and route it through putKeyword into one of three public hash maps. The init
 * block makes these calls in a fixed order, so for a repeated key the later call's weight wins and
 * the key is logged in duplicateKeywords. The properties after init are maps, sets and lists built
 * from literals, initialized top to bottom in textual order.
 */
package app.aisummary

import androidx.fragment.app.y_2
import com.solvavan.superrecorder.helper.aisummary.DeadlineLocaleData

/**
 * Keyword tables for recognising months, weekdays and relative dates in deadline phrases.
 */
object DeadlineLocaleKeywords {
    /**
     * Filled by addMonthNames with weights 1 to 12 and by addWeekdayNames with weights 1 to 7, so
     * a key registered as both a month and a weekday keeps only its later registration.
     */
    val monthAndWeekdayKeywords = hashMapOf<String, RoleAssignment>()

    /**
     * Counterpart of monthAndWeekdayKeywords, filled only by addShortMonthNames and
     * addAltWeekdayNames.
     */
    val altMonthAndWeekdayKeywords = hashMapOf<String, RoleAssignment>()

    /**
     * Filled only by addRoleKeywords, so its entries never appear in the two month and weekday
     * maps.
     */
    val roleKeywords = hashMapOf<String, RoleAssignment>()

    /**
     * Gets one entry per overwrite, in call order, and is not cleared by any code here, so the
     * same keyword can appear several times.
     */
    val duplicateKeywords = mutableListOf<String>()

    /**
     * Each element of the split result gets its own RoleAssignment with role MONTH and weight =
     * month; for example, the init call with 4 stores weight 4 for every name in that string. No
     * range check is made on month.
     */
    fun addMonthNames(
        month: Int,
        spaceSeparatedNames: String,
    ) {
        for (lowercaseName in spaceSeparatedNames.split(*charArrayOf())) {
            val assignment =
                RoleAssignment(
                    role = DeadlineLocaleData.Role.MONTH,
                    weight = month,
                )
            putKeyword(monthAndWeekdayKeywords, lowercaseName, assignment)
        }
    }

    /**
     * Same as addMonthNames, but the entries go into altMonthAndWeekdayKeywords instead of
     * monthAndWeekdayKeywords.
     */
    fun addShortMonthNames(
        month: Int,
        spaceSeparatedShortNames: String,
    ) {
        for (lowercaseShortName in spaceSeparatedShortNames.split(*charArrayOf())) {
            val assignment =
                RoleAssignment(
                    role = DeadlineLocaleData.Role.MONTH,
                    weight = month,
                )
            putKeyword(altMonthAndWeekdayKeywords, lowercaseShortName, assignment)
        }
    }

    /**
     * Unlike the other add methods, the caller chooses the role, and value is stored unchanged as
     * the weight.
     */
    fun addRoleKeywords(
        role: DeadlineLocaleData.Role,
        value: Int,
        spaceSeparatedKeywords: String,
    ) {
        for (lowercaseKeyword in spaceSeparatedKeywords.split(*charArrayOf())) {
            val assignment =
                RoleAssignment(
                    role = role,
                    weight = value,
                )
            putKeyword(roleKeywords, lowercaseKeyword, assignment)
        }
    }

    // Keywords registered more than once are collected in duplicateKeywords.
    fun putKeyword(
        map: HashMap<String, RoleAssignment>,
        keyword: String,
        assignment: RoleAssignment,
    ) {
        // HashMap.put replaces any existing entry and returns the old one, so the last
        // registration always wins. If "x" is put with weight 1 and then with weight 2, the map
        // holds 2 and duplicateKeywords gains "x" once; a third put adds "x" again.
        if (map.put(keyword, assignment) != null) {
            duplicateKeywords += keyword
        }
    }

    /**
     * Role WEEKDAY, with the weight on the scale used by init, where 1 comes with "sunday" and 2
     * with "monday".
     */
    fun addWeekdayNames(
        weekday: Int,
        spaceSeparatedNames: String,
    ) {
        for (lowercaseName in spaceSeparatedNames.split(*charArrayOf())) {
            val assignment =
                RoleAssignment(
                    role = DeadlineLocaleData.Role.WEEKDAY,
                    weight = weekday,
                )
            putKeyword(monthAndWeekdayKeywords, lowercaseName, assignment)
        }
    }

    /**
     * Same as addWeekdayNames, but the entries go into altMonthAndWeekdayKeywords.
     */
    fun addAltWeekdayNames(
        weekday: Int,
        spaceSeparatedNames: String,
    ) {
        for (lowercaseName in spaceSeparatedNames.split(*charArrayOf())) {
            val assignment =
                RoleAssignment(
                    role = DeadlineLocaleData.Role.WEEKDAY,
                    weight = weekday,
                )
            putKeyword(altMonthAndWeekdayKeywords, lowercaseName, assignment)
        }
    }

    /**
     * Declared without an initializer and assigned at the end of init. The assignment stores a
     * reference, so this and monthAndWeekdayKeywords are the same map, and later puts into one
     * show in the other.
     */
    val keywordsByName: HashMap<String, RoleAssignment>

    val altKeywordsByName: HashMap<String, RoleAssignment>

    val roleKeywordsByName: HashMap<String, RoleAssignment>

    /**
     * Kotlin runs an object's property initializers and init blocks in textual order, so the maps
     * and duplicateKeywords above must stay declared before this block. Call order matters here,
     * because a later call overwrites an earlier one for the same key.
     */
    init {
        addMonthNames(1, "january jan janeiro enero ene")
        addMonthNames(2, "february feb fevereiro fev febrero")
        addMonthNames(3, "march mar marzo marco")
        addMonthNames(4, "april apr abril abr")
        addMonthNames(5, "may mayo maio mai")
        addMonthNames(6, "june jun junio junho")
        addMonthNames(7, "july jul julio julho")
        addMonthNames(8, "august aug agosto ago")
        addMonthNames(9, "september sep sept setembro set septiembre setiembre")
        addMonthNames(10, "october oct outubro out octubre")
        addMonthNames(11, "november nov novembro noviembre")
        addMonthNames(12, "december dec dezembro dez diciembre dic")
        addWeekdayNames(1, "sunday sun domingo dom")
        addWeekdayNames(2, "monday mon lunes lun segunda-feira segunda seg")
        addWeekdayNames(3, "tuesday tue tues martes terca-feira terca ter")
        addWeekdayNames(4, "wednesday wed miercoles mie quarta-feira quarta qua")
        addWeekdayNames(5, "thursday thu thur thurs jueves jue quinta-feira quinta qui")
        addWeekdayNames(6, "friday fri viernes vie sexta-feira sexta sex")
        addWeekdayNames(7, "saturday sat sabado sab")
        addShortMonthNames(1, "")
        addShortMonthNames(2, "")
        addShortMonthNames(3, "")
        addShortMonthNames(4, "")
        addShortMonthNames(6, "")
        addShortMonthNames(7, "")
        addShortMonthNames(8, "")
        addShortMonthNames(9, "")
        addShortMonthNames(10, "")
        addShortMonthNames(11, "")
        addShortMonthNames(12, "")
        // Adds further month-5 names to the same map as the English and Iberian ones, so they
        // resolve to the same weight.
        addMonthNames(5, "маи мая мае маю")
        addShortMonthNames(1, "")
        addShortMonthNames(2, "")
        addShortMonthNames(3, "")
        addShortMonthNames(4, "")
        addShortMonthNames(5, "")
        addShortMonthNames(6, "")
        addShortMonthNames(7, "")
        addShortMonthNames(8, "")
        addShortMonthNames(9, "")
        addShortMonthNames(10, "")
        addShortMonthNames(11, "")
        addShortMonthNames(12, "")
        addShortMonthNames(2, "")
        addShortMonthNames(3, "")
        addShortMonthNames(4, "")
        addShortMonthNames(5, "")
        addShortMonthNames(6, "")
        addShortMonthNames(7, "")
        addShortMonthNames(9, "")
        addShortMonthNames(8, "")
        addShortMonthNames(9, "")
        addShortMonthNames(11, "")
        addShortMonthNames(12, "")
        addMonthNames(8, "")
        addAltWeekdayNames(1, "")
        addAltWeekdayNames(2, "")
        addAltWeekdayNames(3, "")
        addAltWeekdayNames(4, "")
        addAltWeekdayNames(5, "")
        addAltWeekdayNames(6, "")
        addAltWeekdayNames(7, "")
        // These weights use the same 1 to 7 weekday scale as addWeekdayNames, but they go into the
        // alt map.
        addAltWeekdayNames(1, "الاح احد")
        addAltWeekdayNames(2, "الاث اثن")
        addAltWeekdayNames(3, "الثلا ثلاث")
        addAltWeekdayNames(4, "الار اربع")
        addAltWeekdayNames(5, "الخم خميس")
        addAltWeekdayNames(6, "الجمع جمع")
        addAltWeekdayNames(7, "السب سبت")
        // run only scopes the local role so that each call can share it.
        run {
            val role = DeadlineLocaleData.Role.WEEKDAY
            addRoleKeywords(role, 1, "")
            addRoleKeywords(role, 2, "")
            addRoleKeywords(role, 3, "")
            addRoleKeywords(role, 4, "")
            addRoleKeywords(role, 5, "")
            addRoleKeywords(role, 6, "")
            addRoleKeywords(role, 7, "")
        }
        run {
            val role = DeadlineLocaleData.Role.MONTH
            // The weights are given explicitly (1, 12, 10, 11), not in call order. These
            // multi-word keys go into roleKeywords, so a lookup in keywordsByName or
            // altKeywordsByName does not find them.
            addRoleKeywords(role, 1, "كانون الثاني")
            addRoleKeywords(role, 12, "كانون الاول")
            addRoleKeywords(role, 10, "تشرين الاول")
            addRoleKeywords(role, 11, "تشرين الثاني")
        }
        // These assignments come last, so the public names point to maps that are already fully
        // populated.
        keywordsByName = monthAndWeekdayKeywords
        altKeywordsByName = altMonthAndWeekdayKeywords
        roleKeywordsByName = roleKeywords
    }

    /**
     * Sorted shortest first. sortedBy is stable, but ties follow HashMap key iteration order,
     * which does not follow insertion order. It must stay below init because it reads
     * altKeywordsByName, which is assigned only there.
     */
    val altKeywordList = altKeywordsByName.keys.sortedBy { it.length }

    /**
     * Only values 2 through 7 get entries; weekday 1 has none in this map.
     */
    val weekdayNumbers =
        buildMap {
            for (weekday in 2..7) {
                put(y_2.k("", weekday), value = weekday)
            }
        }

    /**
     * buildMap keeps the last put for a repeated key, so the order of the groups below decides the
     * value of any shared key. Multi-word phrases are single keys, so a lookup finds them only
     * with the whole phrase.
     */
    val relativeDayWords =
        buildMap {
            for (word in "今天 今日 本日".split(*charArrayOf())) {
                put(key = word, value = DeadlineLocaleData.Rel.TODAY)
            }
            for (word in "".split(*charArrayOf())) {
                put(key = word, value = DeadlineLocaleData.Rel.TOMORROW)
            }
            for (word in "".split(*charArrayOf())) {
                put(key = word, value = DeadlineLocaleData.Rel.DAY_AFTER)
            }

            put(key = "today", value = DeadlineLocaleData.Rel.TODAY)
            // "tonight" counts as the same day as "today".
            put(key = "tonight", value = DeadlineLocaleData.Rel.TODAY)
            put(key = "tomorrow", value = DeadlineLocaleData.Rel.TOMORROW)
            put(key = "day after tomorrow", value = DeadlineLocaleData.Rel.DAY_AFTER)

            put(key = "", value = DeadlineLocaleData.Rel.THIS_WEEK)
            put(key = "", value = DeadlineLocaleData.Rel.NEXT_WEEK)

            put(key = "", value = DeadlineLocaleData.Rel.TODAY)
            // Keys are written without diacritics ("manana", "amanha"), and HashMap lookup is
            // exact, so input must already be in that form to match.
            put(key = "manana", value = DeadlineLocaleData.Rel.TOMORROW)
            put(key = "pasado manana", value = DeadlineLocaleData.Rel.DAY_AFTER)
            put(key = "esta semana", value = DeadlineLocaleData.Rel.THIS_WEEK)
            put(key = "la proxima semana", value = DeadlineLocaleData.Rel.NEXT_WEEK)
            put(key = "proxima semana", value = DeadlineLocaleData.Rel.NEXT_WEEK)
            put(key = "semana que viene", value = DeadlineLocaleData.Rel.NEXT_WEEK)

            put(key = "hoje", value = DeadlineLocaleData.Rel.TODAY)
            put(key = "amanha", value = DeadlineLocaleData.Rel.TOMORROW)
            put(key = "depois de amanha", value = DeadlineLocaleData.Rel.DAY_AFTER)
            put(key = "", value = DeadlineLocaleData.Rel.NEXT_WEEK)

            put(key = "", value = DeadlineLocaleData.Rel.TODAY)
            put(key = "", value = DeadlineLocaleData.Rel.TOMORROW)
            put(key = "", value = DeadlineLocaleData.Rel.DAY_AFTER)
            // Multi-word keys: as with the English phrases, a lookup matches only the whole
            // phrase.
            put(key = "на этои неделе", value = DeadlineLocaleData.Rel.THIS_WEEK)
            put(key = "эта неделя", value = DeadlineLocaleData.Rel.THIS_WEEK)
            put(key = "на следующеи неделе", value = DeadlineLocaleData.Rel.NEXT_WEEK)
            put(key = "следующая неделя", value = DeadlineLocaleData.Rel.NEXT_WEEK)

            put(key = "", value = DeadlineLocaleData.Rel.TODAY)
            put(key = "", value = DeadlineLocaleData.Rel.TOMORROW)
            put(key = "", value = DeadlineLocaleData.Rel.TOMORROW)
            put(key = "", value = DeadlineLocaleData.Rel.TOMORROW)
            put(key = "", value = DeadlineLocaleData.Rel.DAY_AFTER)
            put(key = "هذا الاسبوع", value = DeadlineLocaleData.Rel.THIS_WEEK)
            put(key = "الاسبوع القادم", value = DeadlineLocaleData.Rel.NEXT_WEEK)
            put(key = "الاسبوع المقبل", value = DeadlineLocaleData.Rel.NEXT_WEEK)

            put(key = "", value = DeadlineLocaleData.Rel.TODAY)
            put(key = "", value = DeadlineLocaleData.Rel.TOMORROW)
            put(key = "", value = DeadlineLocaleData.Rel.DAY_AFTER)
            put(key = "", value = DeadlineLocaleData.Rel.THIS_WEEK)
            put(key = "", value = DeadlineLocaleData.Rel.NEXT_WEEK)
            put(key = "", value = DeadlineLocaleData.Rel.NEXT_WEEK)

            for (word in "".split(*charArrayOf())) {
                put(key = word, value = DeadlineLocaleData.Rel.NEXT_WEEK)
            }
            for (word in "this|este|esta|нынешнии".split(*charArrayOf())) {
                put(key = word, value = DeadlineLocaleData.Rel.THIS_WEEK)
            }
        }

    /**
     * Two-level map: an outer string key selects an inner map from word to Rel.
     */
    val relativeDayOverrides =
        mapOf<String, Map<String, DeadlineLocaleData.Rel>>(
            "" to
                mapOf(
                    "" to DeadlineLocaleData.Rel.TOMORROW,
                    "" to DeadlineLocaleData.Rel.DAY_AFTER,
                ),
        )

    /**
     * The set collapses repeated entries. Each group adds every element of its literal's split
     * result, and the literals mix single words with multi-word phrases such as "no deadline".
     */
    val noDeadlineWords =
        buildSet {
            addAll("".split(*charArrayOf()))
            addAll(
                "unspecified|not specified|no deadline|no date|asap|urgent|immediately|ongoing|anytime"
                    .split(*charArrayOf()),
            )
            addAll(
                "sin fecha|no especificado|lo antes posible|cuanto antes|urgente|por determinar|pendiente"
                    .split(*charArrayOf()),
            )
            addAll(
                "sem prazo|nao especificado|o mais breve possivel|assim que possivel|a definir"
                    .split(*charArrayOf()),
            )
            addAll(
                "не указано|нет срока|как можно скорее|срочно|в ближаишее время|не определено|бессрочно"
                    .split(*charArrayOf()),
            )
            addAll(
                "لا يوجد|غير محدد|في اقرب وقت|في اسرع وقت|عاجل|لم يحدد|بدون موعد"
                    .split(*charArrayOf()),
            )
            addAll(
                "khong co|chua xac dinh|cang som cang tot|gap|chua ro|khong ro"
                    .split(*charArrayOf()),
            )
            addAll(
                "无|無|无期限|無期限|未定|待定|待确认|待確認|尽快|儘快|盡快|尽早|盡早|即时|即時|立即|不适用|不適用|暂无|暫無|随时|隨時|长期|長期|不限|无要求|無要求|持续|持續"
                    .split(*charArrayOf()),
            )
        }

    /**
     * Ordered longest first. sortedByDescending is stable, so labels of equal length keep their
     * list order.
     */
    val dayLabels =
        listOf(
            "", "", "", "", "",
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "",
            "", "", "",
            "",
            "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "",
            "",
        ).sortedByDescending(String::length)

    /**
     * Same longest-first, stable ordering as dayLabels.
     */
    val shortLabels =
        listOf(
            "", "", "", "",
            "", "", "", "", "", "", "",
        ).sortedByDescending(String::length)

    val dayUnitWords: Set<String> = setOf("ngay", "")

    val weekUnitWords = setOf("", "", "")

    val monthUnitWords = setOf("", "", "")

    val yearUnitWords = setOf("", "")

    val numericWords: Set<String> =
        setOf(
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "",
            "", "", "",
        )

    /**
     * Some entries ("tarde", "noche", "noite", "chieu", "sang") are also in localePmWords or
     * localeAmWords, so a single word can be both a part of the day and an AM/PM marker.
     */
    val partOfDayWords =
        setOf(
            "morning", "afternoon", "evening", "night", "daytime", "", "", "tarde", "noche",
            "noite", "de la tarde", "por la tarde", "de la noche", "da tarde", "da noite", "pela manha",
            "por la manana", "de la manana", "da manha", "", "",
            "", "", "sang", "trua", "chieu",
            "", "", "", "", "",
            "", "", "",
            "بعد الظهر",
        )

    /**
     * Unlike ordinalWords and numberWords, this list is not sorted, so it keeps literal order and
     * any repeats.
     */
    val quarterWords =
        listOf(
            "", "", "", "", "",
            "", "", "", "", "", "",
            "",
        )

    /**
     * Sorted longest first; equal lengths keep their list order.
     */
    val ordinalWords =
        listOf(
            "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "",
        ).sortedByDescending(String::length)

    /**
     * Sorted longest first; equal lengths keep their list order.
     */
    val numberWords =
        listOf(
            "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "",
            "",
        ).sortedByDescending(String::length)

    @JvmField val hourOfDayWords =
        buildMap {
            for (word in "".split(*charArrayOf())) put(word, 12)
            for (word in "".split(*charArrayOf())) put(word, 0)
            // Maps to hour 0, the same value the second loop assigns.
            put("منتصف الليل", 0)
        }

    val periodWords = listOf("", "", "", "", "")

    /** Words after an hour that put it in the afternoon or evening ("3 pm"). */
    val localePmWords = setOf("pm", "p.m", "tarde", "noche", "noite", "вечера", "дня", "chieu", "toi")

    /** Words after an hour that put it in the morning ("12 am" is 0 h). */
    val localeAmWords = setOf("am", "a.m", "manana", "manha", "утра", "sang")

    /** Year markers written before the number ("nam 2026"). */
    val yearPrefixWords = setOf("nam", "ano")

    /** Year markers written after the number ("2026 г."; a trailing dot is dropped first). */
    val yearSuffixWords = setOf("г", "года", "год")

    /** Filler words of a deadline phrase that carry no date. */
    val ignoredWords = setOf("by", "on", "at", "the", "of", "before", "until", "de", "del", "el", "la", "do", "da", "ate", "hasta", "до", "в", "к")

    /**
     * Values are on the weekday scale used in init, where 1 comes with "sunday". Each digit is
     * shifted up by one ('1' gives 2, '3' gives 4), so digit n yields weekday n + 1.
     */
    val numeralValues =
        mapOf(
            '日' to 1,
            '天' to 1,
            '一' to 2,
            '二' to 3,
            '三' to 4,
            '四' to 5,
            '五' to 6,
            '六' to 7,
            '1' to 2,
            '2' to 3,
            '3' to 4,
            '4' to 5,
            '5' to 6,
            '6' to 7,
        )

    /**
     * Maps words only to THIS_WEEK or NEXT_WEEK, the week-level subset of the Rel values used in
     * relativeDayWords.
     */
    val weekRelativeWords =
        mapOf(
            "" to DeadlineLocaleData.Rel.THIS_WEEK,
            "" to DeadlineLocaleData.Rel.THIS_WEEK,
            "" to DeadlineLocaleData.Rel.THIS_WEEK,
            "" to DeadlineLocaleData.Rel.THIS_WEEK,
            "" to DeadlineLocaleData.Rel.THIS_WEEK,
            "" to DeadlineLocaleData.Rel.NEXT_WEEK,
            "" to DeadlineLocaleData.Rel.NEXT_WEEK,
            "" to DeadlineLocaleData.Rel.NEXT_WEEK,
            "" to DeadlineLocaleData.Rel.NEXT_WEEK,
        )
}
