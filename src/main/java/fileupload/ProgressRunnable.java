/*
 * Each run sets the given row's progress bar to a random value from 80 to 99, drawn from the
 * supplied SecureRandom.
 */
package fileupload;

import java.security.SecureRandom;

class ProgressRunnable implements Runnable {
    final FileItemViewHolder holder;
    final SecureRandom random;

    ProgressRunnable(FileItemViewHolder holder, SecureRandom random) {
        this.holder = holder;
        this.random = random;
    }

    @Override
    public void run() {
        holder.progressBar.setProgress(random.nextInt(20) + 80);
    };
}
