package app.accounts

import app.account.AccountWidgetData
import app.account2.AccountWidgetDataApiDto

/** The widget's data of an account, field by field (the mapping of ObjectFactory kind 9). */
internal fun AccountWidgetDataApiDto.map(): AccountWidgetData = AccountWidgetData(id, balance, fullCost, recommendedPaymentDate)
