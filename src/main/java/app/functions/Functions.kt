package app.functions

// The function types under the names compiled-form code imports.

typealias TwoArgFunction<P1, P2, R> = Function2<P1, P2, R>

typealias ThreeArgFunction<P1, P2, P3, R> = Function3<P1, P2, P3, R>

typealias FourArgFunction<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
