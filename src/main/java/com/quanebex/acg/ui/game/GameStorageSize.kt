/*
 * Storage size buckets: the value sent by applyFilter differs from the constant name, for example
 * "1_5G" for G1_5.
 */
package com.quanebex.acg.ui.game

enum class GameStorageSize(val label: String, val value: String) {
    UNDER_1G("1G以下", "UNDER_1G"),
    G1_5("1-5G", "1_5G"),
    G5_10("5-10G", "5_10G"),
    ABOVE_10G("10G以上", "ABOVE_10G"),
}
