package app.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/** Hands the pie slice the user tapped to [callback]; a tap on nothing is ignored. */
class ChartListener(private val callback: (Any?) -> Any?) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        callback(e)
    }

    override fun onNothingSelected() = Unit
}
