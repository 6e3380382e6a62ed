// Stand-in for compose-foundation's internal Handle (which selection handle), which the copied
// app.selection.SelectionHandleInfo holds.
package app.ui.editor

enum class HandleKind { Cursor, SelectionStart, SelectionEnd }
