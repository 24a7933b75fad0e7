/*
 * Holds one video's fields as a mutable bean. VideoListAdapter's FirestoreRecyclerAdapter maps
 * pending-list documents into it, while DownloadedVideosActivity builds instances by hand from
 * files, filling only url and title.
 */
package app.model;

import java.util.Date;

/** A video as stored in the "videos" and "pending_videos" collections; url and thumb are file names. */
public class VideoItem {
    private String title;
    private String category;
    private String uploadedBy;
    /**
     * A bare file name; the player resolves such names against the video folder.
     */
    private String url;
    private String thumb;
    private String documentId;
    private Date time;

    /**
     * Firestore's object mapping needs this public no-argument constructor to create instances
     * from documents.
     */
    public VideoItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
