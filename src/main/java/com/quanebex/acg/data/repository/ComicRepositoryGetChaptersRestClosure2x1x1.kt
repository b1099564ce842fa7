/*
 * Fetches one page of a comic's chapters as a callable suspend function. All callers sharing the
 * same Semaphore are held to its permit count of simultaneous requests.
 */
package com.quanebex.acg.data.repository

import com.quanebex.acg.data.model.ComicChapterDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/** 在信号量许可内拉取某一页章节,并把资源 id 填入章节。 */
internal class ComicRepositoryGetChaptersRestClosure2x1x1(
    private val gate: Semaphore,
    private val repository: ComicRepository,
    private val comicId: String,
    private val page: Int
) : suspend (CoroutineScope) -> List<ComicChapterDetail> {
    override suspend fun invoke(scope: CoroutineScope): List<ComicChapterDetail> = gate.withPermit {
        // The permit is released when this block returns or throws. Each chapter takes its id from
        // the resource wrapper, replacing any id the attributes carried.
        repository.api.getChapters(comicId, page)
            .data
            .map { resource -> resource.attributes.copy(id = resource.id) }
    }
}
