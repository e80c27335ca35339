/*
 * Shows a form for editing the user's passport, with a type picker, opened as a bottom sheet, that
 * switches between five validated fields for a PERSON passport and one free-text field for a
 * FOREIGN one. ScreenContent builds the view model over a state holder saved in the UI storage and
 * creates every field delegate once. A single save button sends either onSavePersonPassport or
 * onSaveForeignPassport. While the view model's state is loading, the fields and the type picker
 * are blocked, and any event the view model emits pops the screen off the back stack.
 */
package ru.telvotia.esys.android.user.passport.edit

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import profile.model.PassportForeign
import profile.model.PassportType
import profile.model.UserProfile
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.rememberRoundedButtonDelegate
import ru.telvotia.esys.android.common.container.AdaptiveColumn
import ru.telvotia.esys.android.common.container.StatefulAnimatedContent
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.effect.UiStateDialogEffect
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.field.ValidationChecker
import ru.telvotia.esys.android.common.field.content.ValidatedTextInputField
import ru.telvotia.esys.android.common.field.delegate.ValidatedTextInputFieldDelegate
import ru.telvotia.esys.android.common.field.delegate.rememberValidatedTextInputFieldDelegate
import ru.telvotia.esys.android.common.field.navigate.NavigateField
import ru.telvotia.esys.android.common.field.navigate.rememberNavigateFieldDelegate
import ru.telvotia.esys.android.common.field.validator.BlankFieldValidator
import ru.telvotia.esys.android.common.field.validator.NumberValidator
import ru.telvotia.esys.android.common.id.IdResultEffect
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.udf.LatestEventEffect
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.user.passport.PassportUtils

/**
 * Navigation entry for the screen. The id takes part in the data class equality, and Content only
 * delegates to ScreenContent.
 */
data class UserPassportEditScreen(override val id: Int) : BaseScreen() {
    @Composable
    override fun Content() {
        ScreenContent()
    }
}

@Composable
internal fun ScreenContent() {
    // The !! makes the screen throw when no ViewModelStoreOwner is provided in the composition.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
    val idGenerator = LocalIdGenerator.current
    val storage = LocalUiDbStorage.current
    val registeredId = rememberRegisteredId()
    // The state holder is persisted in the UI storage under the registered id
    val savedState = rememberSaveable(saver = UdfStateHolder.Saver(registeredId, storage)) {
        UdfStateHolder<UiState<UserProfile>>(UiState.NotRequested())
    }
    // ViewModelProvider returns the instance already in the owner's store if there is one, so the
    // factory, and with it savedState and idGenerator, is used only when the view model is first
    // created. remember keeps the lookup from repeating on recomposition.
    val viewModel = remember {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return UserPassportEditViewModel(UdfViewModelData(savedState, idGenerator)) as T
            }
        }
        ViewModelProvider.create(viewModelStoreOwner, factory)[UserPassportEditViewModel::class]
    }
    val bottomSheetManager = LocalBottomSheetManager.current
    val navController = LocalNavController.current
    val bottomSheetId = rememberId()
    val passportTypeResultId = rememberId()

    BindBottomSheetEffect(bottomSheetId)

    // The chosen type survives recreation through rememberSaveable and starts as PERSON, so the
    // person fields are shown first.
    val passportType = rememberSaveable { mutableStateOf(PassportType.PERSON) }

    // Receives the type picked in the bottom sheet under passportTypeResultId. The !! means a null
    // result throws instead of clearing the choice.
    IdResultEffect<PassportType>(resultId = passportTypeResultId) { passportType.value = it!! }

    // Passes the view model's state to the dialog effect, with the loading text and onResetState
    // as its reset action. The state is read through a lambda, so each check sees the latest
    // value.
    UiStateDialogEffect(
        viewModel, getValue = { viewModel.state.value },
        loadingText = stringResource(R.string.loading),
        onReset = { viewModel.onResetState() },
    )

    // The handler ignores the event's content, so every event from viewModel.events closes the
    // screen.
    LatestEventEffect(navController, events = viewModel.events) {
        navController.popBackStack()
    }

    // All delegates are created at this level, outside StatefulAnimatedContent, so text typed into
    // the person fields is kept when the type is switched to FOREIGN and back.
    Column(modifier = AppModifiers.maxSize) {
        // Each validator is wrapped in remember so it is built once. Series, number and division
        // code use NumberValidator with 4, 6 and 6 as the first argument, each with its own error
        // text.
        val serialDelegate = rememberValidatedTextInputFieldDelegate(
            validator = remember { NumberValidator(4, getString(R.string.error_wrong_series_of_passport)) },
            blockInput = { viewModel.state.value.isLoading() },
        )
        val numberDelegate = rememberValidatedTextInputFieldDelegate(
            validator = remember { NumberValidator(6, getString(R.string.error_wrong_number_of_passport)) },
            blockInput = { viewModel.state.value.isLoading() },
        )
        // The remembered DateStringValidator fixes its dateMax at first composition, so an issue
        // date later than that moment is reported as wrong.
        val dateOfIssueDelegate = rememberValidatedTextInputFieldDelegate(
            validator = remember { DateStringValidator(getString(R.string.error_wrong_date_of_issue)) },
            blockInput = { viewModel.state.value.isLoading() },
            visualTransformation = { AppDefaults.dateVisualTransformation },
        )
        val whereIssuedDelegate = rememberValidatedTextInputFieldDelegate(
            validator = remember { BlankFieldValidator(getString(R.string.error_blank_place_of_issue)) },
            blockInput = { viewModel.state.value.isLoading() },
        )
        val divisionCodeDelegate = rememberValidatedTextInputFieldDelegate(
            validator = remember { NumberValidator(6, getString(R.string.error_wrong_division_code)) },
            blockInput = { viewModel.state.value.isLoading() },
            visualTransformation = { AppDefaults.passportDivisionCodeVisualTransformation },
        )
        // Like the person fields, this field is blocked while a save is loading.
        val textDelegate = rememberValidatedTextInputFieldDelegate(
            validator = remember { BlankFieldValidator(getString(R.string.error_black_passport_data)) },
            blockInput = { viewModel.state.value.isLoading() },
        )

        CommonTopAppBar(stringResource(R.string.passport_details))
        // weight(1f) lets the form take the height left over by the app bar and the save button
        // box.
        AdaptiveColumn(
            modifier = Modifier.weight(1f).surface(color = AppColors.surface, delegate = rememberSurfaceDelegate()),
        ) {
            BasicText(text = stringResource(R.string.please_fill_passport), style = AppTypography.regular16Center, color = AppColors.outline)

            // The field is clickable only while nothing is loading. A click opens
            // UserPassportTypeSelectBottomSheet with the current type and passportTypeResultId,
            // the id the IdResultEffect above listens on.
            val passportTypeDelegate = rememberNavigateFieldDelegate(
                passportType,
                viewModel,
                bottomSheetManager,
                bottomSheetId,
                passportTypeResultId,
                getValue = { passportType.value },
                clickable = { !viewModel.state.value.isLoading() }, onClick = {
                bottomSheetManager.createBottomSheet(
                    UserPassportTypeSelectBottomSheet(bottomSheetId, passportType.value, passportTypeResultId)
                )
            })
            NavigateField(
                stringResource(R.string.passport_type),
                passportTypeDelegate,
                AppModifiers.paddingTop16dp,
                R.drawable.ic_expand_more,
            ) { type: PassportType ->
                BasicText(text = PassportUtils.getPassportTypeName(type), style = AppTypography.regular16, color = AppColors.onSurface)
            }

            // Switches the form body whenever passportType changes. Types other than PERSON and
            // FOREIGN render an empty column.
            StatefulAnimatedContent({ passportType.value }) { type ->
                Column {
                    when (type) {
                        PassportType.PERSON -> {
                            PersonPassportData(serialDelegate, numberDelegate, dateOfIssueDelegate, whereIssuedDelegate, divisionCodeDelegate)
                        }

                        PassportType.FOREIGN -> {
                            ForeignPersonPassportData(textDelegate)
                        }

                        else -> Unit
                    }
                }
            }
        }

        // Groups the five person delegates. isAllValid decides whether the button is enabled, and
        // checkAll runs before saving, while the foreign branch relies on textDelegate alone.
        val personPassportChecker = remember {
            ValidationChecker(serialDelegate, numberDelegate, dateOfIssueDelegate, whereIssuedDelegate, divisionCodeDelegate)
        }
        Box(modifier = AppModifiers.maxWidth.surface(delegate = rememberSurfaceDelegate())) {
            val saveButtonText = stringResource(R.string.save)
            // Every type other than PERSON goes through the text branch, both for enabling and for
            // saving, so it is saved as a PassportForeign.
            val buttonDelegate = rememberRoundedButtonDelegate(
                isEnabled = {
                    if (passportType.value == PassportType.PERSON) personPassportChecker.isAllValid() else textDelegate.valid
                },
                isLoading = { viewModel.state.value.isLoading() }, onClick = {
                if (passportType.value == PassportType.PERSON) {
                    if (personPassportChecker.checkAll()) {
                        // The issue date's masked text is parsed with
                        // AppDateTimeFormats.dateFormat, not the validatorDateFormat used for
                        // checking, and turned into epoch milliseconds. A null parse result throws
                        // through the !!.
                        viewModel.onSavePersonPassport(
                            serialDelegate.textWithMask,
                            numberDelegate.textWithMask,
                            divisionCodeDelegate.textWithMask,
                            whereIssuedDelegate.textWithMask,
                            AppDateTimeFormats.dateFormat.parse(dateOfIssueDelegate.textWithMask)!!.toInstant().toEpochMilli(),
                        )
                    }
                } else if (textDelegate.checkValidation()) {
                    // The foreign passport is saved as the raw field text, without a mask.
                    viewModel.onSaveForeignPassport(PassportForeign(textDelegate.textFieldValue.text))
                }
            })

            RoundedButton(saveButtonText, buttonDelegate, AppModifiers.contentPadding)
        }
    }
}

/**
 * Lays out the five person fields: a section title, series and number side by side, then issue
 * date, place of issue and division code, each with 16dp top padding.
 */
@Composable
private fun ColumnScope.PersonPassportData(
    serialDelegate: ValidatedTextInputFieldDelegate,
    numberDelegate: ValidatedTextInputFieldDelegate,
    dateOfIssueDelegate: ValidatedTextInputFieldDelegate,
    whereIssuedDelegate: ValidatedTextInputFieldDelegate,
    divisionCodeDelegate: ValidatedTextInputFieldDelegate,
) {
    BasicText(text = stringResource(R.string.document), modifier = AppModifiers.paddingTop16dp, style = AppTypography.bold14, color = AppColors.outline)
    Row(
        modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
        horizontalArrangement = AppDimens.spacedBy12dp,
    ) {
        // Sharing this weight(1f) modifier splits the row evenly between series and number, less
        // the 12dp gap.
        val fieldModifier = Modifier.weight(1f)
        ValidatedTextInputField(
            serialDelegate,
            modifier = fieldModifier,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            hint = stringResource(R.string.series),
        )
        ValidatedTextInputField(
            numberDelegate,
            modifier = fieldModifier,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            hint = stringResource(R.string.number),
        )
    }
    ValidatedTextInputField(
        dateOfIssueDelegate,
        modifier = AppModifiers.paddingTop16dp,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        hint = stringResource(R.string.date_of_issue),
    )
    // Place of issue is the only person field without the number keyboard, and its
    // BlankFieldValidator accepts any non-blank text.
    ValidatedTextInputField(
        whereIssuedDelegate,
        modifier = AppModifiers.paddingTop16dp,
        singleLine = true,
        hint = stringResource(R.string.where_issued),
    )
    ValidatedTextInputField(
        divisionCodeDelegate,
        modifier = AppModifiers.paddingTop16dp,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        hint = stringResource(R.string.division_code),
    )
}

/**
 * Shows the foreign passport data as one multi-line field of at least five lines, without
 * singleLine or a number keyboard.
 */
@Composable
private fun ColumnScope.ForeignPersonPassportData(textDelegate: ValidatedTextInputFieldDelegate) {
    BasicText(text = stringResource(R.string.data), modifier = AppModifiers.paddingTop12dp, style = AppTypography.bold14, color = AppColors.outline)
    ValidatedTextInputField(
        textDelegate,
        modifier = AppModifiers.paddingTop16dp,
        minLines = 5,
        hint = stringResource(R.string.passport_details),
    )
}
