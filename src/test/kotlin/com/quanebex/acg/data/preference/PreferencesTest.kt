/*
 * Checks that theme, download, app-lock and list settings written through one instance are read
 * back by new instances over the same context, so every value must outlive the instance that wrote
 * it. ListPreference is used through static calls and needs init(context) before use; it is
 * initialised again before reading so the value comes back from storage.
 */
package com.quanebex.acg.data.preference

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun settingsPersistAcrossNewInstances() {
        // The first read expects the default, before anything is written.
        assertEquals(ThemeMode.SYSTEM, ThemePreference_Factory.newInstance(context).mode.value)
        ThemePreference_Factory.newInstance(context).set(ThemeMode.DARK)
        DownloadPreference_Factory.newInstance(context).apply { setWifiOnly(true); setUseCdn(true); deletePromptDisabled = true }
        AppLockPreference_Factory.newInstance(context).enabled = true
        ListPreference.init(context)
        ListPreference.setPagerMode(true)

        assertEquals(ThemeMode.DARK, ThemePreference_Factory.newInstance(context).mode.value)
        DownloadPreference_Factory.newInstance(context).let {
            // deleteFileWithRecord was never set, so it must read back false, showing each flag is
            // kept apart from the others.
            assertTrue(it.getWifiOnly() && it.getUseCdn() && it.deletePromptDisabled && !it.deleteFileWithRecord)
        }
        assertTrue(AppLockPreference_Factory.newInstance(context).enabled)
        ListPreference.init(context)
        // Reads the pager mode only after the second init, so the value comes back through
        // storage.
        assertTrue(ListPreference.getPagerMode())
    }
}
