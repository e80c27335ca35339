/*
 * Handles one press: it waits for a pointer down, consumes it and reports its position to action,
 * then waits on the Main pass for the release and consumes it if one arrives.
 */
package app.ui.components

import geometry.Point
import gestures.DownGestures
import pointer.AwaitScope
import pointer.PointerPass
import waiting.ReleaseWaiter

class DispatchingLambda(
    private val action: Function1<Point, Unit>,
) : suspend (AwaitScope) -> Unit {

    override suspend fun invoke(scope: AwaitScope) {
        val down = DownGestures.awaitDown(scope)
        down.consume()
        action.invoke(Point(down.position))
        val release = ReleaseWaiter.awaitRelease(scope, PointerPass.Main)
        release?.consume()
    }
}
