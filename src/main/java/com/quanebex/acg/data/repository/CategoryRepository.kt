/*
 * Fetches the child categories of a parent slug through the injected API and keeps only each
 * resource's attributes.
 */
package com.quanebex.acg.data.repository

import com.quanebex.acg.data.api.CategoryApi
import com.quanebex.acg.data.api.ListResponse
import com.quanebex.acg.data.model.SimpleCategory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CategoryRepository @Inject constructor(
    private val api: CategoryApi
) {
    /** 某一级分类的子分类,失败时返回空列表。 */
    suspend fun children(parentSlug: String): List<SimpleCategory> = runCatching {
        // Errors from the request and from the mapping both become an empty list, so callers
        // cannot tell a failure from a parent with no children.
        api.getChildren(parentSlug).data.map { it.attributes }
    }.getOrElse { emptyList() }
}
