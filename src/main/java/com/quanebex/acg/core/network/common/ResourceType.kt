package com.quanebex.acg.core.network.common

/** The `type` member of a resource: the resource kind as the server names it. */
typealias ResourceType = String
