// Stand-in for compose-foundation's internal HandleReferencePoint (where a selection handle's
// popup is anchored), which the copied ContentWrapperLambda kind 1 passes.
package app.ui.selection

enum class HandleAnchor { TopLeft, TopRight, TopMiddle }
