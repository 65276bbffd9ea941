/*
 * Carries a progress percent and a total count; extra stays 0 unless a caller sets it.
 */
package app.model;

public class DownloadProgress {
    public int extra;
    public int progress;
    public int total;
    
    public DownloadProgress(int progress, int total) {
        this.progress = progress;
        this.total = total;
    }
}
