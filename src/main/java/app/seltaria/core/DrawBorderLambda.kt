package app.seltaria.core

/** Draws the content first, then the border over it. */
class DrawBorderLambda(
    private val borderShape: z0.n_2,
    private val borderColor: Long,
    private val borderFill: Long,
    private val borderStyle: g8.b1_2,
) : Function1<b1.e_2, Unit> {
    override fun invoke(drawScope: b1.e_2) {
        (drawScope as o1.d0_2).a()
        b1.f_2.p(drawScope, borderShape, borderColor, borderFill, 0f, borderStyle, 104)
    }
}
