/*
 * Downloads a file from a URL as a flow, with each download step turned into a Result.
 */
package ru.telvotia.esys.android.user.contract

import app.mapper2.toFlow
import app.network.files.FileDownloadFlow
import app.network.files.RemoteDataSource
import data.flow.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.api.ApiResult
import serializers.AppComponent

/** A contract's file through file_proxy: progress steps without bytes, then the whole file. */
internal object ContractFileLoader {
    @Suppress("UNCHECKED_CAST")
    fun loadFile(url: String): Flow<Result<Pair<Float, ByteArray?>>> =
        FileDownloadFlow(AppComponent.apiClient as RemoteDataSource, url).download().map {
            // toFlow maps each ApiResult with an identity transform; the unchecked cast assumes
            // download emits progress-and-bytes pairs.
            AppComponent.resultMapper.toFlow(it as ApiResult<Pair<Float, ByteArray?>>) { step -> step }
        }
}
