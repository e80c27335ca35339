/*
 * Exercises shared Compose widgets and their delegates on a plain compose rule, outside any
 * screen. Each test drives state from test code through mutable states or manager calls, then
 * calls settle so that delays posted on the main looper and delays in effects on the compose clock
 * both elapse before the checks. The sheet tests share sheetHost, which puts a fresh
 * BottomSheetManager and a saveable state holder into composition locals around a host with empty
 * content. The calendar test needs no composition and calls the decorator directly.
 */
package ru.telvotia.esys.android.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.unit.dp
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.test.hasSetTextAction
import java.time.LocalDate
import java.time.ZoneId
import org.robolectric.RuntimeEnvironment
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppContext
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetHost
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.calendar.day.CalendarDay
import ru.telvotia.esys.android.common.calendar.day.DayPosition
import ru.telvotia.esys.android.common.calendar.day.decorator.PeriodCalendarDayDecorator
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate
import ru.telvotia.esys.android.common.container.pullRefresh.rememberPullRefreshContainerDelegate
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.errorDialog
import ru.telvotia.esys.android.common.field.content.ValidatedTextInputField
import ru.telvotia.esys.android.common.field.delegate.ValidatedTextInputFieldDelegate
import ru.telvotia.esys.android.common.field.delegate.rememberValidatedTextInputFieldDelegate
import ru.telvotia.esys.android.common.field.validator.BlankFieldValidator
import ru.telvotia.esys.android.common.id.IdRegistry
import ru.telvotia.esys.android.common.id.LocalSaveableStateHolder
import ru.telvotia.esys.android.common.utils.getString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.roundedButtonDelegate

/** The common widgets that the jobs rest on do what their delegates say. */
@RunWith(RobolectricTestRunner::class)
class CommonWidgetsTest {
    @get:Rule
    val rule = createComposeRule()

    /** Runs the delays that clicks (main looper) and effects (composition clock) wait for. */
    private fun settle() {
        // Five rounds of 200 ms on each clock come to about a second on both; alternating them
        // lets work that one clock queues for the other still run inside the loop.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            rule.mainClock.advanceTimeBy(200)
        }
    }

    @Test
    fun roundedButtonClicksOnlyWhileEnabledAndNotLoading() {
        val clicks = mutableIntStateOf(0)
        val enabled = mutableStateOf(true)
        val loading = mutableStateOf(false)
        val delegate = roundedButtonDelegate(
            onClick = { clicks.intValue++ },
            isEnabled = { enabled.value },
            isLoading = { loading.value },
        )
        // The delegate reads its lambdas each time, so changing enabled or loading recomposes the
        // button with no new delegate; while loading it shows loadingText, which is why the last
        // click targets "Sending".
        rule.setContent { RoundedButton(text = "Pay", delegate = delegate, loadingText = "Sending") }

        rule.onNodeWithText("Pay").performClick()
        settle()
        assertEquals(1, clicks.intValue)

        enabled.value = false
        rule.onNodeWithText("Pay").performClick()
        settle()
        // Still 1: a click on the disabled button does not reach onClick.
        assertEquals(1, clicks.intValue)

        enabled.value = true
        loading.value = true
        rule.onNodeWithText("Sending").performClick()
        settle()
        // Still 1: the button is enabled again, yet loading blocks the click.
        assertEquals(1, clicks.intValue)
    }

    @Test
    fun validatedFieldShowsItsErrorUntilTheInputIsValid() {
        lateinit var delegate: ValidatedTextInputFieldDelegate
        rule.setContent {
            delegate = rememberValidatedTextInputFieldDelegate(validator = BlankFieldValidator("Enter a name"))
            ValidatedTextInputField(delegate = delegate, hint = "Name")
        }

        // checkValidation on the empty field returns false and sets the error text, which the next
        // line finds on screen.
        rule.runOnIdle { assertFalse(delegate.checkValidation()) }
        rule.onNodeWithText("Enter a name").assertIsDisplayed()

        // hasSetTextAction finds the editable node whatever its hint or text.
        rule.onNode(hasSetTextAction()).performTextInput("Bob")
        settle()
        rule.runOnIdle {
            // The error is already null after typing, before checkValidation runs again, so valid
            // input alone clears it.
            assertEquals(null, delegate.errorMessage)
            assertTrue(delegate.checkValidation())
        }
        rule.onNodeWithText("Enter a name").assertDoesNotExist()
    }

    @Test
    fun optionDialogConfirmsAndDismissesThroughItsDelegates() {
        // Sets the application context before the dialog manager and getString are used.
        AppContext.initContext(RuntimeEnvironment.getApplication())
        val manager = DialogManager()
        var dismissed = 0
        var retried = 0
        rule.setContent { manager.Content() }

        // Id 1 is what dismissDialog uses later; the secondary button is the one labelled
        // try_again, so its click counts as a retry.
        manager.showDialog(1, errorDialog(text = "No connection", onDismiss = { dismissed++ }, onSecondaryButtonClick = { retried++ }))
        settle()
        rule.onNodeWithText("No connection").assertIsDisplayed()

        rule.onNodeWithText(getString(R.string.try_again)).performClick()
        settle()
        rule.onNodeWithText(getString(R.string.close)).performClick()
        settle()
        // Each button fired its own callback exactly once, and Close counts as a dismissal.
        assertEquals(1 to 1, retried to dismissed)

        // Back dismisses through the dialog's own handler; only the owner removes it.
        rule.runOnIdle { assertTrue(manager.onBackPressed()) }
        assertEquals(2, dismissed)
        manager.dismissDialog(1)
        settle()
        rule.onNodeWithText("No connection").assertDoesNotExist()
        // With no dialog left, canBackPress is false and back is no longer taken.
        rule.runOnIdle { assertFalse(manager.canBackPress()) }
    }

    @Test
    fun pullingDownRefreshes() {
        var refreshes = 0
        lateinit var delegate: PullRefreshContainerDelegate
        rule.setContent {
            delegate = rememberPullRefreshContainerDelegate(onRefresh = { refreshes++ })
            PullRefreshContainer(delegate, Modifier.fillMaxSize()) {
                Box(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) { BasicText("List") }
            }
        }

        // A swipe down from the root drags the scrollable child at its top, and the container
        // turns that into one refresh.
        rule.onRoot().performTouchInput { swipeDown() }
        rule.waitForIdle()
        assertEquals(1, refreshes)
        // refreshing is still true right after onRefresh ran and turns false only once settle has
        // advanced both clocks.
        assertTrue(delegate.refreshing)
        settle()
        assertFalse(delegate.refreshing)
    }

    /** A bottom-sheet host on its own, with the manager it shows. */
    private fun sheetHost() = BottomSheetManager(IdRegistry()).also { manager ->
        rule.setContent {
            // The host is given both the manager it shows and the state holder through these
            // locals; its own content is empty, so only sheets appear.
            CompositionLocalProvider(
                LocalBottomSheetManager provides manager,
                LocalSaveableStateHolder provides rememberSaveableStateHolder(),
            ) { BottomSheetHost {} }
        }
    }

    @Test
    fun bottomSheetOpensAndCloses() {
        val manager = sheetHost()

        // Sheets are keyed by id: 7 is what dismissBottomSheet(7) refers to.
        manager.createBottomSheet(TestSheet(7))
        settle()
        rule.onNodeWithText("Sheet body").assertIsDisplayed()
        // canBackPress is true while a sheet is shown, so back goes to the sheet first.
        rule.runOnIdle { assertTrue(manager.canBackPress()) }

        manager.dismissBottomSheet(7)
        settle()
        rule.onNodeWithText("Sheet body").assertDoesNotExist()
        rule.runOnIdle { assertFalse(manager.canBackPress()) }
    }

    @Test
    fun queuedSheetsShowInTurnAndBackClosesThem() {
        val manager = sheetHost()

        manager.createBottomSheet(TestSheet(1, "First"))
        manager.createBottomSheet(TestSheet(2, "Second"))
        manager.createBottomSheet(TestSheet(3, "Third"))
        settle()
        // Of three sheets created at once, the last one, Third, is the one shown; the other two
        // wait.
        rule.onNodeWithText("Third").assertIsDisplayed()

        // The top sheet closed, the first queued one comes up.
        rule.runOnIdle { assertTrue(manager.onBackPressed()) }
        settle()
        // After Third closes, First shows rather than Second, so waiting sheets come up in the
        // order they were created.
        rule.onNodeWithText("First").assertIsDisplayed()

        // Back twice while it closes: the one still queued goes too.
        rule.runOnIdle {
            assertTrue(manager.onBackPressed())
            assertTrue(manager.onBackPressed())
        }
        settle()
        rule.onNodeWithText("First").assertDoesNotExist()
        rule.onNodeWithText("Second").assertDoesNotExist()
        // Nothing is left shown or waiting, so back is no longer claimed.
        rule.runOnIdle { assertFalse(manager.canBackPress()) }
    }

    @Test
    fun aHiddenSheetIsKeptWhileAnotherOpensAndClosesThenShowsAgain() {
        val manager = sheetHost()

        // its screen left: the sheet is hidden, not closed
        manager.createBottomSheet(TestSheet(1, "First"))
        settle()
        // hideBottomSheet takes sheet 1 off screen but keeps it with the manager, unlike
        // dismissBottomSheet; showBottomSheet(1) later brings the same sheet back.
        manager.hideBottomSheet(1)
        settle()
        rule.onNodeWithText("First").assertDoesNotExist()

        // the next screen's sheet comes and goes
        manager.createBottomSheet(TestSheet(2, "Second"))
        settle()
        manager.dismissBottomSheet(2)
        settle()

        // back on the first screen, its sheet shows again
        manager.showBottomSheet(1)
        settle()
        rule.onNodeWithText("First").assertIsDisplayed()
    }

    /**
     * A minimal sheet whose id comes from the constructor and whose body is only its text, "Sheet
     * body" by default.
     */
    private class TestSheet(override val id: Int, private val text: String = "Sheet body") : BaseBottomSheet() {
        @Composable
        override fun ColumnScope.Content() = BasicText(text)
    }

    @Test
    fun periodDecoratorMarksThePickedPeriod() {
        // The decorator reads start and end through these states, so later writes to value change
        // its answers without a new decorator.
        val start = mutableStateOf<CalendarDay?>(day(2024, 3, 4))
        val end = mutableStateOf<CalendarDay?>(null)
        // Midnight of 20 March 2024 in the system zone, as epoch milliseconds.
        val limit = LocalDate.of(2024, 3, 20).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val decorator = PeriodCalendarDayDecorator(start, end, endLimitDate = limit)

        // Only the start picked: it is the marked day, the rest keep their plain colours.
        assertEquals(AppColors.onPrimary, decorator.textColor(day(2024, 3, 4)))
        assertEquals(AppColors.onSurface, decorator.textColor(day(2024, 3, 6)))
        // 9 March 2024 is a Saturday and comes back red, while 6 March, a Wednesday, is onSurface.
        assertEquals(AppColors.red, decorator.textColor(day(2024, 3, 9)))

        end.value = day(2024, 3, 12)
        assertEquals(AppColors.onPrimary, decorator.textColor(day(2024, 3, 12)))
        // Days strictly between start and end take onPrimaryContainer, both ends onPrimary, and 13
        // March, after the end, is onSurface again.
        assertEquals(AppColors.onPrimaryContainer, decorator.textColor(day(2024, 3, 6)))
        assertEquals(AppColors.onSurface, decorator.textColor(day(2024, 3, 13)))
        // 28 February as an InDate day also comes back onPrimary, although it lies outside 4 to 12
        // March.
        assertEquals(AppColors.onPrimary, decorator.textColor(CalendarDay(LocalDate.of(2024, 2, 28), DayPosition.InDate)))

        // The end limit is exclusive.
        assertTrue(decorator.isEnabled(day(2024, 3, 19)))
        assertFalse(decorator.isEnabled(day(2024, 3, 20)))
        // 21 March, past the limit, takes outline instead of its plain colour.
        assertEquals(AppColors.outline, decorator.textColor(day(2024, 3, 21)))

        // Only the end picked: it is the marked day, the rest keep their plain colours.
        start.value = null
        assertEquals(AppColors.onPrimary, decorator.textColor(day(2024, 3, 12)))
        assertEquals(AppColors.onSurface, decorator.textColor(day(2024, 3, 6)))
    }

    /**
     * Builds a MonthDate day for the given year, month and day of month.
     */
    private fun day(year: Int, month: Int, day: Int) = CalendarDay(LocalDate.of(year, month, day), DayPosition.MonthDate)
}
