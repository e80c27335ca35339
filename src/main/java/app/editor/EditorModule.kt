package app.editor

import app.chat3.ServiceFactory
import app.dependencies.EditorDocumentMapper
import app.dependencies.OfficeDependencies

/**
 * The editor.js mapping: the block mappers and the document mapper built on them.
 */
object EditorModule {
    val officeDependencies by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceFactory(26)() as OfficeDependencies }

    val mapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceFactory(27)() as EditorDocumentMapper }
}
