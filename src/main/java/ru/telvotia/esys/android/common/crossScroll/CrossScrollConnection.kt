package ru.telvotia.esys.android.common.crossScroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Nested-scroll parent that splits a vertical drag between the outer scrollState and the inner
 * scrollable delegates.
 */
abstract class CrossScrollConnection(
    val scrollState: ScrollState,
    private val delegates: Array<CrossScrollDelegate>
): NestedScrollConnection {
    /**
     * Интерфейс для получения значения высоты.
     * Контейнер с полноэкранными элементами (LazyColumn и т.д.), не имеющий возможности самостоятельно
     * определить экранную область как составную часть общего контейнера.
     * Принцип работы:
     * вложенный контейнер устанавливает значение, которое становится доступно другим получателям
     * и используется, например, для установки общей высоты.
     * Поэтому при использовании нескольких вложенных контейнеров данное значение может меняться.
     * Соответственно, доступ к нему необходимо получать только в раскрытом состоянии!
     * В противном случае будет получена высота вложенного контейнера (или отступов в нем) вместо
     * всего доступного пространства
     */
    abstract val height: Int

    /**
     * Отступы контейнера
     */
    abstract val paddingValues: PaddingValues

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // ничего не делаем
        return Offset.Zero
    }

    /**
     * Handles the whole vertical drag before any child sees it. The horizontal part is never
     * consumed.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // A finger moving up gives a negative available.y, so a positive delta means scrolling
        // forward.
        val delta = -available.y
        var positionDelta = available.y
        val currentPosition = scrollState.value
        val newPosition = currentPosition + delta
        var affectedDelegate: CrossScrollDelegate? = null
        when {
            // вверх
            delta > 0 -> {
                // At the end of the content nothing is consumed, so the drag passes on to later
                // stages.
                if(!scrollState.canScrollForward) positionDelta = 0F
                else {
                    for(delegate in delegates) {
                        // Takes the first visible delegate at or below the current position. This
                        // assumes delegates are ordered by ascending position.
                        if(delegate.position >= currentPosition && delegate.visible) {
                            affectedDelegate = delegate
                            break
                        }
                    }
                    val newPositionAffectedDelegate = affectedDelegate
                    // скроллируем зависимый скроллируемый контейнер, если он есть, и нужно проскроллировать дальше
                    if(
                        newPositionAffectedDelegate != null
                        && newPositionAffectedDelegate.scrollableState.canScrollForward
                        && newPosition > newPositionAffectedDelegate.position
                    ) {
                        // доскроллируем основной контейнер (если там ещё есть куда скроллировать)
                        if(currentPosition != newPositionAffectedDelegate.position) {
                            // Snaps the outer container exactly to the delegate and drops the rest
                            // of the delta for this event. Example: at 100 with a delegate at 150
                            // and a delta of 80, the container moves 50 and the delegate gets
                            // nothing.
                            scrollState.dispatchRawDelta((newPositionAffectedDelegate.position - currentPosition).toFloat())
                        }
                        // скроллируем зависимый контейнер
                        else {
                            // Once the outer container rests on the delegate, the drag goes to the
                            // delegate's own state.
                            newPositionAffectedDelegate.scrollableState.dispatchRawDelta(delta)
                        }
                    }
                    else {
                        scrollState.dispatchRawDelta(delta)
                    }
                }
            }
            // вниз
            else -> {
                if(!scrollState.canScrollBackward) positionDelta = 0F
                else {
                    // Walks backwards to find the nearest delegate at or above the current
                    // position. Only visible delegates are considered.
                    for(delegate in delegates.reversedArray()) {
                        if(delegate.position <= currentPosition && delegate.visible) {
                            affectedDelegate = delegate
                            break
                        }
                    }
                    val newPositionAffectedDelegate = affectedDelegate
                    // скроллируем зависимый скроллируемый контейнер, если он есть, и нужно проскроллировать дальше
                    if(
                        newPositionAffectedDelegate != null
                        && newPositionAffectedDelegate.scrollableState.canScrollBackward
                        && newPosition < newPositionAffectedDelegate.position
                    ) {
                        // доскроллируем основной контейнер (если там ещё есть куда скроллировать)
                        if(currentPosition != newPositionAffectedDelegate.position) {
                            scrollState.dispatchRawDelta((newPositionAffectedDelegate.position - currentPosition).toFloat())
                        }
                        // скроллируем зависимый контейнер
                        else {
                            newPositionAffectedDelegate.scrollableState.dispatchRawDelta(delta)
                        }
                    }
                    else {
                        scrollState.dispatchRawDelta(delta)
                    }
                }
            }
        }
        // The full y is reported as consumed whenever the outer container could move, even if only
        // part of it was applied.
        return Offset(0F, positionDelta)
    }

    /**
     * Вспомогательный метод для имплементации: устанавливает значение высоты
     */
    abstract fun setHeight(height: Int)
}
