package listener

/**
 * A holder of state that someone listens to. No file held the type; written from its one
 * implementor, ComposeStateHolder, which calls no member of it.
 */
interface StateListener
