/*
 * Carries a menu card's title, subtitle, closable flag and buttons, and turns all of them into a
 * Parcel and back. The card writes its own fields and then the button list, and each CardButton
 * writes its label and cta. The nested button data thus sits in the same stream as the card's
 * fields. Both reading constructors must keep the write order exactly, because a Parcel stores no
 * field names.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loyalty card shown on the menu: a title, a subtitle and up to two buttons whose cta says what a
 * tap does ("EXPLORE" opens the loyalty page, anything else the loyalty profile). Parsed by Gson
 * and passed through Parcels inside the menu data.
 */
public class LoyaltyMenuCard implements Parcelable {
    /**
     * Android finds this static field by name to rebuild cards from a Parcel.
     */
    public static final Creator<LoyaltyMenuCard> CREATOR = new Creator<LoyaltyMenuCard>() {
        @Override
        public LoyaltyMenuCard createFromParcel(Parcel source) {
            return new LoyaltyMenuCard(source);
        }

        @Override
        public LoyaltyMenuCard[] newArray(int size) {
            return new LoyaltyMenuCard[size];
        }
    };
    private String title;
    private String subtitle;
    private boolean cardClosable;
    /**
     * Starts empty, so a card made with the no-argument constructor, or parsed without a buttons
     * key, returns an empty list rather than null.
     */
    private List<CardButton> buttons = new ArrayList<>();

    public LoyaltyMenuCard() {
    }

    /**
     * Reads in the same order as writeToParcel: title, subtitle, cardClosable, buttons.
     */
    protected LoyaltyMenuCard(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads back
        // as true.
        cardClosable = in.readByte() != 0;
        // Rebuilds a new list of buttons from the count and items that writeTypedList wrote. A
        // null list on the writing side reads back as null.
        buttons = in.createTypedArrayList(CardButton.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isCardClosable() {
        return cardClosable;
    }

    public List<CardButton> getButtons() {
        return buttons;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeByte(cardClosable ? (byte) 1 : (byte) 0);
        // Must stay last to match the read order in the Parcel constructor.
        dest.writeTypedList(buttons);
    }

    /**
     * One button of the card: its label and its call to action.
     */
    public static class CardButton implements Parcelable {
        /**
         * The outer card's createTypedArrayList calls this to rebuild each button.
         */
        public static final Creator<CardButton> CREATOR = new Creator<CardButton>() {
            @Override
            public CardButton createFromParcel(Parcel source) {
                return new CardButton(source);
            }

            @Override
            public CardButton[] newArray(int size) {
                return new CardButton[size];
            }
        };
        private String label;
        private String cta;

        public CardButton() {
        }

        /**
         * Reads label, then cta, the same order writeToParcel writes them.
         */
        protected CardButton(Parcel in) {
            label = in.readString();
            cta = in.readString();
        }

        public String getLabel() {
            return label;
        }

        public String getCta() {
            return cta;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(label);
            dest.writeString(cta);
        }
    }
}
