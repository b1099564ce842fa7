package com.quanebex.acg.data.model

/** The content kind comments belong to; [segment] is its path segment in the comment routes. */
enum class CommentType(val segment: String) {
    /**
     * Segments are plural, like "comics"; changing one changes the request path.
     */
    GAME("games"),
    NOVEL("novels"),
    COMIC("comics"),
    ANIME("animes"),
}
