/*
 * Drives the stats page in Robolectric against the API server replacement: maple_fox is stored
 * through the app's repository, the app is launched, its tracked row tapped, and the test waits
 * until all three charts show a count. Expected figures are worked out separately: dayTotals pages
 * through api/videos with the same repository and sums each day's plays, likes and comments, and
 * expectedBars folds those days into the ten labelled bars. The second test switches each chart to
 * the previous month through its MonthYearPickerDialog and checks the reload against that month's
 * totals.
 */
package app.dorneno.tracker

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import app.dialog.MonthYearPickerDialog
import app.dorneno.tracker.presentation.ui.widgets.chart.ChartView
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Issue 5: maple_fox (1001) on the tracked list -> its detail; the three charts (views, likes,
 * comments) against the server's own videos of the month (api/videos), per bucket of days.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDetailTest {
    /**
     * Chart order matches the LongArray slots from dayTotals: index 0 is plays, 1 likes, 2
     * comments; forEachIndexed passes that index on as the stat.
     */
    private val charts = intArrayOf(R.id.chartViews, R.id.chartLikes, R.id.chartComments)

    /** The ten bars end on these days; bar n sums the days after bar n-1's up to its own. */
    private val barDays = listOf(1, 4, 7, 10, 13, 17, 20, 23, 27, 30)

    @Test
    fun statsPageShowsProfileAndThisMonthsCharts() {
        val activity = openDetail()
        val header = AppHost.view<AppBarLayout>(activity, R.id.appbarLayout)
        for ((id, text) in listOf(R.id.tvUsername to "@Maple Fox", R.id.tvToolbar to "@Maple Fox",
                R.id.tvFollow to "37", R.id.tvFollower to "1.5K", R.id.tvLike to "21.0K")) {
            assertEquals(text, header.findViewById<TextView>(id).text.toString())
        }
        // the avatar is the server's picture (its centre colour), not the layout's placeholder
        val served = BitmapFactory.decodeFile("stubs/apiserver/data/media/avatar_1001.png").let { it.getPixel(it.width / 2, it.height / 2) }
        val avatar = header.findViewById<ImageView>(R.id.imgAvatar)
        // Gives null until the ImageView holds a BitmapDrawable, so the wait below keeps polling
        // instead of failing on the placeholder.
        val centre = { (avatar.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } }
        // The avatar loads asynchronously; up to 10000 ms are allowed before the assertion.
        AppHost.runUntil({ centre() == served }, 10000)
        assertEquals(served, centre())
        // The current month, which the charts open on.
        val month = Calendar.getInstance()
        val totals = dayTotals(month)
        charts.forEachIndexed { stat, id -> assertChart(AppHost.view(activity, id), totals, stat, month) }

        // collapsing the header fades the toolbar's title in and the header's name out
        header.setExpanded(false, false)
        // Gives the collapse time to reach the title views before their alpha is read.
        AppHost.run(300)
        assertEquals(1f, header.findViewById<TextView>(R.id.tvToolbar).alpha)
        assertEquals(0f, header.findViewById<TextView>(R.id.tvUsername).alpha)

        // the bottom bar's third item goes back to the tracked list
        AppHost.click(activity, R.id.tabBack)
        AppHost.run(500)
        // btnSetting is found only on the tracked list; the screen dump is the failure message.
        assertNotNull(AppHost.screen(activity), AppHost.view(activity, R.id.btnSetting))
    }

    @Test
    fun pickingThePreviousMonthReloadsEachChart() {
        val activity = openDetail()
        // Day 1 is set before stepping back, so the result is always the first of the previous
        // month; for example, 31 March becomes 1 February.
        val previous = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1) }
        val totals = dayTotals(previous)
        charts.forEachIndexed { stat, id ->
            val chart = AppHost.view<ChartView>(activity, id)
            chart.findViewById<TextView>(R.id.tvCalendar).performClick()
            AppHost.run(300)
            val dialog = chart.fragmentManager.findFragmentByTag(MonthYearPickerDialog::class.java.name) as MonthYearPickerDialog
            // NumberPicker months run from 1 to 12, while Calendar.MONTH runs from 0, hence the
            // +1.
            dialog.requireView().findViewById<NumberPicker>(R.id.monthPicker).value = previous.get(Calendar.MONTH) + 1
            dialog.requireView().findViewById<NumberPicker>(R.id.yearPicker).value = previous.get(Calendar.YEAR)
            dialog.requireView().findViewById<TextView>(R.id.tvPositive).performClick()
            // The reload is asynchronous, so the test polls up to 15000 ms until the bars equal
            // the expected ones.
            AppHost.runUntil({ bars(chart) == expectedBars(totals, stat) }, 15000)
            assertChart(chart, totals, stat, previous)
        }
    }

    /** Stores maple_fox as the search job does, launches, taps its row; waits for the three charts. */
    private fun openDetail(): android.app.Activity {
        AppHost.startServer()
        // search returns a page of matches; only the one with id 1001 is inserted.
        runBlocking { AppHost.repository().insert(AppHost.repository().search("maple_fox", 0).first { it.id == "1001" }) }
        val activity = AppHost.launch()
        AppHost.click(activity, R.id.rootContainer)
        // The page counts as ready once every chart's tvCount holds text.
        AppHost.runUntil({
            charts.all { AppHost.view<ChartView>(activity, it)?.findViewById<TextView>(R.id.tvCount)?.text?.isNotEmpty() == true }
        }, 20000)
        return activity
    }

    private fun assertChart(chart: ChartView, totals: Map<Int, LongArray>, stat: Int, month: Calendar) {
        val title = chart.findViewById<TextView>(R.id.tvTitle).text
        // The chart's title is the failure message, so a failure names the chart.
        assertEquals(title.toString(), expectedBars(totals, stat), bars(chart))
        // Checks that the bars together hold the month's whole total for this stat.
        assertEquals(title.toString(), totals.values.sumOf { it[stat] }, bars(chart).values.sum())
        val max = totals.values.maxOfOrNull { it[stat] } ?: 0L
        // tvCount shows the largest single day's total. Above 1000000 it is written in M and above
        // 1000 in K, each with one decimal; otherwise it is the plain number. For example, 2400
        // gives "2.4K", while exactly 1000 stays "1000".
        val count = if (max > 1000000) "%.1fM".format(max / 1000000f) else if (max > 1000) "%.1fK".format(max / 1000f) else "$max"
        assertEquals(title.toString(), count, chart.findViewById<TextView>(R.id.tvCount).text.toString())
        val last = month.clone() as Calendar
        // Moves the copy to the month's last day; for February 2024 that is the 29th.
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH))
        assertEquals(SimpleDateFormat("MMM yyyy").format(month.time), chart.findViewById<TextView>(R.id.tvCalendar).text.toString())
        // The range runs from the 1st to the last day in default-locale format, for example "01
        // Feb 2024 - 29 Feb 2024".
        assertEquals("01 " + SimpleDateFormat("MMM yyyy - ").format(month.time) + SimpleDateFormat("dd MMM yyyy").format(last.time),
            chart.findViewById<TextView>(R.id.tvDate).text.toString())
    }

    /** The chart's bars by their labels. */
    private fun bars(chart: ChartView): Map<String, Long> {
        val barChart = chart.findViewById<BarChart>(R.id.barChart)
        // A chart with no data, or no data set yet, gives an empty map rather than failing.
        val entries = barChart.barData?.takeIf { it.dataSetCount > 0 }?.getDataSetByIndex(0)?.values ?: emptyList()
        // Each entry is keyed by the x-axis label drawn for its x, and its y is truncated to a
        // Long.
        return entries.associate { barChart.xAxis.valueFormatter.getFormattedValue(it.x) to it.y.toLong() }
    }

    /**
     * Bar i covers the days after barDays[i-1] up to barDays[i]. Bar "04" sums days 2 to 4, and
     * bar "01" covers 0 to 1, which is just day 1. Days with no videos count as 0.
     */
    private fun expectedBars(totals: Map<Int, LongArray>, stat: Int): Map<String, Long> =
        barDays.withIndex().associate { (i, day) ->
            "%02d".format(day) to ((if (i == 0) 0 else barDays[i - 1] + 1)..day).sumOf { totals[it]?.get(stat) ?: 0L }
        }

    /** The server's maple_fox videos (api/videos, paged) of that month: per day, [plays, likes, comments]. */
    private fun dayTotals(month: Calendar): Map<Int, LongArray> {
        val totals = mutableMapOf<Int, LongArray>()
        // The first request asks for the newest page; each later cursor is the last video's time.
        var cursor = Long.MAX_VALUE
        while (true) {
            val page = runBlocking { AppHost.repository().getVideos("1001", cursor) }
            // An empty page ends the paging; videos from other months are skipped but do not stop
            // it.
            if (page.isEmpty()) return totals
            for (video in page) {
                // createTime is in seconds; Calendar wants milliseconds.
                val day = Calendar.getInstance().apply { timeInMillis = video.createTime!! * 1000 }
                if (day.get(Calendar.MONTH) != month.get(Calendar.MONTH) || day.get(Calendar.YEAR) != month.get(Calendar.YEAR)) continue
                val sums = totals.getOrPut(day.get(Calendar.DAY_OF_MONTH)) { LongArray(3) }
                sums[0] += video.stats!!.playCount!!.toLong()
                sums[1] += video.stats!!.diggCount!!.toLong()
                sums[2] += video.stats!!.commentCount!!.toLong()
            }
            // The next page is asked for before the oldest video seen, converted to milliseconds.
            cursor = page.last().createTime!! * 1000
        }
    }
}
