package com.quanebex.acg.ui.ticket

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.test.core.app.ActivityScenario
import com.quanebex.acg.AppScreenTest
import com.quanebex.acg.MainActivity
import java.io.File
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stub.StubBackend

/** Support tickets through the app's screens: create with an image, list, detail with a reply, the form's checks, a retried create, support's reply. */
class TicketScreensTest : AppScreenTest() {

    private fun tap(description: String) {
        compose.onNodeWithContentDescription(description).performClick()
        // Waiting for idle here means the next lookup sees what the tap caused.
        compose.waitForIdle()
    }

    /** Opens the create form from the ticket tab, signed in. */
    private fun openCreateForm(email: String = "demo@example.com", password: String = "demo1234") {
        logIn(email, password)
        click("工单")
        tap("创建工单")
        waitFor("提交工单")
    }

    /**
     * Submits the form and waits until the new ticket's detail has taken its place and loaded its replies
     * (the form's fields show their text until it leaves, and a reply sent before the replies are in is
     * overwritten by the older list when it comes).
     */
    private fun submit(scenario: ActivityScenario<MainActivity>) {
        click("提交工单")
        waitFor("工单详情")
        waitGone("提交工单")
        var detail: TicketDetailViewModel? = null
        scenario.onActivity { detail = entryViewModel(it.viewModelStore) }
        // waitForIdle runs inside the check so each poll sees recomposed state. The detail counts
        // as ready only once it has its ticket and has stopped loading.
        compose.waitUntil(20_000) { compose.waitForIdle(); detail!!.ticket.value != null && !detail!!.loading }
    }

    /** Picks [file] in the image picker the form's add tile opens. */
    private fun pickImage(scenario: ActivityScenario<MainActivity>, file: File) {
        tap("添加图片")
        scenario.onActivity {
            // Robolectric records the picker launch instead of opening it, so the result carrying
            // the file's Uri is fed back by hand.
            val started = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        compose.waitForIdle()
    }

    private fun image(bytes: ByteArray) = File.createTempFile("shot", ".png").apply { writeBytes(bytes) }

    @Test
    fun aTicketWithAnImageIsCreatedAndListedAndAReplyShowsInItsDetail() {
        launch().use { scenario ->
            openCreateForm()
            // The nanoTime suffix keeps the title unique, so waits and counts match only this
            // test's ticket.
            val title = "下载失败${System.nanoTime()}"
            type(0, title)
            type(1, "下到一半断开")
            pickImage(scenario, image(byteArrayOf(1, 2, 3)))
            submit(scenario)
            waitFor(title)
            // The form has gone by now, so field 0 is the detail's reply input.
            type(0, "补充：重试也不行")
            tap("发送")
            waitFor("补充：重试也不行")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor(title)
            waitFor("回复 1", substring = true)
        }
    }

    @Test
    fun theFormRefusesANoTitleAndAnEmptyTicketBeforeSending() {
        launch().use {
            openCreateForm()
            type(1, "只有内容")
            click("提交工单")
            waitFor("请填写标题")
            // Clearing the content and typing a title leaves a form with a title but no content
            // and no image.
            field(1).performTextClearance()
            type(0, "只有标题")
            click("提交工单")
            waitFor("请填写内容或添加图片")
        }
    }

    @Test
    fun aRetriedCreateWithTheSameKeyMakesOneTicket() {
        launch().use { scenario ->
            openCreateForm()
            val title = "重试${System.nanoTime()}"
            type(0, title)
            type(1, "附件上传失败")
            // An empty image is refused at its upload slot, after the ticket exists: the submit fails and keeps its key.
            pickImage(scenario, image(ByteArray(0)))
            click("提交工单")
            waitFor("图片大小")
            // This second submit retries the one that failed on the image.
            click("提交工单")
            // Wait until the submit is no longer in progress before leaving, so the list reflects
            // its outcome.
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("提交中...")).fetchSemanticsNodes().isEmpty() }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor(title)
            // Exactly one row means the retry did not create a second ticket.
            assertEquals(1, compose.onAllNodes(hasText(title)).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun supportsReplyShowsInTheDetailAsSupport() {
        // A fresh account per run holds only this test's ticket, so index 0 of its ticket list
        // below is that ticket.
        val email = "t${System.nanoTime()}@example.com"
        val token = register(email, "ticket-1234")
        launch().use { scenario ->
            openCreateForm(email, "ticket-1234")
            type(0, "解压失败")
            type(1, "提示密码错误")
            submit(scenario)
            val id = call("tickets", token = token)["data"]!!.jsonArray[0].jsonObject["id"]!!.jsonPrimitive.content
            StubBackend.staffReply(id, "密码在版本详情里")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("等待回复")
            click("解压失败")
            waitFor("密码在版本详情里")
            // An exact match is needed here: a substring match would also hit any text that merely
            // contains the label.
            waitFor("客服", substring = false)
        }
    }
}
