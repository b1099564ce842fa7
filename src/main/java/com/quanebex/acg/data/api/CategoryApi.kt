package com.quanebex.acg.data.api

import com.quanebex.acg.data.model.Category
import com.quanebex.acg.data.model.SimpleCategory
import com.quanebex.acg.data.model.SimpleTag as Tag
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 分类和标签 API 接口
 */
interface CategoryApi {

    /** 获取分类列表 */
    @GET("categories")
    suspend fun listCategories(
        @Query("parent_id") parentId: String? = null,
        @Query("keyword") keyword: String? = null,
        @Query("include_children") includeChildren: Boolean = false,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Category>

    /** 获取分类树 */
    @GET("categories/tree")
    suspend fun getCategoryTree(
        @Query("root_id") rootId: String? = null,
        @Query("max_depth") maxDepth: Int = 0
    ): ListResponse<Category>

    /** 获取根分类列表 */
    @GET("categories/roots")
    suspend fun getCategoryRoots(): ListResponse<Category>

    /** 根据 slug 获取分类 */
    @GET("categories/{slug}")
    suspend fun getCategoryBySlug(
        @Path("slug") slug: String,
        @Query("include_children") includeChildren: Boolean = false
    ): SingleResponse<Category>

    /** 获取子分类 */
    @GET("categories/{slug}/children")
    suspend fun getChildren(
        @Path("slug") slug: String,
        @Query("recursive") recursive: Boolean = false
    ): ListResponse<SimpleCategory>

    /** 获取标签列表 */
    @GET("tags")
    suspend fun listTags(
        @Query("keyword") keyword: String? = null,
        @Query("content_type") contentType: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Tag>

    /** 获取热门标签 */
    @GET("tags/popular")
    suspend fun getPopularTags(
        @Query("content_type") contentType: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 10
    ): ListResponse<Tag>

    /** 搜索标签 */
    @GET("tags/search")
    suspend fun searchTags(
        @Query("keyword") keyword: String,
        @Query("content_type") contentType: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 10
    ): ListResponse<Tag>

    /** 获取标签详情 */
    @GET("tags/{slug}")
    suspend fun getTagBySlug(
        @Path("slug") slug: String
    ): SingleResponse<Tag>
}
