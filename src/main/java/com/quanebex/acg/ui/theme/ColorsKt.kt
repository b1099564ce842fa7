@file:JvmName("ColorsKt")

package com.quanebex.acg.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Light Theme Colors
 */
val LightColors = AppColors(
    Color(0xFF006FEE),
    Color(0xFFFFFFFF),
    Color(0xFFCCE3FD),
    Color(0xFF004493),
    Color(0xFF7828C8),
    Color(0xFFFFFFFF),
    Color(0xFFEADCF6),
    Color(0xFF6020A0),
    Color(0xFF17C964),
    Color(0xFFFFFFFF),
    Color(0xFF71717A),
    Color(0xFFA1A1AA),
    Color(0xFFFFFFFF),
    Color(0xFF11181C),
    Color(0xFFFFFFFF),
    Color(0xFF11181C),
    Color(0xFFF4F4F5),
    Color(0xFF52525B),
    Color(0xFFF4F4F5),
    Color(0xFFFAFAFA),
    Color(0xFFE4E4E7),
    Color(0xFFE4E4E7),
    Color(0xFFF4F4F5),
    Color(0x00000000),
    Color(0x26111111),
    Color(0xFFF31260),
    Color(0xFFFFFFFF),
    Color(0xFFFDD8E5),
    Color(0xFF17C964),
    Color(0xFFFFFFFF),
    Color(0xFFD1F4E0),
    Color(0xFFF5A524),
    Color(0xFF11181C),
    Color(0xFFFCEEDB),
    Color(0xFF006FEE),
    Color(0xFFFFFFFF),
    Color(0xFFCCE3FD),
    Color(0xFF11181C),
    Color(0xFF52525B),
    Color(0xFF71717A),
    Color(0xFFA1A1AA),
    Color(0xFF006FEE),
    Color(0x80000000),
    Color(0x14006FEE),
    Color(0xFF006FEE),
    Color(0xFF7828C8),
    Color(0xFFF31260),
    Color(0xFF17C964),
    Color(0xFFF5A524),
    Color(0x1AF5A524),
    Color(0xFF7828C8),
    Color(0x147828C8),
    true
)

/**
 * Dark Theme Colors
 */
val DarkColors = AppColors(
    Color(0xFF006FEE),
    Color(0xFFFFFFFF),
    Color(0xFF002E62),
    Color(0xFF99C7FB),
    Color(0xFF9353D3),
    Color(0xFFFFFFFF),
    Color(0xFF2C1A47),
    Color(0xFFD8B4FE),
    Color(0xFF17C964),
    Color(0xFF00200D),
    Color(0xFFA1A1AA),
    Color(0xFF71717A),
    Color(0xFF000000),
    Color(0xFFECEDEE),
    Color(0xFF18181B),
    Color(0xFFECEDEE),
    Color(0xFF27272A),
    Color(0xFFA1A1AA),
    Color(0xFF18181B),
    Color(0xFF09090B),
    Color(0xFF27272A),
    Color(0xFF27272A),
    Color(0xFF18181B),
    Color(0xFF27272A),
    Color(0x26FFFFFF),
    Color(0xFFF31260),
    Color(0xFFFFFFFF),
    Color(0xFF3A0A1C),
    Color(0xFF17C964),
    Color(0xFF00200D),
    Color(0xFF06311C),
    Color(0xFFF5A524),
    Color(0xFF1A1400),
    Color(0xFF3A2A08),
    Color(0xFF338EF7),
    Color(0xFF001731),
    Color(0xFF002E62),
    Color(0xFFECEDEE),
    Color(0xFFA1A1AA),
    Color(0xFF71717A),
    Color(0xFF52525B),
    Color(0xFF338EF7),
    Color(0xB3000000),
    Color(0x14338EF7),
    Color(0xFF338EF7),
    Color(0xFF9353D3),
    Color(0xFFF54180),
    Color(0xFF45D483),
    Color(0xFFF5A524),
    Color(0x1AF5A524),
    Color(0xFF9353D3),
    Color(0x149353D3),
    false
)

/**
 * Compose CompositionLocal for AppColors
 * 默认值为深色主题
 */
val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { DarkColors }
