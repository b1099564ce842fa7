/*
 * Renders the comment composer as a stateless bar: the text, reply target and posting flag come
 * from the caller, and every edit, send or reply-cancel goes back through the callbacks. The reply
 * line appears only while replyingTo is non-null, and the placeholder switches with it. Posting
 * disables both the field and the send button.
 */
package com.quanebex.acg.ui.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quanebex.acg.data.model.Comment
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.IconButton
import com.quanebex.acg.ui.component.InputField
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Comment box at the bottom of a screen. While replying, a line names the comment's author with a
 * cancel action. Send is disabled for blank text and while posting, when it shows a spinner.
 */
@Composable
fun CommentInputBar(
    text: String,
    onTextChange: (String) -> Unit,
    replyingTo: Comment?,
    onClearReply: () -> Unit,
    posting: Boolean,
    onPost: () -> Unit,
) {
    // Background is applied before imePadding, so the surface colour also fills the space reserved
    // for the keyboard while the content sits above it.
    Column(
        Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .imePadding()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        if (replyingTo != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight with one line and an ellipsis keeps a long username from pushing the
                // cancel button off the row.
                Text(
                    "回复 @${replyingTo.username}",
                    Modifier.weight(1f),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                IconButton(onClick = onClearReply) {
                    Icon(Icons.Close, contentDescription = "取消回复", tint = AppTheme.colors.textTertiary)
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            InputField(
                value = text,
                onValueChange = onTextChange,
                placeholder = if (replyingTo != null) "写下你的回复" else "写下你的评论",
                modifier = Modifier.weight(1f),
                singleLine = false,
                enabled = !posting,
            )
            // Blank means empty or whitespace only, so a message of spaces cannot be sent; the
            // icon tint follows the same test, and the spinner replaces the icon while posting.
            IconButton(onClick = onPost, enabled = !posting && text.isNotBlank()) {
                if (posting) CircularLoading(size = 20.dp)
                else Icon(Icons.Send, contentDescription = "发送", tint = if (text.isNotBlank()) AppTheme.colors.primary else AppTheme.colors.textTertiary)
            }
        }
    }
}
