/*
 * Runnable that tells the Android job scheduler that the JobInfoSchedulerService job described by
 * its stored parameters has finished.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class JobFinisher implements Runnable {
    public final JobInfoSchedulerService service;
    public final JobParameters params;

    public JobFinisher(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        this.service = jobInfoSchedulerService;
        this.params = jobParameters;
    }

    @Override
    public final void run() {
        JobService jobService = this.service;
        JobParameters jobParameters = this.params;
        // Passing false as the reschedule argument asks the system not to run this job again.
        jobService.jobFinished(jobParameters, false);
    }
}
