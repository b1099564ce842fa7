/*
 * Reads a DASH manifest, takes the URL template, grid layout, tile size and timing of its image
 * adaptation set, then serves cropped preview frames cut from downloaded sprite tiles. Call load
 * first: it empties the tile cache and replaces the parsed spec. It sets the spec to null when the
 * URL has no .mpd or when parsing fails. frameAt maps a time to a tile number and a grid cell,
 * gets that tile through a six-entry cache keyed by tile number, and crops the cell. Both run on
 * the IO dispatcher and share the client, the spec and the cache.
 */
package com.quanebex.acg.data.anime

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import android.util.Xml
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser

/**
 * Fetches and parses DASH image thumbnail tracks and crops the sprite frame for a given time.
 */
class ThumbnailHelper {

    private val client = OkHttpClient()
    private var spec: ThumbnailSpec? = null
    /**
     * Holds at most six decoded tile bitmaps, keyed by tile number. It is emptied each time a
     * manifest loads so that stale tiles are never reused.
     */
    private val tileCache = LruCache<Int, Bitmap>(6)

    fun hasThumbnails(): Boolean = spec != null

    /** Parses the DASH manifest at [manifestUrl] for a thumbnail track. Non-.mpd URLs clear the thumbnails. */
    suspend fun load(manifestUrl: String) = withContext(Dispatchers.IO) {
        tileCache.evictAll()
        spec = if (manifestUrl.contains(".mpd", ignoreCase = true)) {
            // Any network or XML failure becomes null, so hasThumbnails reports false instead of
            // the call throwing.
            runCatching { parseManifest(manifestUrl) }.getOrNull()
        } else {
            null
        }
    }

    /** Cropped thumbnail bitmap for [timeSec], or null if unavailable. */
    suspend fun frameAt(timeSec: Double): Bitmap? = withContext(Dispatchers.IO) {
        val s = spec ?: return@withContext null
        // Example: with frameDurationSec 2.0, a 5x5 grid and startNumber 1, timeSec 61 gives
        // frameIndex 30, tile 1 + 30/25 = 2, within 5, col 0 and row 1. Negative times clamp to
        // frame 0.
        val frameIndex = (timeSec / s.frameDurationSec).toInt().coerceAtLeast(0)
        val framesPerTile = s.cols * s.rows
        val tileNumber = s.startNumber + frameIndex / framesPerTile
        val within = frameIndex % framesPerTile
        val col = within % s.cols
        val row = within / s.cols

        // On a cache miss the tile is downloaded and stored. A failed download returns null and is
        // not cached, so a later call tries again.
        val tile = tileCache[tileNumber] ?: downloadTile(s, tileNumber)?.also { tileCache.put(tileNumber, it) }
            ?: return@withContext null

        // The crop origin is clamped inside the tile, and the width and height are shrunk to fit.
        // This keeps createBitmap from reading past the edges of a tile smaller than the full
        // grid.
        val x = (col * s.frameWidth).coerceIn(0, (tile.width - 1).coerceAtLeast(0))
        val y = (row * s.frameHeight).coerceIn(0, (tile.height - 1).coerceAtLeast(0))
        val w = s.frameWidth.coerceAtMost(tile.width - x)
        val h = s.frameHeight.coerceAtMost(tile.height - y)
        if (w <= 0 || h <= 0) return@withContext null
        runCatching { Bitmap.createBitmap(tile, x, y, w, h) }.getOrNull()
    }

    private fun parseManifest(manifestUrl: String): ThumbnailSpec? {
        val request = Request.Builder().url(manifestUrl).build()
        val xml = client.newCall(request).execute().use { resp ->
            if (!resp.isSuccessful) return null
            resp.body!!.string()
        }

        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))

        // These collect attributes from the image adaptation set, and later matching elements
        // overwrite earlier values. startNumber and timescale start at 1, the DASH defaults.
        var inImageSet = false
        var mediaTemplate: String? = null
        var startNumber = 1
        var timescale = 1L
        var duration = 0L
        var frameWidth = 0
        var frameHeight = 0
        var cols = 0
        var rows = 0

        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "AdaptationSet" -> {
                        val contentType = parser.getAttributeValue(null, "contentType")
                        val mimeType = parser.getAttributeValue(null, "mimeType").orEmpty()
                        // Only elements inside an AdaptationSet whose contentType is image, or
                        // whose mimeType starts with image/, are read. The end tag of that set
                        // clears the flag.
                        if (contentType == "image" || mimeType.startsWith("image/")) inImageSet = true
                    }
                    "Representation" -> if (inImageSet) {
                        frameWidth = parser.getAttributeValue(null, "width")?.toIntOrNull() ?: frameWidth
                        frameHeight = parser.getAttributeValue(null, "height")?.toIntOrNull() ?: frameHeight
                    }
                    "SegmentTemplate" -> if (inImageSet) {
                        mediaTemplate = parser.getAttributeValue(null, "media") ?: mediaTemplate
                        parser.getAttributeValue(null, "duration")?.toLongOrNull()?.let { duration = it }
                        parser.getAttributeValue(null, "timescale")?.toLongOrNull()?.let { timescale = it }
                        parser.getAttributeValue(null, "startNumber")?.toIntOrNull()?.let { startNumber = it }
                    }
                    "SupplementalProperty", "EssentialProperty" -> if (inImageSet) {
                        val scheme = parser.getAttributeValue(null, "schemeIdUri").orEmpty()
                        if (scheme.contains("thumbnail", ignoreCase = true)) {
                            val value = parser.getAttributeValue(null, "value").orEmpty()
                            // The value gives the grid as columns x rows, so "10x10" gives cols 10
                            // and rows 10. Any other shape leaves the previous values unchanged.
                            val parts = value.split("x", "X")
                            if (parts.size == 2) {
                                cols = parts[0].trim().toIntOrNull() ?: cols
                                rows = parts[1].trim().toIntOrNull() ?: rows
                            }
                        }
                    }
                }
                XmlPullParser.END_TAG -> if (parser.name == "AdaptationSet") inImageSet = false
            }
            event = parser.next()
        }

        val template = mediaTemplate ?: return null
        // The template, the grid, the full tile size and the duration are all required, and
        // missing any one of them means no thumbnails.
        if (cols <= 0 || rows <= 0 || frameWidth <= 0 || frameHeight <= 0 || duration <= 0L) return null

        // duration is per tile in timescale units, shared evenly by the tile's cols * rows frames.
        val frameDurationSec = (duration.toDouble() / timescale) / (cols * rows)
        if (frameDurationSec <= 0.0) return null

        // Relative templates resolve against the manifest's directory: the query string is
        // dropped, then everything after the last slash.
        val base = manifestUrl.substringBefore('?').substringBeforeLast('/') + "/"
        // Representation width and height cover the whole tile and are divided by the grid to get
        // one cell, so 1600x900 over 5x5 gives 320x180.
        return ThumbnailSpec(
            mediaTemplate = if (template.startsWith("http")) template else base + template,
            startNumber = startNumber,
            cols = cols,
            rows = rows,
            frameWidth = frameWidth / cols,
            frameHeight = frameHeight / rows,
            frameDurationSec = frameDurationSec,
        )
    }

    private fun downloadTile(s: ThumbnailSpec, tileNumber: Int): Bitmap? {
        val url = formatTemplate(s.mediaTemplate, tileNumber)
        return runCatching {
            val request = Request.Builder().url(url).build()
            client.newCall(request).execute().use { resp ->
                if (!resp.isSuccessful) return null
                // decodeStream returns null for data it cannot decode, and frameAt then yields no
                // frame.
                resp.body!!.byteStream().use { BitmapFactory.decodeStream(it) }
            }
        }.getOrNull()
    }

    /**
     * Replaces each $Number$ or $Number%0Nd$ token, so "tile_$Number%05d$.jpg" with 42 becomes
     * "tile_00042.jpg".
     */
    private fun formatTemplate(template: String, number: Int): String =
        Regex("\\\$Number(%0\\d+d)?\\\$").replace(template) { m ->
            val fmt = m.groupValues[1]
            if (fmt.isNotEmpty()) String.format(fmt, number) else number.toString()
        }
}
