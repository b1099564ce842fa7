/*
 * Three dark-mode choices; each is saved by its enum name.
 */
package com.quanebex.acg.data.preference

/** 深色模式选项；[label] 为设置页显示的名称。按名称存储。 */
enum class ThemeMode(val label: String) {
    SYSTEM("跟随系统"),
    LIGHT("浅色"),
    DARK("深色"),
}
