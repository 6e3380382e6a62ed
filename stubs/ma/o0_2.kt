// Stand-in for the state type that app.support.ComposeLambda2 kind 3 hands on to widgets.Widgets.SlotBox: the
// first commit names it only by its compiled name.
package ma

class o0_2
