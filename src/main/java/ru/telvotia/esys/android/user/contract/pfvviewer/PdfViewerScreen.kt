/*
 * Shows a PDF file as a navigable screen under a titled top bar. Content creates a view model from
 * the file. It then stacks a padded surface row holding the title above PdfViewerContent. That
 * content reads the view model's current state wrapped as a success.
 */
package ru.telvotia.esys.android.user.contract.pfvviewer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.core.content.common.CommonTopAppBarContent
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.pdfViewer.PdfViewerContent
import java.io.File

class PdfViewerScreen(
  override val id: Int,
  private val title: String,
  private val file: File
) : BaseScreen() {

  /**
   * Only navigation-bar insets are returned here, because the top row applies its own
   * statusBarsPadding.
   */
  @Composable
  override fun getWindowsInsets(): WindowInsets = WindowInsets.navigationBars

  @Composable
  override fun Content() {
    // The lambda supplies the screen's file as the view model's input data.
    val viewModel = rememberUdfViewModel({ file }) { data -> PdfViewerViewModel(data) }
    Column(
      modifier = AppModifiers.maxSize
    ) {
      Row(
        modifier = AppModifiers.maxWidth
          .surface(delegate = rememberSurfaceDelegate())
          .statusBarsPadding()
          .padding(AppDimens.d16dp)
      ) {
        CommonTopAppBarContent(title)
      }
      PdfViewerContent {
        // The state is wrapped as Success on every read, so the viewer never receives a loading or
        // error value from here.
        UiState.Success(viewModel.state.value)
      }
    }
  }

  override val logTag: String
    get() = "PDF_VIEWER_SCREEN"

}
