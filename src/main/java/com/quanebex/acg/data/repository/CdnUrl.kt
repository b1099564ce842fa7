package com.quanebex.acg.data.repository

/**
 * Puts a CDN domain in front of a stored path: "cdn.example/a.jpg" style joining with one slash,
 * https when the domain has no scheme. Absolute http(s) URLs and a blank domain leave the path as is.
 */
fun buildCdnUrl(domain: String?, path: String): String {
    if (domain.isNullOrBlank() || path.startsWith("http://") || path.startsWith("https://")) return path
    val base = if (domain.startsWith("http://") || domain.startsWith("https://")) domain else "https://$domain"
    return base.trimEnd('/') + "/" + path.trimStart('/')
}
