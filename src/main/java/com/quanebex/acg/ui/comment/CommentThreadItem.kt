/*
 * Draws comment threads: a top comment with its replies indented 40dp underneath, each row built
 * by the same private CommentRow, plus a list extension that adds the threads and a footer to a
 * lazy list. Likes are optional: passing null for onLike leaves the thumb and count as a plain
 * display. commentItems always passes null, so threads inside it can be answered but not liked.
 * Reply taps hand the whole Comment back to the caller.
 */
package com.quanebex.acg.ui.comment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanebex.acg.data.model.Comment
import com.quanebex.acg.data.model.CommentThread
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.formatCount
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/**
 * A comment with its replies indented below it. Each one can be answered; with onLike the thumb
 * toggles the like, without it the count only shows.
 */
@Composable
fun CommentThreadItem(
    thread: CommentThread,
    onLike: ((String) -> Unit)?,
    onReply: (Comment) -> Unit,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        CommentRow(thread.comment, onLike, onReply)
        // Every reply gets the same 40dp indent, whatever it answers; the reply prefix inside
        // CommentRow names whom it answers.
        thread.replies.forEach { reply ->
            Box(Modifier.padding(start = 40.dp)) { CommentRow(reply, onLike, onReply) }
        }
    }
}

@Composable
private fun CommentRow(comment: Comment, onLike: ((String) -> Unit)?, onReply: (Comment) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        NetworkImage(url = comment.userAvatar, contentDescription = null, modifier = Modifier.size(32.dp), shape = AppTheme.shapes.full)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(comment.username, style = AppTheme.typography.labelLarge, color = AppTheme.colors.textSecondary)
                // The role and pinned tags appear only when set; an empty roleLabel draws nothing
                // rather than an empty tag.
                if (comment.roleLabel.isNotEmpty()) {
                    Text(comment.roleLabel, style = AppTheme.typography.labelSmall, color = AppTheme.colors.primary)
                }
                if (comment.isTop) Text("置顶", style = AppTheme.typography.labelSmall, color = AppTheme.colors.warning)
            }
            // The "@name" prefix is added only when replyToUser exists and has a non-empty
            // username, so a reply to a user with no name shows the bare content.
            val reply = comment.replyToUser
            Text(
                if (reply != null && reply.username.isNotEmpty()) "回复 @${reply.username}：${comment.content}" else comment.content,
                style = AppTheme.typography.bodyMedium,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // take(10) keeps at most the first ten characters of createdAt, which is the date
                // part of an ISO-8601 date-time string; shorter strings show whole.
                Text(comment.createdAt.take(10), style = AppTheme.typography.labelSmall, color = AppTheme.colors.textTertiary)
                // The clickable is attached only when onLike is given, so without it the like row
                // takes no taps and shows no ripple.
                Row(
                    Modifier.then(if (onLike != null) Modifier.clickable { onLike(comment.id) } else Modifier),
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        if (comment.isLiked) Icons.ThumbUp else Icons.ThumbUpOutline,
                        contentDescription = "点赞",
                        modifier = Modifier.size(14.dp),
                        tint = if (comment.isLiked) AppTheme.colors.primary else AppTheme.colors.textTertiary,
                    )
                    Text(formatCount(comment.likeCount), style = AppTheme.typography.labelSmall, color = AppTheme.colors.textTertiary)
                }
                Text("回复", Modifier.clickable { onReply(comment) }, style = AppTheme.typography.labelSmall, color = AppTheme.colors.textSecondary)
            }
        }
    }
}

/**
 * The comment threads as list items, then a spinner while loading or a "load more" row; an empty
 * list that is not loading shows a note instead.
 */
fun LazyListScope.commentItems(
    comments: List<CommentThread>,
    loading: Boolean,
    onLoadMore: () -> Unit,
    onReply: (Comment) -> Unit,
) {
    // The prefix keeps comment keys apart from the fixed footer key; each thread's top comment id
    // must still be unique in the list, as lazy list keys must be.
    items(comments.size, key = { i -> "comment_" + comments[i].comment.id }) { i ->
        CommentThreadItem(comments[i], null, onReply)
    }
    item(key = "comments_footer") {
        Box(Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) {
            // Loading is checked first, so an empty list that is still loading shows the spinner
            // rather than the empty note; "load more" shows whenever the list has items and is not
            // loading.
            when {
                loading -> CircularLoading(size = 24.dp)
                comments.isEmpty() -> Text("暂无评论", color = AppTheme.colors.textTertiary, style = AppTheme.typography.bodySmall)
                else -> Text("加载更多", Modifier.clickable(onClick = onLoadMore), color = AppTheme.colors.primary, style = AppTheme.typography.labelLarge)
            }
        }
    }
}
