/*
 * Shows the signed-in user's own comment threads as a paged list and lets them reply to any
 * comment in it. The view model's state feeds a shared list body that handles refresh, retry and
 * loading more. Tapping reply on a card stores that comment with its game id, which makes the
 * input bar appear at the bottom. Sending passes the game id, text and comment id to the view
 * model, and its callback clears the draft and hides the bar.
 */
package com.quanebex.acg.ui.profile.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.Comment
import com.quanebex.acg.data.model.CommentThread
import com.quanebex.acg.ui.comment.CommentInputBar
import com.quanebex.acg.ui.comment.CommentThreadItem
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.content.ContentListBody
import com.quanebex.acg.ui.theme.AppTheme

@Composable
fun MyCommentsScreen(onBack: () -> Unit, onGameClick: (String) -> Unit, modifier: Modifier = Modifier, viewModel: MyCommentsViewModel = hiltViewModel()) {
    // Collection follows the lifecycle, so state updates stop while the screen is not at least
    // started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    var commentText by remember { mutableStateOf("") }
    // Game id and the comment being replied to; the input bar shows only while it is set
    var replyTarget by remember { mutableStateOf<Pair<String, Comment>?>(null) }
    // Cancel clears both the target and the draft at once. After a send, the same clearing happens
    // only when the view model invokes the completion callback, so the text stays on screen while
    // posting is in progress.
    Scaffold(modifier, topBar = { TopBar("我的评论", onBack = onBack) }, bottomBar = { replyTarget?.let { (gameId, comment) -> CommentInputBar(commentText, { commentText = it }, comment, { replyTarget = null; commentText = "" }, viewModel.posting) { viewModel.reply(gameId, commentText, comment.id) { commentText = ""; replyTarget = null } } } }) { padding ->
        ContentListBody(uiState, viewModel::refresh, { it.comment.id }, Modifier.padding(padding), onRetry = viewModel::load, onLoadMore = viewModel::loadMore) { thread ->
            MyCommentCard(thread, onGameClick, viewModel::like, { replyTarget = thread.comment.gameId to it })
        }
    }
}

@Composable
private fun MyCommentCard(thread: CommentThread, onGameClick: (String) -> Unit, onLike: (String) -> Unit, onReply: (Comment) -> Unit) {
    Column(Modifier.fillMaxWidth().clip(AppTheme.shapes.medium).background(AppTheme.colors.surfaceVariant.copy(.5f)).padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A blank or whitespace-only title skips the game link entirely, so a card can show only
        // the thread. Otherwise the title is wrapped in 《》 and tapping it opens the comment's
        // game.
        if (!thread.comment.gameTitle.isBlank()) Text("《${thread.comment.gameTitle}》", Modifier.clickable { onGameClick(thread.comment.gameId) }, AppTheme.colors.primary, AppTheme.typography.labelLarge, FontWeight.SemiBold)
        // Like and reply events go straight up to the screen, which routes likes to the view model
        // and replies to the input bar.
        CommentThreadItem(thread, onLike, onReply)
    }
}
