/*
 * Gson-mapped feedback status for an order: whether feedback was submitted, a reference number,
 * the feedback page url and an overall rating. The presenters read getUrl to decide whether the
 * feedback screen can be opened.
 */
package teldevik.com.tap.feedback.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackModel {

    @SerializedName("submitted")
    private boolean submitted;

    @SerializedName("referenceNo")
    private String referenceNo;

    /**
     * Only url carries Expose. That matters only if the parsing Gson is built to exclude unexposed
     * fields, in which case the other three keys would be skipped.
     */
    @Expose
    @SerializedName("url")
    private String url;

    @SerializedName("teldevik_overall_rating")
    private int teldevikOverallRating;

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public boolean isSubmitted() {
        return submitted;
    }


    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setTeldevikOverallRating(int teldevikOverallRating) {
        this.teldevikOverallRating = teldevikOverallRating;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTeldevikOverallRating() {
        return teldevikOverallRating;
    }

    /**
     * Labelled Response, and leaves out url.
     */
    @Override
    public String toString() {
        return
                "Response{" +
                        "submitted = '" + submitted + '\'' +
                        ",referenceNo = '" + referenceNo + '\'' +
                        ",teldevik_overall_rating = '" + teldevikOverallRating + '\'' +
                        "}";
    }
}
