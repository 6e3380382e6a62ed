// Stand-in for the state type that app.support.ComposeLambda2 kind 3 hands on to y6.g_2.G: the
// first commit names it only by its compiled name.
package ma

class o0_2
