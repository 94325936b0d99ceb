/*
 * Models one pre-order time slot: epochSeconds marks the day, and start and end are offsets in
 * seconds that are added to that day's midnight. getDisplayString and getStartTimeStamp both
 * derive the midnight from epochSeconds and add an offset scaled to milliseconds. getDisplayDate
 * formats the day itself and caches the text. The slot is parceled between components and supplies
 * its picker label through getDisplayString.
 */
package teldevik.com.tap.orderonline.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomListPickerModel;
import teldevik.com.tap.commons.util.Utils;

public class PreOrderSlot implements Parcelable, CustomListPickerModel {
    @Expose
    @SerializedName("start")
    private int start;
    @Expose
    @SerializedName("end")
    private int end;
    @Expose
    @SerializedName("epochSeconds")
    private long epochSeconds;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public long getEpochSeconds() {
        return epochSeconds;
    }

    /**
     * Transient, so Gson skips both fields and writeToParcel omits them; a slot rebuilt from JSON
     * or a Parcel starts with no cached text.
     */
    public transient String dateFormat;
    public transient String displayDate;

    public String getDisplayDate(String dateFormat,Context context) {
        // Reformats only when nothing is cached or the requested format differs from the cached
        // one, so repeated calls with one format reuse the string. The cache ignores context, and
        // once displayDate is set a null dateFormat throws here.
        if (displayDate == null || !dateFormat.contentEquals(this.dateFormat)) {
            this.dateFormat = dateFormat;
            displayDate = Utils.formatDate(getCalendarDate(context).getTime(), dateFormat);
        }
        return displayDate;
    }

    public Calendar getCalendarDate(Context context)
    {
        return Utils.getCalendarInstance(context,epochSeconds*1000);
    }
    public void setEpochSeconds(int epochSeconds) {
        this.epochSeconds = epochSeconds;
    }

    @Override
    public SpannableString getDisplayString(Context context) {

        long midNightEpoch = Utils.getMidnightEpochMillis(context, Utils.convertTimeToMilli(epochSeconds));
        // The multiplication runs in int before the cast, so offsets stay exact up to 2147483
        // seconds. For start 36000 and end 39600, the text shows midnight plus 36000000 ms and
        // midnight plus 39600000 ms, joined by a hyphen.
        Long endMiliSeconds = (long)(end*1000);
        Long startMiliSeconds = (long)(start*1000);
        String start=Utils.formatDate(Utils.getDate(context,startMiliSeconds+midNightEpoch), Utils.DEFAULT_TIME_FORMAT3,context);
        String end=Utils.formatDate(Utils.getDate(context,endMiliSeconds+midNightEpoch),Utils.DEFAULT_TIME_FORMAT3,context);
        return Utils.getTextWithCustomFont(context,start+"-"+end, R.string.font_roboto_regular_full);
    }


    /**
     * Uses the same arithmetic as the start time in getDisplayString and returns the absolute slot
     * start in milliseconds, for example midnight plus 36000000 for start 36000.
     */
    public Long getStartTimeStamp(Context context) {

        long midNightEpoch = Utils.getMidnightEpochMillis(context, Utils.convertTimeToMilli(epochSeconds));
        Long startMiliSeconds = (long)(start*1000);
        return  startMiliSeconds+midNightEpoch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeLong(this.epochSeconds);
    }

    public PreOrderSlot() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, so a change to either side needs
     * the same change in the other.
     */
    protected PreOrderSlot(Parcel in) {
        this.start = in.readInt();
        this.end = in.readInt();
        this.epochSeconds = in.readLong();
    }

    public static final Parcelable.Creator<PreOrderSlot> CREATOR = new Parcelable.Creator<PreOrderSlot>() {
        @Override
        public PreOrderSlot createFromParcel(Parcel source) {
            return new PreOrderSlot(source);
        }

        @Override
        public PreOrderSlot[] newArray(int size) {
            return new PreOrderSlot[size];
        }
    };
}
