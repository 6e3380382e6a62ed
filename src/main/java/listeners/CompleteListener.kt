package listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.telnozo.seltaria.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Completion of the in-app review request: a granted request launches the review flow; a failed one
 * opens the store page instead, in a new task.
 */
class CompleteListener(
    private val kind: Int,
    private val manager: ReviewManager,
    private val activity: Activity,
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.review_app_url)))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }
}
