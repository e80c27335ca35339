/*
 * Bundles a push token string with an OAuth access token, so both travel together as one immutable
 * value.
 */
package ru.telvotia.esys.android.auth

import auth.OauthAccessToken as AccessToken

data class TokenData(
    val pushToken: String,
    val accessToken: AccessToken
)
