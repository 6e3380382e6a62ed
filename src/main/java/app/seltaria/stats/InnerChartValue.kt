/*
 * Bundles one mood's name, percent, record count and the matching pie chart data.
 */
package app.seltaria.stats

import com.github.mikephil.charting.data.PieData

data class InnerChartValue(
    val moodName: String,
    val percent: Float,
    val records: Int,
    val pieData: PieData,
)
