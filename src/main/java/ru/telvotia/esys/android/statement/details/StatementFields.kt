package ru.telvotia.esys.android.statement.details

import app.address.Address
import app.statement.model.Statement

// Names the details screen reads, over the fields of the statement model.
internal val Statement.header: String get() = login
internal val Statement.sourceDateTime: Long get() = creationDatetime
internal val Statement.statusChangeDateTime: Long? get() = statusChangeDatetime
internal val Statement.title: String get() = statement
internal val Statement.owner: Address? get() = address
internal val Address.name: String get() = searchText
