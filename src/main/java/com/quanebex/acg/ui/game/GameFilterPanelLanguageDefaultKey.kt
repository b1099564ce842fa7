/*
 * A key function that returns null for every item, whatever its value.
 */
package com.quanebex.acg.ui.game

internal data object GameFilterPanelLanguageDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
