/*
 * Checks how formatCount shortens counts to 万 and 亿 units with one decimal, and that dismissing a
 * toast no longer shown leaves the newer toast in place.
 */
package com.quanebex.acg.ui.component

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ComponentRulesTest {
    @Test
    fun formatCountKeepsSmallNumbersAndShortensToWanAndYi() {
        assertEquals("0", formatCount(0))
        assertEquals("9999", formatCount(9_999))
        assertEquals("1万", formatCount(10_000))
        assertEquals("1.2万", formatCount(12_345L))
        // 99,999,999 is 9999.9999万, shown as 9999.9万 rather than rounded up to the next unit.
        assertEquals("9999.9万", formatCount(99_999_999))
        assertEquals("1亿", formatCount(100_000_000L))
        assertEquals("2.5亿", formatCount(250_000_000L))
    }

    @Test
    fun aNewerToastReplacesTheShownOneAndOutlivesTheOldTimer() {
        AppToast.show("a")
        AppToast.show("b")
        AppToast.dismiss("a")
        assertEquals("b", AppToast.message)
        AppToast.dismiss("b")
        assertNull(AppToast.message)
    }
}
