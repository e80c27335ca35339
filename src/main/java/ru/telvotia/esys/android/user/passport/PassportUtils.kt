package ru.telvotia.esys.android.user.passport

import profile.model.PassportType
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.common.utils.sortedEnumList
import ru.telvotia.esys.android.core.Deps

object PassportUtils {
    /**
     * Соответствие значения [PassportType.ordinal] и ресурса-наименования для него.
     *
     * Должен лежать в порядке объявления PassportType, так как [getPassportTypeName] использует его размер
     * для короткой проверки на наличие наименования, а также этот список сортированный
     */
    private val passportStrings = sortedEnumList {
        // Each key must equal its constant's ordinal, because lookup indexes directly by
        // type.ordinal.
        yield(0 to R.string.passport_rf)
        yield(1 to R.string.passport_juridical)
        yield(2 to R.string.passport_foreign)
    }

    /**
     * Возвращает текст-наименование для типа документа [PassportType].
     *
     * @param type объект enum [PassportType].
     * @return Если пустой тип или для типа нет наименования - "Не указан/не задан". Во втором случае
     * также логирует ошибку
     */
    fun getPassportTypeName(type: PassportType?) = if (type == null) {
        getString(R.string.not_specified)
    } else {
        // A type added to PassportType without an entry here has an ordinal past the last index;
        // it is reported and shown as not specified instead of failing on the index lookup.
        if (type.ordinal > passportStrings.lastIndex) {
            Deps.remoteLogger.captureException(
                IllegalArgumentException("There is no string for passport type enum $type")
            )
            getString(R.string.not_specified)
        } else {
            getString(passportStrings[type.ordinal])
        }
    }
}
