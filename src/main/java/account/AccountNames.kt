package account

import app.account.Account

/** The account's id, under the name the account functions read. */
internal val Account.accountId: Long get() = id
