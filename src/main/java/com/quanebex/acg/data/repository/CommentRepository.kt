/*
 * Wraps the comment API, one content-type segment per call. Both listing calls go through
 * toPagedThreads, which pairs each top-level comment with its replies and fills gaps in the paging
 * data. Posting and like toggling return a Result instead of throwing, while listing errors
 * propagate to the caller.
 */
package com.quanebex.acg.data.repository

import com.quanebex.acg.data.api.CommentApi
import com.quanebex.acg.data.api.CommentListResponse
import com.quanebex.acg.data.model.Comment
import com.quanebex.acg.data.model.CommentThread
import com.quanebex.acg.data.model.CommentType
import com.quanebex.acg.data.model.CreateCommentRequest
import com.quanebex.acg.data.model.PagedResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommentRepository @Inject constructor(
    private val api: CommentApi,
) {
    /** 评论列表(含回复);传 page/pageSize 服务端翻页。 */
    suspend fun getComments(type: CommentType, contentId: String, page: Int = 1, pageSize: Int = 20): PagedResult<CommentThread> =
        api.list(type.segment, contentId, page, pageSize).toPagedThreads(page)

    /** 我评论过的游戏。 */
    suspend fun getMyGameComments(page: Int = 1, pageSize: Int = 20): PagedResult<CommentThread> =
        api.myGameComments(page, pageSize).toPagedThreads(page)

    private fun CommentListResponse<Comment>.toPagedThreads(page: Int): PagedResult<CommentThread> {
        // Ids live on the resource wrappers, so each top comment and each reply copies its
        // wrapper's id into its attributes.
        val items = data.map { res ->
            val top = res.attributes.copy(id = res.id)
            val replies = res.replies.map { it.attributes.copy(id = it.id) }
            CommentThread(top, replies)
        }
        // With null meta, a fallback is used for each field: for example, 5 items requested as
        // page 1 give page 1 of 1, total 5, and no next or previous page.
        val m = meta
        return PagedResult(
            items = items,
            page = m?.page ?: page,
            totalPages = m?.totalPages ?: 1,
            total = m?.total ?: items.size.toLong(),
            hasNext = m?.hasNext ?: false,
            hasPrev = m?.hasPrev ?: false,
        )
    }

    suspend fun post(
        type: CommentType,
        contentId: String,
        content: String,
        parentId: String? = null,
    ): Result<Comment> = runCatching {
        val res = api.post(type.segment, contentId, CreateCommentRequest(content, parentId))
        res.data.attributes.copy(id = res.data.id)
    }

    /** 返回 (liked, likeCount) */
    suspend fun toggleLike(type: CommentType, commentId: String): Result<Pair<Boolean, Int>> =
        runCatching {
            // Both values come from the server reply rather than being computed locally.
            api.toggleLike(type.segment, commentId).let { it.isLiked to it.likeCount }
        }
}
