/*
 * Builds the assistant chat screen from AssistantViewModel's Compose state: a message list, a
 * bottom bar for text and up to five images, and a top-bar button for the user's tickets. Input,
 * sending, uploading and pending images come from the ViewModel, and each edit goes back to it;
 * errors surface as a toast and are then cleared. ChatBubble draws each message, the user's on the
 * right, and GameCardRow draws the game cards a reply carries; card and ticket taps go out through
 * onGameClick and onTicketClick.
 */
package com.quanebex.acg.ui.assistant

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanebex.acg.data.model.AssistantGameCard
import com.quanebex.acg.ui.component.AppToast
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.FilterChip
import com.quanebex.acg.ui.component.IconButton
import com.quanebex.acg.ui.component.ImageAttachmentRow
import com.quanebex.acg.ui.component.InputField
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.RemoteImageRow
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.theme.AppTheme

/** Questions offered before the first message; a tap sends one as it is. */
private val QUICK_QUESTIONS = listOf("推荐几款角色扮演游戏", "解压密码在哪里看", "怎么开通会员")

/**
 * The assistant chat: the conversation, the quick questions while it is empty, and the input bar
 * with image attachments. A reply's game cards open the game, its ticket link opens the ticket.
 */
@Composable
fun AssistantScreen(
    onBack: () -> Unit,
    onGameClick: (slug: String) -> Unit,
    onTicketClick: (publicId: String) -> Unit,
    onMyTickets: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AssistantViewModel = hiltViewModel(),
) {
    val messages = viewModel.messages
    val listState = rememberLazyListState()

    // Keyed on the count, so each new message scrolls to the bottom, while changes that keep the
    // count do not scroll.
    LaunchedEffect(messages.size) { if (messages.isNotEmpty()) listState.animateScrollToItem(messages.size - 1) }
    // Clearing after the toast sets error back to null, so the same message arriving again changes
    // the key and shows again.
    LaunchedEffect(viewModel.error) {
        viewModel.error?.let {
            AppToast.show(it)
            viewModel.clearError()
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(title = "AI助手", onBack = onBack, actions = {
                IconButton(onClick = onMyTickets, content = AssistantScreenLambdas.myTicketsIcon)
            })
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface)
                    .navigationBarsPadding()
                    .imePadding()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // At most five pending images; adding and removing are blocked while a message is
                // sending.
                ImageAttachmentRow(
                    images = viewModel.pendingImages,
                    onAdd = viewModel::addImages,
                    onRemove = viewModel::removeImage,
                    maxCount = 5,
                    enabled = !viewModel.sending,
                    thumbnailSize = 56,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The placeholder switches to an upload notice while images upload; the field
                    // is locked during sending.
                    InputField(
                        value = viewModel.input,
                        onValueChange = viewModel::onInput,
                        placeholder = if (viewModel.uploading) "正在上传图片..." else "输入问题...",
                        modifier = Modifier.weight(1f),
                        enabled = !viewModel.sending,
                    )
                    Spacer(Modifier.width(8.dp))
                    // While sending, a spinner takes the send button's place, so send cannot be
                    // pressed again until it finishes.
                    if (viewModel.sending) {
                        CircularLoading(size = 20.dp)
                    } else {
                        // Sending needs text that is not blank or at least one image, so an
                        // image-only message is allowed.
                        Button(
                            onClick = viewModel::send,
                            enabled = viewModel.input.isNotBlank() || viewModel.pendingImages.isNotEmpty(),
                            size = ButtonSize.Small,
                            content = AssistantScreenLambdas.sendButtonLabel,
                        )
                    }
                }
            }
        },
    ) { pv ->
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxWidth().padding(pv),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The greeting and quick questions show only while there are no messages and vanish
            // after the first one.
            if (messages.isEmpty()) item {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("你好，我是 AI 助手，可以帮你找游戏、解答使用问题。", style = AppTheme.typography.bodyMedium, color = AppTheme.colors.textSecondary)
                    QUICK_QUESTIONS.forEach { q -> FilterChip(q, false) { viewModel.sendQuick(q) } }
                }
            }
            // Items are given no key, so they are tracked by position.
            items(messages) { entry -> ChatBubble(entry, onGameClick, onTicketClick) }
        }
    }
}

@Composable
private fun ChatBubble(entry: ChatEntry, onGameClick: (String) -> Unit, onTicketClick: (String) -> Unit) {
    // Any role other than "user" is drawn as the assistant's.
    val mine = entry.role == "user"
    Row(Modifier.fillMaxWidth()) {
        // The user's messages sit on the right, the assistant's on the left.
        if (mine) Spacer(Modifier.weight(1f))
        // Bubbles are capped at 300 dp wide; the clip precedes the background so the fill takes
        // the rounded shape.
        Column(
            modifier = Modifier
                .widthIn(max = 300.dp)
                .clip(AppTheme.shapes.medium)
                .background(if (mine) AppTheme.colors.primary else AppTheme.colors.surfaceVariant)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Blank text is skipped, so a message with only images or cards shows no empty line.
            if (entry.text.isNotBlank()) {
                Text(entry.text, style = AppTheme.typography.bodyMedium, color = if (mine) AppTheme.colors.onPrimary else AppTheme.colors.textPrimary)
            }
            // Image URIs are handed to RemoteImageRow as strings.
            if (entry.imageUris.isNotEmpty()) RemoteImageRow(urls = entry.imageUris.map { it.toString() }, height = 96)
            // Each game card opens its game by slug.
            entry.cards.forEach { GameCardRow(it) { onGameClick(it.slug) } }
            // The ticket link shows only when the reply carries a ticket id.
            entry.ticketPublicId?.let { id ->
                Text(
                    "查看工单",
                    modifier = Modifier.clickable { onTicketClick(id) },
                    style = AppTheme.typography.labelLarge,
                    color = AppTheme.colors.primary,
                )
            }
        }
        // Mirrors the spacer above, pushing the assistant's bubble to the left.
        if (!mine) Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun GameCardRow(card: AssistantGameCard, onClick: () -> Unit) {
    // The whole row is one tap target that opens the game.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.small)
            .background(AppTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NetworkImage(url = card.cover, contentDescription = null, modifier = Modifier.size(48.dp), shape = AppTheme.shapes.small)
        Text(card.title, style = AppTheme.typography.titleSmall, maxLines = 2)
    }
}
