/*
 * Builds one font family that pairs the Inter variable font with static Alibaba PuHuiTi files,
 * defines the app's text styles on that family, and provides them through a static composition
 * local. Each style fixes size, weight and line height together, so a size change usually needs a
 * matching line height, as in h1, where 28sp text sits in a 36sp line. Some styles coincide or
 * differ in one property only. h5 and titleMedium match exactly. number and h2 share 24sp text in
 * a 32sp line, but number is SemiBold and h2 is Bold. caption differs from bodySmall only by an
 * 18sp rather than a 20sp line height.
 */
package com.quanebex.acg.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.quanebex.acg.R

/**
 * The opt-in is required because variationSettings is an experimental text API. Inter comes from
 * one resource listed four times. Each entry sets the weight axis to the number behind its
 * FontWeight (Normal 400, Medium 500, SemiBold 600, Bold 700), so a SemiBold style draws Inter at
 * weight 600. The PuHuiTi entries need no axis setting because each weight is a separate file.
 */
@OptIn(ExperimentalTextApi::class)
private val AppFont = FontFamily(
    Font(
        R.font.inter, FontWeight.Normal,
        variationSettings = FontVariation.Settings(FontVariation.weight(400))
    ),
    Font(
        R.font.alibaba_puhuiti_regular, FontWeight.Normal
    ),
    Font(
        R.font.inter, FontWeight.Medium,
        variationSettings = FontVariation.Settings(FontVariation.weight(500))
    ),
    Font(
        R.font.alibaba_puhuiti_medium, FontWeight.Medium
    ),
    Font(
        R.font.inter, FontWeight.SemiBold,
        variationSettings = FontVariation.Settings(FontVariation.weight(600))
    ),
    Font(
        R.font.alibaba_puhuiti_semibold, FontWeight.SemiBold
    ),
    Font(
        R.font.inter, FontWeight.Bold,
        variationSettings = FontVariation.Settings(FontVariation.weight(700))
    ),
    Font(
        R.font.alibaba_puhuiti_bold, FontWeight.Bold
    ),
)

/**
 * Every style uses AppFont, so only Normal, Medium, SemiBold and Bold have matching entries; other
 * weights need new entries there first. Only h1 tightens letter spacing, by -0.5sp at
 * 28sp.
 */
val DefaultTypography = AppTypography(
    h1 = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFont,
        letterSpacing = (-0.5).sp,
        lineHeight = 36.sp,
    ),
    h2 = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFont,
        lineHeight = 32.sp,
    ),
    h3 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFont,
        lineHeight = 28.sp,
    ),
    h4 = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFont,
        lineHeight = 26.sp,
    ),
    h5 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFont,
        lineHeight = 24.sp,
    ),
    titleLarge = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFont,
        lineHeight = 28.sp,
    ),
    titleMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFont,
        lineHeight = 24.sp,
    ),
    titleSmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFont,
        lineHeight = 20.sp,
    ),
    bodyLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFont,
        lineHeight = 24.sp,
    ),
    bodyMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFont,
        lineHeight = 22.sp,
    ),
    bodySmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFont,
        lineHeight = 20.sp,
    ),
    labelLarge = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFont,
        lineHeight = 20.sp,
    ),
    labelMedium = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFont,
        lineHeight = 16.sp,
    ),
    labelSmall = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFont,
        lineHeight = 14.sp,
    ),
    caption = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFont,
        lineHeight = 18.sp,
    ),
    number = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFont,
        lineHeight = 32.sp,
    ),
)

/**
 * Static local: reading it without a provider yields DefaultTypography. Providing a new value
 * recomposes the whole subtree under the provider rather than tracking individual readers.
 */
val LocalAppTypography = staticCompositionLocalOf { DefaultTypography }
