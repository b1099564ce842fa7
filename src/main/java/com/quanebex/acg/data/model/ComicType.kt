package com.quanebex.acg.data.model

/** Comic kind: [value] is the `comic_type` the server uses, [label] the filter chip text. */
enum class ComicType(val label: String, val value: String) {
    MANGA("漫画", "MANGA"),
    WEBTOON("条漫", "WEBTOON"),
    OTHER("其他", "OTHER");

    /**
     * Returns label unchanged, so chip text and display name always match.
     */
    val displayName: String get() = label

    /**
     * The match ignores case, so "manga" gives MANGA.
     */
    companion object {
        /** Unknown or empty values count as [OTHER]. */
        fun fromString(value: String): ComicType = entries.find { it.value.equals(value, ignoreCase = true) } ?: OTHER
    }
}
