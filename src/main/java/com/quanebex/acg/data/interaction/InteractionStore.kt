/*
 * Keeps a single immutable map from content id to favorite and like state inside a StateFlow, so
 * collectors of states receive a new map on every change. Every write goes through update, which
 * reruns its lambda against the latest map, so concurrent writers do not drop each other's
 * entries. seedIfAbsent keeps any existing entry, while overwrite and the two setters replace it.
 */
package com.quanebex.acg.data.interaction

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 进程级的"收藏/点赞"内存状态存储，按内容 id 存取。
 */
@Singleton
class InteractionStore @Inject constructor() {
    private val _states = MutableStateFlow<Map<String, InteractionState>>(emptyMap())
    val states: StateFlow<Map<String, InteractionState>> = _states.asStateFlow()

    fun stateOf(id: String): InteractionState? = _states.value[id]

    /** 仅在还没记录过这条内容时才写入一份初始状态。 */
    fun seedIfAbsent(id: String, state: InteractionState) {
        _states.update { current ->
            if (id in current) current else current + (id to state)
        }
    }

    /** 无条件覆盖。 */
    fun overwrite(id: String, state: InteractionState) {
        _states.update { it + (id to state) }
    }

    fun setFavorite(id: String, isFavorited: Boolean, favoriteCount: Long) {
        _states.update {
            // An id with no entry starts from the defaults, so setFavorite on a fresh id leaves
            // isLiked false and likeCount 0.
            val current = it[id] ?: InteractionState()
            it + (id to current.copy(isFavorited = isFavorited, favoriteCount = favoriteCount))
        }
    }

    fun setLike(id: String, isLiked: Boolean, likeCount: Long) {
        _states.update {
            val current = it[id] ?: InteractionState()
            it + (id to current.copy(isLiked = isLiked, likeCount = likeCount))
        }
    }
}
