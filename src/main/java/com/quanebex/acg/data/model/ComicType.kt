package com.quanebex.acg.data.model

/** Comic kind: [value] is the `comic_type` the server uses, [label] the filter chip text. */
enum class ComicType(val label: String, val value: String) {
    JAPANESE("日漫", "japanese"),
    KOREAN("韩漫", "korean"),
    CHINESE("国漫", "chinese"),
    WESTERN("欧美", "western"),
    OTHER("其他", "other");

    val displayName: String get() = label

    companion object {
        /** Unknown or empty values count as [OTHER]. */
        fun fromString(value: String): ComicType = entries.find { it.value.equals(value, ignoreCase = true) } ?: OTHER
    }
}
