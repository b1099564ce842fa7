/*
 * Extension functions that copy a stored favorite and like state onto a game, novel, comic or
 * anime model. Each one replaces all four fields together. A null state, which is what stateOf
 * returns for an id with no entry, returns the receiver unchanged, so the model keeps whatever
 * counts and flags it already carried.
 */
@file:JvmName("InteractionStoreKt")

package com.quanebex.acg.data.interaction

import com.quanebex.acg.data.model.Anime
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.model.Novel

// ---- 把收藏/点赞状态叠加到各实体上 ----

fun Game.overlay(state: InteractionState?): Game = if (state == null) this else copy(
    isFavorited = state.isFavorited,
    isLiked = state.isLiked,
    favoriteCount = state.favoriteCount,
    likeCount = state.likeCount,
)

fun Novel.overlay(state: InteractionState?): Novel = if (state == null) this else copy(
    isFavorited = state.isFavorited,
    isLiked = state.isLiked,
    favoriteCount = state.favoriteCount,
    likeCount = state.likeCount,
)

fun Comic.overlay(state: InteractionState?): Comic = if (state == null) this else copy(
    isFavorited = state.isFavorited,
    isLiked = state.isLiked,
    favoriteCount = state.favoriteCount,
    likeCount = state.likeCount,
)

fun Anime.overlay(state: InteractionState?): Anime = if (state == null) this else copy(
    isFavorited = state.isFavorited,
    isLiked = state.isLiked,
    favoriteCount = state.favoriteCount,
    likeCount = state.likeCount,
)
