/*
 * Renders one support ticket as a scrolling thread with a reply composer below it.
 * TicketDetailScreen asks its view model to load the ticket by id, then collects the ticket and
 * its replies and lists a header card followed by one bubble per reply. The reply text lives in
 * saveable local state, while attached images, the sending flag and errors are read from the view
 * model. Sending passes the text and a callback that clears the field, and the close action and
 * reply bar appear only for a loaded ticket that is not resolved.
 */
package com.quanebex.acg.ui.ticket

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.Ticket
import com.quanebex.acg.data.model.TicketReplyResponse
import com.quanebex.acg.ui.component.AppToast
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.IconButton
import com.quanebex.acg.ui.component.ImageAttachmentRow
import com.quanebex.acg.ui.component.InputField
import com.quanebex.acg.ui.component.RemoteImageRow
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.theme.AppTheme

/** 工单详情 + 回复。 */
@Composable
fun TicketDetailScreen(
    ticketId: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TicketDetailViewModel = hiltViewModel(),
) {
    val ticket by viewModel.ticket.collectAsStateWithLifecycle()
    val replies by viewModel.replies.collectAsStateWithLifecycle()
    // rememberSaveable keeps a half-typed reply across rotation and process recreation, unlike the
    // view model's image list, which this screen does not save.
    var replyText by rememberSaveable { mutableStateOf("") }
    val listState = rememberLazyListState()

    // Keyed on ticketId, so the load runs again only when the screen is shown for a different
    // ticket, not on every recomposition.
    LaunchedEffect(ticketId) { viewModel.load(ticketId) }
    // The header occupies index 0 when a ticket is loaded, so the last reply sits at index
    // replies.size; with three replies the list scrolls to index 3. The effect restarts only when
    // the count changes, not when a reply is edited in place.
    LaunchedEffect(replies.size) { if (replies.isNotEmpty()) listState.animateScrollToItem(replies.size) }
    // Runs whenever the error value changes. Raising an error equal to the current one does not
    // restart the effect, so no second toast appears.
    LaunchedEffect(viewModel.error) { viewModel.error?.let { AppToast.show(it) } }

    // A missing ticket counts as closed, so nothing can be closed or replied to while loading. The
    // extra ticket != null checks below still separate a real resolved ticket from no ticket.
    val closed = ticket?.isResolved ?: true

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(title = "工单详情", onBack = onBack, actions = {
                if (ticket != null && !closed) {
                    Text(
                        "关闭",
                        color = AppTheme.colors.error,
                        style = AppTheme.typography.labelLarge,
                        modifier = Modifier
                            .clickable { viewModel.close(ticketId) }
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                    )
                }
            })
        },
        bottomBar = {
            if (ticket != null && !closed) {
                // The trailing lambda given to sendReply resets the local text. Attached images
                // are not cleared here, because they belong to the view model.
                ReplyBar(
                    text = replyText,
                    onTextChange = { replyText = it },
                    images = viewModel.replyImages,
                    onAddImages = viewModel::addImages,
                    onRemoveImage = viewModel::removeImage,
                    sending = viewModel.sending,
                    onSend = { viewModel.sendReply(ticketId, replyText) { replyText = "" } },
                )
            }
        },
    ) { pv ->
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxWidth().padding(pv),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            ticket?.let { t -> item { TicketHeader(t) } }
            // Replies are keyed by id, so ids must be unique within the list. LazyColumn rejects
            // duplicate keys.
            items(replies, key = { it.id }) { ReplyBubble(it) }
        }
    }
}

/**
 * Header card showing the title with a status chip, then the category name, the body, and any
 * attached images.
 */
@Composable
private fun TicketHeader(t: Ticket) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant)
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets a long title shrink and wrap so the status chip keeps its place at
            // the end of the row.
            Text(t.title, style = AppTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            Spacer(Modifier.width(8.dp))
            StatusChip(t.status)
        }
        Spacer(Modifier.height(6.dp))
        Text(t.categoryDisplayName, style = AppTheme.typography.bodySmall, color = AppTheme.colors.textSecondary)
        Spacer(Modifier.height(12.dp))
        Text(t.content, style = AppTheme.typography.bodyMedium)
        if (t.images.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            RemoteImageRow(urls = t.images)
        }
    }
}

@Composable
internal fun ReplyBubble(r: TicketReplyResponse) {
    // Staff replies go on the left in the surface colour; the user's own replies go on the right
    // in the primary colour.
    val isStaff = r.isStaffReply
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // A leading flexible spacer pushes the user's bubble to the right edge. The matching
        // trailing spacer below does the same for staff bubbles on the left.
        if (!isStaff) Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier
                .widthIn(max = 280.dp)
                .clip(AppTheme.shapes.medium)
                .background(if (isStaff) AppTheme.colors.surfaceVariant else AppTheme.colors.primary)
                .padding(horizontal = 14.dp, vertical = 10.dp),
        ) {
            Text(
                if (isStaff) "客服" else "我",
                style = AppTheme.typography.labelSmall,
                color = if (isStaff) AppTheme.colors.textSecondary else AppTheme.colors.onPrimary,
            )
            Spacer(Modifier.height(4.dp))
            // Blank text is skipped, so a reply with only images shows just its sender label and
            // the image row.
            if (r.content.isNotBlank()) {
                Text(
                    r.content,
                    style = AppTheme.typography.bodyMedium,
                    color = if (isStaff) AppTheme.colors.textPrimary else AppTheme.colors.onPrimary,
                )
            }
            if (r.images.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                RemoteImageRow(urls = r.images, height = 96)
            }
        }
        if (isStaff) Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun ReplyBar(
    text: String,
    onTextChange: (String) -> Unit,
    images: List<Uri>,
    onAddImages: (List<Uri>) -> Unit,
    onRemoveImage: (Uri) -> Unit,
    sending: Boolean,
    onSend: () -> Unit,
) {
    // Navigation bar padding and IME padding are applied before the inner padding, so the bar
    // rises above the keyboard and the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // 图片行
        ImageAttachmentRow(
            images = images,
            onAdd = onAddImages,
            onRemove = onRemoveImage,
            maxCount = TicketDetailViewModel.MAX_IMAGES,
            enabled = !sending,
            thumbnailSize = 56,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            InputField(
                value = text,
                onValueChange = onTextChange,
                placeholder = if (sending) "正在发送..." else "输入回复...",
                modifier = Modifier.weight(1f),
                enabled = !sending,
            )
            Spacer(Modifier.width(8.dp))
            // While a send is in progress, the button is swapped for a spinner in a fixed 40dp
            // box. The input field and attachment row are disabled meanwhile, so the draft cannot
            // change mid-send.
            if (sending) {
                Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                    CircularLoading(size = 20.dp)
                }
            } else {
                // Sending needs non-blank text or at least one image. For example, "  " with no
                // images keeps the button disabled, while empty text with one image enables it.
                IconButton(
                    onClick = onSend,
                    enabled = text.isNotBlank() || images.isNotEmpty(),
                ) {
                    Icon(Icons.AutoMirrored.Outlined.Send, contentDescription = "发送")
                }
            }
        }
    }
}
