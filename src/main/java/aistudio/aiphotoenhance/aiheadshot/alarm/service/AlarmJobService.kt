/*
 * A job service that logs a line and marks the job finished right away, with no reschedule.
 */
package aistudio.aiphotoenhance.aiheadshot.alarm.service

import android.app.job.JobParameters
import android.app.job.JobService

class AlarmJobService : JobService() {

    override fun onStartJob(params: JobParameters): Boolean {
        println("AlarmJobService + 222")
        // Nothing more to do: the job ends here.
        jobFinished(params, false)
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // Returning true asks the scheduler to reschedule the job if it is stopped early.
        return true
    }


}
