package app.auth

import app.auth.dto.AccessTokenSchemaApiDto
import app.auth.dto.AuthByPhoneApiDto
import app.auth.dto.AuthCredentialsApiDto
import app.mapper2.TariffMapper
import app.phone.PhoneNumber
import auth.AuthByLoginRequest
import auth.AuthByPhoneRequest
import auth.OauthAccessToken
import data.flow.ErrorData
import data.flow.Success
import mapping.PushTokenDataMapper
import network.api.ErrorDataApiResponse
import phonenumber.dto.PhoneNumberApiDto

// The mappers and result helpers AuthRepositoryImpl works with.

class TokenMapper {
    fun map(source: AccessTokenSchemaApiDto) =
        OauthAccessToken(source.accessToken, source.refreshToken, source.expiresIn, source.expiresAt)
}

fun AccessTokenSchemaApiDto.mapToDomain(mapper: TokenMapper) = mapper.map(this)

private fun PhoneNumber.toApi() = PhoneNumberApiDto(extension.data.startNumber, number)

/** A password login as the by_login body. */
class AuthEntityMapper(private val pushTokenDataMapper: PushTokenDataMapper) {
    fun AuthByLoginRequest.mapToData() =
        AuthCredentialsApiDto(login, password, pushTokenDataMapper.map(pushTokenData), phone?.toApi())
}

/** A phone login as the by_phone and guest body. */
class AuthRequestMapper(private val pushTokenDataMapper: PushTokenDataMapper) {
    fun AuthByPhoneRequest.mapToData() = AuthByPhoneApiDto(phone.toApi(), code, pushTokenDataMapper.map(pushTokenData))
}

/** The profile mapper AuthRepositoryImpl holds; no call of it reads it. */
class ProfileMapper

fun ErrorDataApiResponse.mapToDomain(): ErrorData = TariffMapper().mapDto(this)

val <T> T.asSuccessResult get() = Success(this)
