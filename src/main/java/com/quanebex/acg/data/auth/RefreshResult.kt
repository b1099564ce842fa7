/*
 * Outcome of a token refresh, choosing between retry and logout.
 */
package com.quanebex.acg.data.auth

enum class RefreshResult { SUCCESS, REJECTED, TRANSIENT }
