/*
 * Gson maps the "timeline" array into Timeline objects, which are read only through getters. Any
 * field may be null when its key is missing from the JSON, and TimelineViewModel turns such values
 * into empty strings.
 */
package teldevik.com.tap.timeline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the home timeline. Cached as JSON by SharedPreferenceUtil.setTimeline.
 */
public class TimelineResponseModel {

    /**
     * Stays null when the key is absent.
     */
    @SerializedName("timeline")
    @Expose
    private List<Timeline> timeline = null;

    public List<Timeline> getTimeline() {
        return timeline;
    }

    /**
     * One timeline post: a title, a text, an image and when it was posted, with an optional link
     * that a tap opens.
     */
    public static class Timeline {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("time")
        @Expose
        private Long time;
        @SerializedName("url")
        @Expose
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public Long getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }
}
