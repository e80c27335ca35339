package ru.telvotia.esys.android.statistics

import app.model.PageResult
import data.flow.Failure
import data.flow.Result
import data.flow.Success

// A loaded page changed in place: its rows replaced, the counters kept; a failure passes on as is.

internal inline fun <T, R> Result<out T>.modify(block: (T) -> R): Result<R> =
    if (this is Success) Success(block(data)) else (this as Failure).let { Failure(it.errors, null, it.message) }

internal fun <T> PageResult<*>.copy(items: List<T>): PageResult<T> = PageResult(totalCount, pageNumber, perPage, items)
