// Stand-in for the library-internal handle corner that the copied app.selection.TouchHandleDefaults
// names.
package app.layout

enum class Corner { START, END }
